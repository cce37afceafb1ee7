/*
 * Drives the address screens under Robolectric, with the backend started once for the class and a
 * member signed in before each test. Each test seeds or changes data, then calls
 * TestBackend.idle() after every UI action so pending requests finish. It then checks both the
 * screen and a fresh address list fetched through the data manager. A passing test therefore shows
 * that the server data changed, not only the view.
 */
package com.ixvovia.ui.tab3.activity;

import static com.ixvovia.CommerceSupport.addAddress;
import static com.ixvovia.CommerceSupport.auth;
import static com.ixvovia.CommerceSupport.dataManager;
import static com.ixvovia.CommerceSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovia.CommerceSupport;
import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.bean.MemberAddressListBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Address list and add address, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the whole class, so tests share its data and count relative to what
        // earlier tests left behind.
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Before
    public void signIn() {
        // Runs before each test, so auth() and dataManager() calls and the screens all act as the
        // same signed-in member.
        CommerceSupport.signedIn();
    }

    /** The list shows the member's addresses; one is made default, another deleted. */
    @Test
    public void listMakesDefaultAndDeletes() {
        // Counts the addresses already present so that row positions hold whatever order tests run
        // in: with 2 existing addresses, the two added below sit at rows 2 and 3.
        int before = dataManager().memberAddressList(auth()).blockingFirst().getData().size();
        String first = addAddress("甲", true);
        String second = addAddress("乙", false);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)).setup().get();
        // The activity loads its list with a request; idling lets it finish before any row is
        // read.
        TestBackend.idle();
        RecyclerView list = activity.findViewById(R.id.rv_data);
        // Confirms the new addresses come last in list order: row before+1 holds the second one,
        // so row before holds the first.
        assertEquals("乙", ((TextView) row(list, before + 1).findViewById(R.id.tv_name)).getText().toString());

        // The second address is made default before the first is deleted, so both changes are
        // checked against one final list.
        row(list, before + 1).findViewById(R.id.tv_default).performClick();
        TestBackend.idle();
        row(list, before).findViewById(R.id.tv_delete).performClick();
        // The delete only proceeds once the confirm dialog's OK button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestBackend.idle();

        List<MemberAddressListBean> left = dataManager().memberAddressList(auth()).blockingFirst().getData();
        // Two added and one deleted leaves before + 1.
        assertEquals(before + 1, left.size());
        MemberAddressListBean last = left.get(before);
        // Id and default status are joined into one string so that a failure shows both; 1 is the
        // status expected after the default tap.
        assertEquals(second + " default " + 1, last.getId() + " default " + last.getDefaultStatus());
        // The adapter must also drop the deleted row, not only the server.
        assertEquals(before + 1, list.getAdapter().getItemCount());
        // The first address must not be the last one left, which proves the delete hit the right
        // row.
        assertTrue(!first.equals(left.get(left.size() - 1).getId()));
    }

    /** A new address, its region picked level by level in the area dialog, is saved. */
    @Test
    public void newAddressWithRegionPickedFromTheAreaTree() {
        // Opened with pageType 0; the save below is expected to create a new entry at the end of
        // the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressAddActivity.class).putExtra("pageType", 0);
        AddressAddActivity activity = Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("丙");
        ((EditText) activity.findViewById(R.id.et_tel)).setText("13700000000");
        ((EditText) activity.findViewById(R.id.et_address)).setText("科韵路2号");
        // Tapping the address row opens the area dialog and requests the top level of the region
        // tree.
        activity.findViewById(R.id.ll_address).performClick();
        TestBackend.idle();
        Dialog areas = ShadowDialog.getLatestDialog();
        RecyclerView levels = areas.findViewById(R.id.rv_area);
        // Each tap loads the next level into the same RecyclerView, so each position indexes the
        // level just loaded: 1 among provinces, then 0, 0 and 1 down to the street.
        for (int position : new int[]{1, 0, 0, 1}) { // 广东省, 广州市, 天河区, 五山街道
            row(levels, position).performClick();
            TestBackend.idle();
        }
        // The four chosen names are joined with spaces into tv_area.
        assertEquals("广东省 广州市 天河区 五山街道", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());

        activity.findViewById(R.id.tv_save).performClick();
        TestBackend.idle();

        // A successful save finishes the screen.
        assertTrue(activity.isFinishing());
        List<MemberAddressListBean> saved = dataManager().memberAddressList(auth()).blockingFirst().getData();
        // Takes the new address as the last entry, so this relies on the server appending it.
        MemberAddressListBean added = saved.get(saved.size() - 1);
        assertEquals("丙 广东省 广州市 天河区 五山街道 科韵路2号", added.getName() + " " + added.getProvince() + " "
                + added.getCity() + " " + added.getRegion() + " " + added.getTown() + " " + added.getDetailAddress());
    }
}
