/*
 * Binds topView, banner and recyclerView of a BrandPromotionActivity to views found under a root
 * view, and clears them again in unbind.
 */
package com.ixvovia.ui.tab2.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovia.R;
import com.youth.banner.Banner;

public class BrandPromotionActivity_ViewBinding implements Unbinder {
    private BrandPromotionActivity target;

    /**
     * Without an explicit root, the window's decor view is searched, so the content view must
     * already be set or the lookups throw.
     */
    public BrandPromotionActivity_ViewBinding(BrandPromotionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrandPromotionActivity_ViewBinding(BrandPromotionActivity target, View source) {
        this.target = target;

        // Any id missing under source makes the lookup throw an error that names the quoted field.
        target.topView = Utils.findRequiredView(source, R.id.tag_ignore, "field 'topView'");
        target.banner =
                Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView =
                Utils.findRequiredViewAsType(source, R.id.picker_image_preview_send, "field 'recyclerView'",
                        RecyclerView.class);
    }

    @Override
    public void unbind() {
        BrandPromotionActivity target = this.target;
        // Unbinding twice throws, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topView = null;
        target.banner = null;
        target.recyclerView = null;
    }
}
