/*
 * Inflates the bulletin library's item layout and loads its animations, drawable and attribute
 * through the checked-in R ids, so any id that no longer names a resource from the build fails
 * here.
 */
package me.bakumon.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checked-in R of the bulletin library reaches the resources that the build made. */
@RunWith(RobolectricTestRunner.class)
public class BulletinResourcesTest {

    @Test
    public void checkedInIdsNameTheBuiltResources() {
        Context context = RuntimeEnvironment.getApplication();
        // A null parent is enough: only the inflated tree's child ids are checked, not its layout
        // parameters.
        View item = LayoutInflater.from(context).inflate(R.layout.simple_item, null);
        assertNotNull(item.findViewById(R.id.iv_image));
        assertNotNull(item.findViewById(R.id.tv_content));
        assertNotNull(AnimationUtils.loadAnimation(context, R.anim.bulletin_item_enter));
        assertNotNull(AnimationUtils.loadAnimation(context, R.anim.bulletin_item_leave));
        assertNotNull(context.getDrawable(R.drawable.icon_notice));
        // The attribute id must resolve back to the name bulletinInterval, proving it is the
        // library's attribute and not some other id.
        assertEquals("bulletinInterval", context.getResources().getResourceEntryName(R.attr.bulletinInterval));
        // The styleable array must hold that same attribute id at the index R gives for it, which
        // is how obtainStyledAttributes results are read.
        assertEquals(R.attr.bulletinInterval, R.styleable.BulletinView[R.styleable.BulletinView_bulletinInterval]);
    }
}
