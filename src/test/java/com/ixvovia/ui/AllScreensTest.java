/*
 * Smoke-tests every screen against the backend with the seed member signed in, recording each
 * failure in an ErrorCollector so that one broken screen doesn't hide the rest. everyActivityOpens
 * opens each ACTIVITIES row with its extras, idles, checks the layout, closes it, and finally
 * compares the listed classes with the manifest's app activities. everyFragmentOpensInItsHost
 * reuses one host across consecutive rows naming the same host, clicks the row's tab, then turns
 * every shown ViewPager page by page, counting visible instances of the fragment. Both route
 * errors that reach RxJava's handler through idle, so they are charged to the screen being
 * exercised. checkLayout parses the layout XML and demands that each id it declares be found.
 */
package com.ixvovia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.base.BaseActivity;
import com.ixvovia.base.BaseFragment;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.bean.CashRechargeListBean;
import com.ixvovia.bean.MemberAddressListBean;
import com.ixvovia.ui.exchange.ExchangeFragment;
import com.ixvovia.ui.exchange.ExtensionFragment;
import com.ixvovia.ui.life.LifeCardFragment;
import com.ixvovia.ui.life.LifeDirectChargeFragment;
import com.ixvovia.ui.life.LifeFragment;
import com.ixvovia.ui.life.LifeNewFragment;
import com.ixvovia.ui.main.activity.ForgetPasswordActivity;
import com.ixvovia.ui.main.activity.ForgetPasswordThreeActivity;
import com.ixvovia.ui.main.activity.ForgetPasswordTwoActivity;
import com.ixvovia.ui.main.activity.GuidePagesActivity;
import com.ixvovia.ui.main.activity.LoginActivity;
import com.ixvovia.ui.main.activity.MainActivity;
import com.ixvovia.ui.main.activity.RegisterActivity;
import com.ixvovia.ui.main.activity.RegisterTwoActivity;
import com.ixvovia.ui.main.activity.SignActivity;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.ui.main.activity.SplashActivity;
import com.ixvovia.ui.main.fragment.GuidePageFrgment;
import com.ixvovia.ui.tab1.activity.ClassifyNameActivity;
import com.ixvovia.ui.tab1.activity.GoodsDetailsActivity;
import com.ixvovia.ui.tab1.activity.ProductNewMemberActivity;
import com.ixvovia.ui.tab1.activity.SpecialGoodsListActivity;
import com.ixvovia.ui.tab1.fragment.Tab1Fragment;
import com.ixvovia.ui.tab2.activity.BrandPromotionActivity;
import com.ixvovia.ui.tab2.activity.ExtensionActivity;
import com.ixvovia.ui.tab2.activity.FreeExchangeActivity;
import com.ixvovia.ui.tab2.activity.GroupWorkProgressActivity;
import com.ixvovia.ui.tab2.activity.LeagueRulesActivity;
import com.ixvovia.ui.tab2.activity.PaymentResultsActivity;
import com.ixvovia.ui.tab2.activity.PinActivity;
import com.ixvovia.ui.tab2.activity.PlaceOrderActivity;
import com.ixvovia.ui.tab2.activity.ProductCategoryActivity;
import com.ixvovia.ui.tab2.fragment.Tab2Fragment;
import com.ixvovia.ui.tab2.fragment.Tab2NewFragment;
import com.ixvovia.ui.tab3.activity.AccountSecurityActivity;
import com.ixvovia.ui.tab3.activity.AddressActivity;
import com.ixvovia.ui.tab3.activity.AddressAddActivity;
import com.ixvovia.ui.tab3.activity.AlipayAccountActivity;
import com.ixvovia.ui.tab3.activity.AuthenticationActivity;
import com.ixvovia.ui.tab3.activity.BankCardChargeRecordActivity;
import com.ixvovia.ui.tab3.activity.BankCardRechargeFormActivity;
import com.ixvovia.ui.tab3.activity.ChangeTransactionPasswordActivity;
import com.ixvovia.ui.tab3.activity.ExchangeCouponActivity;
import com.ixvovia.ui.tab3.activity.ExchangeOrderActivity;
import com.ixvovia.ui.tab3.activity.ExchangeOrderDetailsActivity;
import com.ixvovia.ui.tab3.activity.ExchangeZoneActivity;
import com.ixvovia.ui.tab3.activity.GroupRewardActivity;
import com.ixvovia.ui.tab3.activity.IncomeAccountActivity;
import com.ixvovia.ui.tab3.activity.LogisticsInformationActivity;
import com.ixvovia.ui.tab3.activity.ModifyLoginPasswordActivity;
import com.ixvovia.ui.tab3.activity.MyBankCardActivity;
import com.ixvovia.ui.tab3.activity.MyOrderActivity;
import com.ixvovia.ui.tab3.activity.MyPinDouActivity;
import com.ixvovia.ui.tab3.activity.MyShoppingCardActivity;
import com.ixvovia.ui.tab3.activity.MySpellGroupActivity;
import com.ixvovia.ui.tab3.activity.MyTeamActivity;
import com.ixvovia.ui.tab3.activity.OrderDetailsActivity;
import com.ixvovia.ui.tab3.activity.PayPasswordSettingOneActivity;
import com.ixvovia.ui.tab3.activity.PayPasswordSettingTwoActivity;
import com.ixvovia.ui.tab3.activity.PersonalInformationActivity;
import com.ixvovia.ui.tab3.activity.RechargeActivity;
import com.ixvovia.ui.tab3.activity.RechargeResultsActivity;
import com.ixvovia.ui.tab3.activity.SettingActivity;
import com.ixvovia.ui.tab3.activity.WithdrawalActivity;
import com.ixvovia.ui.tab3.activity.WithdrawalRecordActivity;
import com.ixvovia.ui.tab3.fragment.BankCardChargeRecord1Fragment;
import com.ixvovia.ui.tab3.fragment.BankCardChargeRecord2Fragment;
import com.ixvovia.ui.tab3.fragment.ExchangeOrderGoodsFragment;
import com.ixvovia.ui.tab3.fragment.GroupReward1Fragment;
import com.ixvovia.ui.tab3.fragment.GroupReward2Fragment;
import com.ixvovia.ui.tab3.fragment.MyOrderFragment;
import com.ixvovia.ui.tab3.fragment.MySpellGroupFragment;
import com.ixvovia.ui.tab3.fragment.Tab3Fragment;
import com.ixvovia.ui.tab3.fragment.WithdrawalRecordOneFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ErrorCollector;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Opens every screen of the app against the backend stand-in with the seed member signed in:
 * each activity of the manifest with the extras its callers pass, each fragment in the activity
 * (and tab or page) the app shows it in. A screen passes when it opens without a crash and its
 * view holds every view id of its layout, shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AllScreensTest {

    /**
     * Builds the Serializable bean extras from JSON; Gson.fromJson reads leniently, so the
     * unquoted keys and single quotes in those literals parse.
     */
    private static final Gson GSON = new Gson();
    /**
     * Served on the same port that TestBackend.start binds, so screens that load the avatar reach
     * the local server.
     */
    private static final String AVATAR = "http://127.0.0.1:18089/img/avatar.png";

    /** Activity, then the extras its callers give it, as key/value pairs. */
    private static final Object[][] ACTIVITIES = {
            {SplashActivity.class},
            {SonicAgentWebActivity.class, "link", "http://www.shop-portal.example/agreementprivacy.html", "title", "隐私政策"},
            {PersonalInformationActivity.class, "avatar", AVATAR},
            {LeagueRulesActivity.class},
            {PaymentResultsActivity.class},
            {ForgetPasswordActivity.class},
            {ForgetPasswordTwoActivity.class, "telephone", TestBackend.SEED_PHONE},
            {ForgetPasswordThreeActivity.class, "telephone", TestBackend.SEED_PHONE, "authCode", "123456", "pageType", 0},
            {GuidePagesActivity.class},
            {LoginActivity.class},
            {MainActivity.class},
            {RegisterActivity.class},
            {RegisterTwoActivity.class, "phone", "13900000001", "validateCode", "123456"},
            {SignActivity.class, "inviteCode", "LG8888"},
            {ClassifyNameActivity.class, "id", "7", "type", "水杯"},
            {GoodsDetailsActivity.class, "id", "1", "orderType", 0},
            {ProductNewMemberActivity.class},
            {SpecialGoodsListActivity.class, "id", "1"},
            {BrandPromotionActivity.class},
            {ExtensionActivity.class},
            {FreeExchangeActivity.class},
            {GroupWorkProgressActivity.class, "id", 1},
            {PinActivity.class},
            {PlaceOrderActivity.class, "orderType", 0, "skuImg", "http://127.0.0.1:18089/img/goods1.png",
                    "productAttr", "颜色:红色", "productSkuId", "11", "quantity", "2", "productPrice", "99.00",
                    "productId", "1", "productCategoryId", "7", "productName", "保温杯", "giftBean", "5"},
            {ProductCategoryActivity.class},
            {AccountSecurityActivity.class},
            {AddressActivity.class, "pageType", 1},
            {AddressAddActivity.class, "pageType", 1, "bean", GSON.fromJson("{id:'3',memberId:'1',name:'张三',"
                    + "phoneNumber:'13800000000',postCode:'310000',province:'浙江省',city:'杭州市',region:'西湖区',"
                    + "town:'',detailAddress:'文三路1号',defaultStatus:1}", MemberAddressListBean.class)},
            {AlipayAccountActivity.class},
            {AuthenticationActivity.class},
            {BankCardChargeRecordActivity.class},
            {BankCardRechargeFormActivity.class, "pageType", 2, "bean", GSON.fromJson("{id:'5',created:'2020-05-01 10:00:00',"
                    + "num:'500.00',name:'张三',bankName:'工商银行',bankCard:'6222020000000000',tradeno:'R2020050100001',"
                    + "status:0}", CashRechargeListBean.class)},
            {ChangeTransactionPasswordActivity.class},
            {ExchangeCouponActivity.class, "value", "20"},
            {ExchangeOrderActivity.class},
            {ExchangeOrderDetailsActivity.class, "orderId", "1"},
            {ExchangeZoneActivity.class},
            {GroupRewardActivity.class},
            {IncomeAccountActivity.class, "value", "12.50"},
            {LogisticsInformationActivity.class},
            {ModifyLoginPasswordActivity.class},
            {MyBankCardActivity.class},
            {MyOrderActivity.class, "pageType", 2},
            {MyPinDouActivity.class, "value", "120"},
            {MyShoppingCardActivity.class, "value", "100.00", "freezeAmount", "0.00"},
            {MySpellGroupActivity.class, "pageType", 1},
            {MyTeamActivity.class},
            {OrderDetailsActivity.class, "orderId", "1"},
            {PayPasswordSettingOneActivity.class},
            {PayPasswordSettingTwoActivity.class, "telephone", TestBackend.SEED_PHONE, "authCode", "123456", "pageType", 0},
            {RechargeActivity.class},
            {RechargeResultsActivity.class},
            {SettingActivity.class, "avatar", AVATAR},
            {WithdrawalActivity.class, "value", "100.00", "bean", GSON.fromJson("{accoutPasswordStatus:1,authStatus:1,"
                    + "alipayStatus:1,bankStatus:1,addressStatus:1}", AuthWithdrawalsInfoBean.class)},
            {WithdrawalRecordActivity.class},
    };

    /**
     * Fragment, the activity the app shows it in (a plain FragmentActivity when the app never
     * hosts it) and the tab the app opens it with; the host's pages are then turned one by one.
     */
    private static final Object[][] FRAGMENTS = {
            {Tab1Fragment.class, MainActivity.class, R.id.llShop},
            {LifeNewFragment.class, MainActivity.class, R.id.llLife},
            {LifeDirectChargeFragment.class, MainActivity.class, R.id.llLife},
            {LifeCardFragment.class, MainActivity.class, R.id.llLife},
            {Tab2NewFragment.class, MainActivity.class, R.id.llPin},
            {ExchangeFragment.class, MainActivity.class, R.id.llExchange},
            {Tab3Fragment.class, MainActivity.class, R.id.llMy},
            {ExchangeFragment.class, FreeExchangeActivity.class, 0},
            {ExtensionFragment.class, ExtensionActivity.class, 0},
            {Tab2Fragment.class, PinActivity.class, 0},
            {GuidePageFrgment.class, GuidePagesActivity.class, 0},
            {BankCardChargeRecord1Fragment.class, BankCardChargeRecordActivity.class, 0},
            {BankCardChargeRecord2Fragment.class, BankCardChargeRecordActivity.class, 0},
            {ExchangeOrderGoodsFragment.class, ExchangeOrderActivity.class, 0},
            {GroupReward1Fragment.class, GroupRewardActivity.class, 0},
            {GroupReward2Fragment.class, GroupRewardActivity.class, 0},
            {MyOrderFragment.class, MyOrderActivity.class, 0},
            {MySpellGroupFragment.class, MySpellGroupActivity.class, 0},
            {WithdrawalRecordOneFragment.class, WithdrawalRecordActivity.class, 0},
            {LifeFragment.class, FragmentActivity.class, 0},
    };

    /**
     * Records each screen's failure while the loops go on; all of them are reported when the test
     * ends.
     */
    @Rule
    public final ErrorCollector errors = new ErrorCollector();

    /** What reached RxJava's error handler: a throw in a view's answer, a crash on a real phone. */
    private final List<Throwable> rxErrors = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        // Starts the backend once for both tests, with IO work run on the calling thread.
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Resets all RxJava hooks, including the error handler set before each test, and stops the
        // server.
        TestBackend.stop();
    }

    @Before
    public void signIn() {
        // Set before each test because rxErrors belongs to the test instance; errors that reach it
        // wait here until idle reports them.
        RxJavaPlugins.setErrorHandler(rxErrors::add);
        // Signs in before each test, so every screen finds the token and login flag in SPUtils.
        TestBackend.signIn();
    }

    @Test
    public void everyActivityOpens() throws Exception {
        // TreeSet, so the final comparison ignores order and prints both sets sorted on a
        // mismatch.
        Set<String> listed = new TreeSet<>();
        for (Object[] row : ACTIVITIES) {
            Class<? extends Activity> cls = ((Class<?>) row[0]).asSubclass(Activity.class);
            listed.add(cls.getName());
            String name = cls.getSimpleName();
            ActivityController<? extends Activity> controller = null;
            try {
                // open has already idled and let a second of delayed posts run, so answers have
                // landed before the layout is checked.
                controller = open(cls, row);
                Activity activity = controller.get();
                // Every listed activity must extend BaseActivity for its layout id; a failing cast
                // is caught below like any other failure.
                checkLayout(name, activity.findViewById(android.R.id.content),
                        ((BaseActivity) activity).getLayoutResId());
            } catch (Throwable t) {
                // Caught as Throwable, so an Error thrown by a screen is recorded too and the loop
                // goes on.
                errors.addError(new AssertionError(name + ": " + t, t));
            }
            // Runs after a failure as well; close does nothing for null, which is the case when
            // open itself threw.
            close(controller);
        }
        Set<String> manifest = new TreeSet<>();
        // Read back through Robolectric's PackageManager; only classes in the app's package count,
        // so activities of other packages are left out.
        ActivityInfo[] infos = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                "com.ixvovia", PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : infos) {
            if (info.name.startsWith("com.ixvovia.")) {
                manifest.add(info.name);
            }
        }
        // Fails both ways: an activity in the manifest without a row, or a row for a class that is
        // not in the manifest.
        assertEquals("the manifest's activities", manifest, listed);
    }

    @Test
    public void everyFragmentOpensInItsHost() {
        // Kept across rows, so consecutive rows with the same host share one activity; for
        // example, the seven MainActivity rows open it once and only click different tabs.
        ActivityController<? extends Activity> controller = null;
        for (Object[] row : FRAGMENTS) {
            Class<?> fragment = (Class<?>) row[0];
            Class<? extends Activity> host = ((Class<?>) row[1]).asSubclass(Activity.class);
            String name = fragment.getSimpleName() + " in " + host.getSimpleName();
            try {
                // A new host is opened when none is open or when the row names a different class;
                // hostRow supplies its extras.
                if (controller == null || controller.get().getClass() != host) {
                    close(controller);
                    // Cleared before open, so if open throws, the catch doesn't close the old
                    // controller a second time.
                    controller = null;
                    controller = open(host, hostRow(host));
                }
                FragmentActivity activity = (FragmentActivity) controller.get();
                // The bare FragmentActivity has no content of its own: the fragment is added to
                // the content frame, and commitNow attaches it before the check.
                if (host == FragmentActivity.class) {
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(android.R.id.content, (Fragment) fragment.newInstance()).commitNow();
                }
                // 0 means no tab, so the host shows the fragment on opening; otherwise the tab
                // view is clicked and its work idled, as a user switching tabs would.
                if ((Integer) row[2] != 0) {
                    activity.findViewById((Integer) row[2]).performClick();
                    idle(name);
                }
                // Counted on the first view and on every page after it; the row passes only if at
                // least one visible instance was checked somewhere.
                int seen = checkFragments(name, activity, fragment);
                // Pagers are gathered once from the decor view before paging, so a pager that only
                // appears after a page change is not turned.
                for (ViewPager pager : pagers(activity.getWindow().getDecorView(), new ArrayList<>())) {
                    // The count is read again on each step, and a pager that stops being shown
                    // ends its own loop.
                    for (int page = 0; pager.isShown() && pager.getAdapter() != null
                            && page < pager.getAdapter().getCount(); page++) {
                        // Without smooth scrolling, so the page is current at once and its
                        // fragment can be checked after idling.
                        pager.setCurrentItem(page, false);
                        idle(name);
                        // The same fragment can be counted again on each page where it stays
                        // visible; only a total above zero matters.
                        seen += checkFragments(name, activity, fragment);
                    }
                }
                assertTrue(name + ": not shown", seen > 0);
            } catch (Throwable t) {
                errors.addError(new AssertionError(name + ": " + t, t));
                // A host that failed is closed and dropped, so the next row opens its host afresh
                // instead of reusing a broken one.
                close(controller);
                controller = null;
            }
        }
        // Closes whichever host the last row left open.
        close(controller);
    }

    /** The row of ACTIVITIES that opens the host, for its extras; a plain FragmentActivity has none. */
    private static Object[] hostRow(Class<?> host) {
        // Identity comparison works because a Class object is unique within its loader.
        for (Object[] row : ACTIVITIES) {
            if (row[0] == host) {
                return row;
            }
        }
        // A row without extras, used for FragmentActivity, which has no row in ACTIVITIES.
        return new Object[]{host};
    }

    private ActivityController<? extends Activity> open(Class<? extends Activity> cls, Object[] row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Keys sit at odd indices with their values after them; for example,
        // {GroupWorkProgressActivity, "id", 1} gives one int extra "id" = 1.
        for (int i = 1; i < row.length; i += 2) {
            String key = (String) row[i];
            Object value = row[i + 1];
            // The putExtra overload is chosen by runtime type, so an Integer stays an int extra
            // and a String a String extra; anything else, such as the Gson beans, goes in as
            // Serializable, and the cast throws if it is not.
            if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else {
                intent.putExtra(key, (Serializable) value);
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // The theme is set before setup creates the window, so the bare activity inflates
        // fragments under the app's theme.
        if (cls == FragmentActivity.class) {
            controller.get().setTheme(R.style.AppTheme);
        }
        // Robolectric's setup drives create, start, postCreate, resume and visible.
        controller.setup();
        idle(cls.getSimpleName());
        // a user stays on a screen a moment: what it posts for later runs before it is closed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Idled again because work run during that second can post more, and any RxJava errors it
        // raised are still charged to this screen.
        idle(cls.getSimpleName());
        return controller;
    }

    private void close(ActivityController<? extends Activity> controller) {
        if (controller == null) {
            return;
        }
        // The name is taken first, so a failure while closing can still be attributed to its
        // screen.
        String name = controller.get().getClass().getSimpleName();
        try {
            // Down from resumed; errors here are recorded with "(closing)", which tells them apart
            // from failures while opening.
            controller.pause().stop().destroy();
            // Runs what destroying posted, so it can't fail a later screen instead.
            idle(name);
        } catch (Throwable t) {
            errors.addError(new AssertionError(name + " (closing): " + t, t));
        }
    }

    /** Runs the main thread's work; what reached RxJava's error handler fails the screen. */
    private void idle(String name) {
        // Drained after every idle, so each error is reported under the screen that was running
        // when it arose.
        TestBackend.idle();
        for (Throwable t : rxErrors) {
            errors.addError(new AssertionError(name + ": " + t, t));
        }
        // Cleared so the same error is not reported again by the next idle.
        rxErrors.clear();
    }

    /** Checks every shown fragment of the class in the activity (child fragments too); returns how many. */
    private static int checkFragments(String name, FragmentActivity activity, Class<?> cls) throws Exception {
        int checked = 0;
        for (Fragment fragment : fragments(activity.getSupportFragmentManager(), new ArrayList<>())) {
            // Exact class match, so subclasses don't count; isVisible leaves out fragments that
            // are hidden or whose view is not attached.
            if (fragment.getClass() == cls && fragment.isVisible()) {
                // Every checked fragment must extend BaseFragment for its layout id.
                checkLayout(name, fragment.getView(), ((BaseFragment) fragment).getLayoutResId());
                checked++;
            }
        }
        // 0 when no visible fragment of the class was found; the caller adds this up over pages.
        return checked;
    }

    private static List<Fragment> fragments(FragmentManager manager, List<Fragment> into) {
        for (Fragment fragment : manager.getFragments()) {
            into.add(fragment);
            // Asking a fragment with no host for its child manager throws, so its children are
            // skipped.
            if (fragment.getHost() != null) {
                // Depth first: a parent comes before its children in the list.
                fragments(fragment.getChildFragmentManager(), into);
            }
        }
        return into;
    }

    private static List<ViewPager> pagers(View view, List<ViewPager> into) {
        // A pager is added before its children are searched, so an outer pager comes before the
        // pagers nested inside it.
        if (view instanceof ViewPager) {
            into.add((ViewPager) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pagers(((ViewGroup) view).getChildAt(i), into);
            }
        }
        // The same list passed in, filled in place.
        return into;
    }

    /** The view is shown and holds every view id its layout (and the layouts it includes) declares. */
    private static void checkLayout(String name, View view, int layout) throws Exception {
        assertNotNull(name + ": no view", view);
        // isShown needs the view and all its ancestors visible and attached to a window.
        assertTrue(name + ": view not shown", view.isShown());
        // The layout resource the screen inflated, read back as compiled XML through the view's
        // resources.
        XmlResourceParser parser = view.getResources().getLayout(layout);
        for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
            // The loop condition is also the tag check: for any event other than START_TAG, the
            // inner loop runs zero times.
            for (int i = 0; event == XmlResourceParser.START_TAG && i < parser.getAttributeCount(); i++) {
                // Read as a resource reference with 0 as the default; it is only used for id
                // attributes and an include's layout attribute.
                int id = parser.getAttributeResourceValue(i, 0);
                if ("include".equals(parser.getName()) && "layout".equals(parser.getAttributeName(i))) {
                    // An included layout is checked against the same view, so its ids must also be
                    // somewhere under the screen's view.
                    checkLayout(name, view, id);
                } else if ("id".equals(parser.getAttributeName(i))) {
                    // findViewById searches the whole subtree, so an id only has to appear
                    // somewhere below view; the message names it by its resource entry name.
                    assertNotNull(name + ": view " + view.getResources().getResourceEntryName(id)
                            + " of its layout missing", view.findViewById(id));
                }
            }
        }
    }
}
