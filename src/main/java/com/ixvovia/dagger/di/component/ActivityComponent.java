/*
 * Activity-scoped Dagger component that receives its bindings from ActivityModule plus whatever
 * AppComponent exposes through its provision methods. Dagger generates an implementation whose
 * inject overloads fill the @Inject fields of the activity passed in. Objects bound with
 * @ActivityScope live as long as one instance of this component. Every field that these activities
 * inject must be providable from ActivityModule or from AppComponent's provision methods, or the
 * build fails. Because AppComponent is @Singleton, this dependent component needs its own distinct
 * scope, which @ActivityScope supplies.
 */
package com.ixvovia.dagger.di.component;

import android.app.Activity;

import com.ixvovia.dagger.di.module.ActivityModule;
import com.ixvovia.dagger.di.scope.ActivityScope;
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
import com.ixvovia.ui.tab1.activity.ClassifyNameActivity;
import com.ixvovia.ui.tab1.activity.GoodsDetailsActivity;
import com.ixvovia.ui.tab1.activity.ProductNewMemberActivity;
import com.ixvovia.ui.tab1.activity.SpecialGoodsListActivity;
import com.ixvovia.ui.tab2.activity.BrandPromotionActivity;
import com.ixvovia.ui.tab2.activity.ExtensionActivity;
import com.ixvovia.ui.tab2.activity.FreeExchangeActivity;
import com.ixvovia.ui.tab2.activity.GroupWorkProgressActivity;
import com.ixvovia.ui.tab2.activity.LeagueRulesActivity;
import com.ixvovia.ui.tab2.activity.PaymentResultsActivity;
import com.ixvovia.ui.tab2.activity.PinActivity;
import com.ixvovia.ui.tab2.activity.PlaceOrderActivity;
import com.ixvovia.ui.tab2.activity.ProductCategoryActivity;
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

import dagger.Component;

/**
 * Component 注解中的 dependencies 指明这个组件所需的依赖从 AppComponent 获取
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Exposes the Activity that ActivityModule provides, since AppComponent offers no Activity
     * binding.
     */
    Activity getActivity();


    void inject(ForgetPasswordActivity activity);
    void inject(ForgetPasswordThreeActivity activity);
    void inject(ForgetPasswordTwoActivity activity);
    void inject(GuidePagesActivity activity);
    void inject(LoginActivity activity);
    void inject(MainActivity activity);
    void inject(RegisterActivity activity);
    void inject(RegisterTwoActivity activity);
    void inject(SignActivity activity);
    void inject(SonicAgentWebActivity activity);
    void inject(SplashActivity activity);

    /**
     * Screens from the tab1 package. Each one is injected from the same component, so any
     * ActivityScope objects are shared only within that component instance.
     */
    void inject(ClassifyNameActivity activity);
    void inject(GoodsDetailsActivity activity);
    void inject(ProductNewMemberActivity activity);
    void inject(SpecialGoodsListActivity activity);

    /**
     * Screens from the tab2 package, following the same injection rule: one overload per concrete
     * class.
     */
    void inject(BrandPromotionActivity activity);
    void inject(ExtensionActivity activity);
    void inject(FreeExchangeActivity activity);
    void inject(GroupWorkProgressActivity activity);
    void inject(LeagueRulesActivity activity);
    void inject(PaymentResultsActivity activity);
    void inject(PinActivity activity);
    void inject(PlaceOrderActivity activity);
    void inject(ProductCategoryActivity activity);

    /**
     * Screens from the tab3 package. This block, and the blocks below it, continue the same
     * one-method-per-class pattern.
     */
    void inject(AccountSecurityActivity activity);
    void inject(AddressActivity activity);
    void inject(AddressAddActivity activity);
    void inject(AlipayAccountActivity activity);
    void inject(AuthenticationActivity activity);
    void inject(BankCardChargeRecordActivity activity);
    void inject(BankCardRechargeFormActivity activity);

    /**
     * More tab3 screens. The blank lines only group the declarations; Dagger gives this grouping
     * no meaning.
     */
    void inject(ChangeTransactionPasswordActivity activity);
    void inject(ExchangeCouponActivity activity);
    void inject(ExchangeOrderActivity activity);
    void inject(ExchangeOrderDetailsActivity activity);
    void inject(ExchangeZoneActivity activity);
    void inject(GroupRewardActivity activity);
    void inject(IncomeAccountActivity activity);

    /**
     * Further tab3 screens. Each class listed must have a public or package-visible inject target
     * for its fields to be set.
     */
    void inject(LogisticsInformationActivity activity);
    void inject(ModifyLoginPasswordActivity activity);
    void inject(MyBankCardActivity activity);
    void inject(MyOrderActivity activity);
    void inject(MyPinDouActivity activity);
    void inject(MyShoppingCardActivity activity);

    /**
     * Remaining tab3 screens, up to the last block. Removing a line leaves that activity's
     * dependencies unset at runtime.
     */
    void inject(MySpellGroupActivity activity);
    void inject(MyTeamActivity activity);
    void inject(OrderDetailsActivity activity);
    void inject(PayPasswordSettingOneActivity activity);
    void inject(PayPasswordSettingTwoActivity activity);

    /**
     * Further tab3 screens, injected through the same ActivityScope component as every screen
     * above.
     */
    void inject(PersonalInformationActivity activity);
    void inject(RechargeActivity activity);
    void inject(RechargeResultsActivity activity);

    /**
     * Last tab3 screens declared on this component.
     */
    void inject(SettingActivity activity);
    void inject(WithdrawalActivity activity);
    void inject(WithdrawalRecordActivity activity);

}
