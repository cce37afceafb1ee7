/*
 * Builds the per-activity object graph: a Builder collects an ActivityModule and an AppComponent,
 * build() checks that both are present, and the resulting component serves each screen through an
 * inject overload. Every inject overload forwards to a private helper. That helper creates a fresh
 * presenter from the data manager supplied by the AppComponent, then passes the presenter and the
 * data manager to BaseMvpActivity_MembersInjector. The only state kept between calls is the
 * AppComponent reference and a caching provider for the Activity that ActivityModule supplies.
 * Presenters are never cached, so no two injections share a presenter instance.
 */
package com.ixvovia.dagger.di.component;

import android.app.Activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.di.module.ActivityModule;
import com.ixvovia.dagger.di.module.ActivityModule_ProvideActivityFactory;
import com.ixvovia.presenter.exchange.FreeExchangePresenter;
import com.ixvovia.presenter.main.ForgetPasswordPresenter;
import com.ixvovia.presenter.main.ForgetPasswordThreePresenter;
import com.ixvovia.presenter.main.ForgetPasswordTwoPresent;
import com.ixvovia.presenter.main.GuidePagesPresenter;
import com.ixvovia.presenter.main.LoginPresenter;
import com.ixvovia.presenter.main.MainPresenter;
import com.ixvovia.presenter.main.RegisterPresenter;
import com.ixvovia.presenter.main.RegisterTwoPresent;
import com.ixvovia.presenter.main.SignPresenter;
import com.ixvovia.presenter.main.SplashPresenter;
import com.ixvovia.presenter.main.WebPresenter;
import com.ixvovia.presenter.tab1.GoodsDetailsPresenter;
import com.ixvovia.presenter.tab1.ProductCategoryPresenter;
import com.ixvovia.presenter.tab1.ProductNewMemberPresenter;
import com.ixvovia.presenter.tab2.ClassifyNamePresenter;
import com.ixvovia.presenter.tab2.GroupWorkProgressPresenter;
import com.ixvovia.presenter.tab2.LeagueRulesPresent;
import com.ixvovia.presenter.tab2.PaymentResultsPresenter;
import com.ixvovia.presenter.tab2.PlaceOrderPresenter;
import com.ixvovia.presenter.tab3.AccountSecurityPresenter;
import com.ixvovia.presenter.tab3.AddressAddPresent;
import com.ixvovia.presenter.tab3.AddressPresenter;
import com.ixvovia.presenter.tab3.AlipayAccountPresenter;
import com.ixvovia.presenter.tab3.AuthenticationPresenter;
import com.ixvovia.presenter.tab3.BankCardChargeRecordPresent;
import com.ixvovia.presenter.tab3.BankCardRechargeFormPresent;
import com.ixvovia.presenter.tab3.ChangeTransactionPasswordPresenter;
import com.ixvovia.presenter.tab3.CouponPresent;
import com.ixvovia.presenter.tab3.ExchangeOrderDetailsPresenter;
import com.ixvovia.presenter.tab3.ExchangeOrderPresenter;
import com.ixvovia.presenter.tab3.ExchangeZonePresenter;
import com.ixvovia.presenter.tab3.GroupRewardPresenter;
import com.ixvovia.presenter.tab3.IncomeAccountPresent;
import com.ixvovia.presenter.tab3.LogisticsInformationPresenter;
import com.ixvovia.presenter.tab3.ModifyLoginPasswordPresenter;
import com.ixvovia.presenter.tab3.MyBankCardPresenter;
import com.ixvovia.presenter.tab3.MyOrderPresenter;
import com.ixvovia.presenter.tab3.MyPinDouPresenter;
import com.ixvovia.presenter.tab3.MyShoppingCardPresenter;
import com.ixvovia.presenter.tab3.MySpellGroupPresenter;
import com.ixvovia.presenter.tab3.MyTeamPresent;
import com.ixvovia.presenter.tab3.OrderDetailsPresenter;
import com.ixvovia.presenter.tab3.PayPasswordSettingOnePresent;
import com.ixvovia.presenter.tab3.PayPasswordSettingTwoPresenter;
import com.ixvovia.presenter.tab3.PersonalInformationPresenter;
import com.ixvovia.presenter.tab3.RechargePresent;
import com.ixvovia.presenter.tab3.RechargeResultsPresent;
import com.ixvovia.presenter.tab3.SettingPresenter;
import com.ixvovia.presenter.tab3.WithdrawalPresenter;
import com.ixvovia.presenter.tab3.WithdrawalRecordPresenter;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Presenters get no scoping of their own here; only the Activity binding is memoized, through
 * provideActivityProvider, and everything else is resolved again on each inject call.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Holds ActivityModule_ProvideActivityFactory wrapped in DoubleCheck, so the module's provide
   * method runs on the first get() and every later get() on this component returns that same
   * Activity; assigned once in initialize and never reassigned.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Source of the data manager for every presenter and activity. It is asked again on each use and
   * its result is not stored here, so whether separate injections share one data manager depends
   * on AppComponent, not on this class.
   */
  private AppComponent appComponent;

  /**
   * Reachable only through Builder.build(), which has already thrown if the module or the parent
   * component was missing, so both builder fields are non-null by the time this runs.
   */
  private DaggerActivityComponent(Builder builder) {
    // Copied before initialize runs, and initialize reads only builder.activityModule. The builder
    // itself is not kept, so setting new values on the same Builder afterwards does not reach this
    // component.
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both activityModule and appComponent must be set on it before
   * build(), or build() throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new WebPresenter on every call. If appComponent.getDataManager() yields null,
   * Preconditions.checkNotNull throws NullPointerException with the quoted message and no
   * presenter is built. Its only caller is injectSonicAgentWebActivity, so this presenter type is
   * paired with SonicAgentWebActivity rather than an activity named after it.
   */
  private WebPresenter getWebPresenter() {
    return new WebPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each LoginActivity injection calls this once, so injecting the same activity a second time
   * passes a brand-new LoginPresenter again instead of reusing the first one.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectRegisterActivity. RegisterTwoActivity gets a different presenter type from
   * getRegisterTwoPresent, so the two registration screens never receive the same presenter object
   * from this component.
   */
  private RegisterPresenter getRegisterPresenter() {
    return new RegisterPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The class name ends in Present rather than Presenter. injectRegisterTwoActivity still passes
   * it to injectMPresenter in exactly the way the Presenter-named types are passed.
   */
  private RegisterTwoPresent getRegisterTwoPresent() {
    return new RegisterTwoPresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The three forgot-password screens each get a presenter of a distinct type, built here, in
   * getForgetPasswordTwoPresent and in getForgetPasswordThreePresenter. None of the three is
   * reused by any other inject helper.
   */
  private ForgetPasswordPresenter getForgetPasswordPresenter() {
    return new ForgetPasswordPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ForgetPasswordTwoPresent getForgetPasswordTwoPresent() {
    return new ForgetPasswordTwoPresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ForgetPasswordThreePresenter getForgetPasswordThreePresenter() {
    return new ForgetPasswordThreePresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called from injectSplashActivity. As in every getter here, the data manager is looked up at
   * call time, so if AppComponent returned a different object later, a later SplashActivity would
   * be built around that other object.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only injectMainActivity calls this. A new MainPresenter is built each time a MainActivity is
   * injected, even for the same activity object.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired only with GuidePagesActivity through injectGuidePagesActivity.
   */
  private GuidePagesPresenter getGuidePagesPresenter() {
    return new GuidePagesPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Settings, personal information, account security and the two password screens below each have
   * their own getter and their own presenter type; no helper mixes them.
   */
  private SettingPresenter getSettingPresenter() {
    return new SettingPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PersonalInformationPresenter getPersonalInformationPresenter() {
    return new PersonalInformationPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AccountSecurityPresenter getAccountSecurityPresenter() {
    return new AccountSecurityPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ModifyLoginPasswordPresenter getModifyLoginPasswordPresenter() {
    return new ModifyLoginPasswordPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called only by injectChangeTransactionPasswordActivity, which wraps this call across two
   * lines, but the presenter is still passed to injectMPresenter before the data manager is set.
   */
  private ChangeTransactionPasswordPresenter getChangeTransactionPasswordPresenter() {
    return new ChangeTransactionPasswordPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired only with AlipayAccountActivity.
   */
  private AlipayAccountPresenter getAlipayAccountPresenter() {
    return new AlipayAccountPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The exchange-zone screen and the exchange-order screens use three separate getters: this one,
   * getExchangeOrderPresenter and getExchangeOrderDetailsPresenter.
   */
  private ExchangeZonePresenter getExchangeZonePresenter() {
    return new ExchangeZonePresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds injectPlaceOrderActivity only. The payment result screen that may follow gets its own
   * PaymentResultsPresenter from the next getter, so no presenter object passes between those two
   * screens through this component.
   */
  private PlaceOrderPresenter getPlaceOrderPresenter() {
    return new PlaceOrderPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PaymentResultsPresenter getPaymentResultsPresenter() {
    return new PaymentResultsPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by two helpers: injectClassifyNameActivity and injectSpecialGoodsListActivity both take
   * their presenter from here. A change to ClassifyNamePresenter's constructor or behaviour
   * therefore reaches both screens, though each call still yields a separate instance.
   */
  private ClassifyNamePresenter getClassifyNamePresenter() {
    return new ClassifyNamePresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired only with MySpellGroupActivity.
   */
  private MySpellGroupPresenter getMySpellGroupPresenter() {
    return new MySpellGroupPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ExchangeOrderPresenter getExchangeOrderPresenter() {
    return new ExchangeOrderPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMyShoppingCardActivity.
   */
  private MyShoppingCardPresenter getMyShoppingCardPresenter() {
    return new MyShoppingCardPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Orders list, order details and logistics information each have their own getter and presenter
   * type, used by exactly one helper each.
   */
  private MyOrderPresenter getMyOrderPresenter() {
    return new MyOrderPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private OrderDetailsPresenter getOrderDetailsPresenter() {
    return new OrderDetailsPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private LogisticsInformationPresenter getLogisticsInformationPresenter() {
    return new LogisticsInformationPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called only by injectGoodsDetailsActivity; a new GoodsDetailsPresenter is built for each
   * injection.
   */
  private GoodsDetailsPresenter getGoodsDetailsPresenter() {
    return new GoodsDetailsPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The recharge screens use four getters: this one, getBankCardChargeRecordPresent,
   * getRechargeResultsPresent and getBankCardRechargeFormPresent. Each is called by exactly one
   * inject helper.
   */
  private RechargePresent getRechargePresent() {
    return new RechargePresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BankCardChargeRecordPresent getBankCardChargeRecordPresent() {
    return new BankCardChargeRecordPresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private RechargeResultsPresent getRechargeResultsPresent() {
    return new RechargeResultsPresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BankCardRechargeFormPresent getBankCardRechargeFormPresent() {
    return new BankCardRechargeFormPresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired only with LeagueRulesActivity.
   */
  private LeagueRulesPresent getLeagueRulesPresent() {
    return new LeagueRulesPresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectProductNewMemberActivity.
   */
  private ProductNewMemberPresenter getProductNewMemberPresenter() {
    return new ProductNewMemberPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectProductCategoryActivity. The presenter lives in the tab1 presenter package
   * while its activity is imported from tab2, so look in both packages when tracing this pairing.
   */
  private ProductCategoryPresenter getProductCategoryPresenter() {
    return new ProductCategoryPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Group reward and group work progress have separate getters and presenter types.
   */
  private GroupRewardPresenter getGroupRewardPresenter() {
    return new GroupRewardPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GroupWorkProgressPresenter getGroupWorkProgressPresenter() {
    return new GroupWorkProgressPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The address list and the add-address screen get different presenter types, from this getter
   * and from getAddressAddPresent.
   */
  private AddressPresenter getAddressPresenter() {
    return new AddressPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddressAddPresent getAddressAddPresent() {
    return new AddressAddPresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired only with AuthenticationActivity.
   */
  private AuthenticationPresenter getAuthenticationPresenter() {
    return new AuthenticationPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMyPinDouActivity.
   */
  private MyPinDouPresenter getMyPinDouPresenter() {
    return new MyPinDouPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMyTeamActivity.
   */
  private MyTeamPresent getMyTeamPresent() {
    return new MyTeamPresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Its only caller is injectExchangeCouponActivity. The screen that receives this presenter is
   * ExchangeCouponActivity, so search for that helper rather than for an activity named after the
   * presenter.
   */
  private CouponPresent getCouponPresent() {
    return new CouponPresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectIncomeAccountActivity.
   */
  private IncomeAccountPresent getIncomeAccountPresent() {
    return new IncomeAccountPresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectMyBankCardActivity.
   */
  private MyBankCardPresenter getMyBankCardPresenter() {
    return new MyBankCardPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The two pay-password steps get different presenter types, built here and in
   * getPayPasswordSettingTwoPresenter. Each step is injected independently, so nothing is carried
   * from one step's presenter to the other by this component.
   */
  private PayPasswordSettingOnePresent getPayPasswordSettingOnePresent() {
    return new PayPasswordSettingOnePresent(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private PayPasswordSettingTwoPresenter getPayPasswordSettingTwoPresenter() {
    return new PayPasswordSettingTwoPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ExchangeOrderDetailsPresenter getExchangeOrderDetailsPresenter() {
    return new ExchangeOrderDetailsPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Withdrawal and withdrawal record screens use separate getters and presenter types.
   */
  private WithdrawalPresenter getWithdrawalPresenter() {
    return new WithdrawalPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private WithdrawalRecordPresenter getWithdrawalRecordPresenter() {
    return new WithdrawalRecordPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called by four helpers: injectFreeExchangeActivity, injectBrandPromotionActivity,
   * injectExtensionActivity and injectPinActivity. Each call makes a separate
   * FreeExchangePresenter, so those screens share the class but never an instance. Changing this
   * constructor or the presenter type changes all four screens.
   */
  private FreeExchangePresenter getFreeExchangePresenter() {
    return new FreeExchangePresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by injectSignActivity.
   */
  private SignPresenter getSignPresenter() {
    return new SignPresenter(Preconditions.checkNotNull(
        appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once, from the constructor, after appComponent has been copied. It is the only place
   * provideActivityProvider is assigned, so getActivity always sees it set on a fully built
   * component.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the factory. For example, three getActivity() calls invoke the
    // ActivityModule provide method once and return that one Activity three times. A second
    // component built from the same Builder shares the module object but gets its own cache and
    // its own provide call.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
  }

  @Override
  public Activity getActivity() {
    // The first call triggers ActivityModule's provide method, and later calls return the cached
    // Activity. This is the only member here that reads the Activity binding; no presenter getter
    // or inject helper uses it.
    return provideActivityProvider.get();
  }

  /**
   * The inject overloads are chosen by the argument's static type at compile time. Each one
   * forwards to the private helper named inject followed by the activity's class name, and does
   * nothing else.
   */
  @Override
  public void inject(SonicAgentWebActivity webActivity) {
    injectSonicAgentWebActivity(webActivity);
  }

  /**
   * A LoginActivity reaches injectLoginActivity and so receives a LoginPresenter plus the data
   * manager.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(RegisterTwoActivity registerTwoActivity) {
    injectRegisterTwoActivity(registerTwoActivity);
  }

  @Override
  public void inject(ForgetPasswordActivity forgetpasswordActivity) {
    injectForgetPasswordActivity(forgetpasswordActivity);
  }

  @Override
  public void inject(ForgetPasswordTwoActivity forgetpasswordTwoActivity) {
    injectForgetPasswordTwoActivity(forgetpasswordTwoActivity);
  }

  @Override
  public void inject(ForgetPasswordThreeActivity forgetpasswordThreeActivity) {
    injectForgetPasswordThreeActivity(forgetpasswordThreeActivity);
  }

  /**
   * SplashActivity is handled like every other screen here. It also goes through the data-manager
   * lookup, so it depends on AppComponent being ready.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Trace for a MainActivity: this overload calls injectMainActivity, which builds a MainPresenter
   * via getMainPresenter and then sets the data manager.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(GuidePagesActivity guidePagesActivity) {
    injectGuidePagesActivity(guidePagesActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    injectSettingActivity(settingActivity);
  }

  @Override
  public void inject(PersonalInformationActivity personalInformationActivity) {
    injectPersonalInformationActivity(personalInformationActivity);
  }

  @Override
  public void inject(AccountSecurityActivity accountSecurityActivity) {
    injectAccountSecurityActivity(accountSecurityActivity);
  }

  @Override
  public void inject(ModifyLoginPasswordActivity modifyLoginPasswordActivity) {
    injectModifyLoginPasswordActivity(modifyLoginPasswordActivity);
  }

  @Override
  public void inject(ChangeTransactionPasswordActivity changeTransactionPasswordActivity) {
    injectChangeTransactionPasswordActivity(changeTransactionPasswordActivity);
  }

  @Override
  public void inject(AlipayAccountActivity alipayaccountActivity) {
    injectAlipayAccountActivity(alipayaccountActivity);
  }

  @Override
  public void inject(ExchangeZoneActivity exchangezoneActivity) {
    injectExchangeZoneActivity(exchangezoneActivity);
  }

  @Override
  public void inject(PlaceOrderActivity placeOrderActivity) {
    injectPlaceOrderActivity(placeOrderActivity);
  }

  @Override
  public void inject(PaymentResultsActivity paymentResultsActivity) {
    injectPaymentResultsActivity(paymentResultsActivity);
  }

  /**
   * ClassifyNameActivity and SpecialGoodsListActivity, further down, end up with presenters of the
   * same ClassifyNamePresenter type.
   */
  @Override
  public void inject(ClassifyNameActivity classifyNameActivity) {
    injectClassifyNameActivity(classifyNameActivity);
  }

  @Override
  public void inject(MySpellGroupActivity mySpellGroupActivity) {
    injectMySpellGroupActivity(mySpellGroupActivity);
  }

  @Override
  public void inject(ExchangeOrderActivity exchangeOrderActivity) {
    injectExchangeOrderActivity(exchangeOrderActivity);
  }

  @Override
  public void inject(MyShoppingCardActivity myShoppingCardActivity) {
    injectMyShoppingCardActivity(myShoppingCardActivity);
  }

  @Override
  public void inject(MyOrderActivity myOrderActivity) {
    injectMyOrderActivity(myOrderActivity);
  }

  @Override
  public void inject(OrderDetailsActivity orderDetailsActivity) {
    injectOrderDetailsActivity(orderDetailsActivity);
  }

  @Override
  public void inject(LogisticsInformationActivity logisticsInformationActivity) {
    injectLogisticsInformationActivity(logisticsInformationActivity);
  }

  @Override
  public void inject(GoodsDetailsActivity goodsDetailsActivity) {
    injectGoodsDetailsActivity(goodsDetailsActivity);
  }

  @Override
  public void inject(RechargeActivity rechargeActivity) {
    injectRechargeActivity(rechargeActivity);
  }

  @Override
  public void inject(BankCardChargeRecordActivity bankCardChargeRecordActivity) {
    injectBankCardChargeRecordActivity(bankCardChargeRecordActivity);
  }

  @Override
  public void inject(RechargeResultsActivity rechargeResultsActivity) {
    injectRechargeResultsActivity(rechargeResultsActivity);
  }

  @Override
  public void inject(BankCardRechargeFormActivity bankCardRechargeFormActivity) {
    injectBankCardRechargeFormActivity(bankCardRechargeFormActivity);
  }

  @Override
  public void inject(LeagueRulesActivity leagueRulesActivity) {
    injectLeagueRulesActivity(leagueRulesActivity);
  }

  @Override
  public void inject(ProductNewMemberActivity productNewMemberActivity) {
    injectProductNewMemberActivity(productNewMemberActivity);
  }

  @Override
  public void inject(ProductCategoryActivity productCategoryActivity) {
    injectProductCategoryActivity(productCategoryActivity);
  }

  @Override
  public void inject(GroupRewardActivity groupRewardActivity) {
    injectGroupRewardActivity(groupRewardActivity);
  }

  @Override
  public void inject(GroupWorkProgressActivity groupWorkProgressActivity) {
    injectGroupWorkProgressActivity(groupWorkProgressActivity);
  }

  @Override
  public void inject(AddressActivity addressActivity) {
    injectAddressActivity(addressActivity);
  }

  @Override
  public void inject(AddressAddActivity addressAddActivity) {
    injectAddressAddActivity(addressAddActivity);
  }

  @Override
  public void inject(AuthenticationActivity authenticationActivity) {
    injectAuthenticationActivity(authenticationActivity);
  }

  @Override
  public void inject(MyPinDouActivity myPinDouActivity) {
    injectMyPinDouActivity(myPinDouActivity);
  }

  @Override
  public void inject(MyTeamActivity myTeamActivity) {
    injectMyTeamActivity(myTeamActivity);
  }

  /**
   * This overload leads to injectExchangeCouponActivity, which uses getCouponPresent.
   */
  @Override
  public void inject(ExchangeCouponActivity exchangeCouponActivity) {
    injectExchangeCouponActivity(exchangeCouponActivity);
  }

  @Override
  public void inject(IncomeAccountActivity incomeAccountActivity) {
    injectIncomeAccountActivity(incomeAccountActivity);
  }

  @Override
  public void inject(MyBankCardActivity myBankCardActivity) {
    injectMyBankCardActivity(myBankCardActivity);
  }

  @Override
  public void inject(PayPasswordSettingOneActivity payPasswordSettingOneActivity) {
    injectPayPasswordSettingOneActivity(payPasswordSettingOneActivity);
  }

  @Override
  public void inject(PayPasswordSettingTwoActivity payPasswordSettingTwoActivity) {
    injectPayPasswordSettingTwoActivity(payPasswordSettingTwoActivity);
  }

  @Override
  public void inject(ExchangeOrderDetailsActivity exchangeOrderDetailsActivity) {
    injectExchangeOrderDetailsActivity(exchangeOrderDetailsActivity);
  }

  @Override
  public void inject(WithdrawalActivity withdrawalActivity) {
    injectWithdrawalActivity(withdrawalActivity);
  }

  @Override
  public void inject(WithdrawalRecordActivity withdrawalRecordActivity) {
    injectWithdrawalRecordActivity(withdrawalRecordActivity);
  }

  /**
   * FreeExchangeActivity is the screen whose name matches getFreeExchangePresenter. The next three
   * overloads also end in that same getter.
   */
  @Override
  public void inject(FreeExchangeActivity freeExchangeActivity) {
    injectFreeExchangeActivity(freeExchangeActivity);
  }

  /**
   * BrandPromotionActivity has no presenter type of its own in this component; its helper calls
   * getFreeExchangePresenter.
   */
  @Override
  public void inject(BrandPromotionActivity brandPromotionActivity) {
    injectBrandPromotionActivity(brandPromotionActivity);
  }

  /**
   * ExtensionActivity is handled the same way as BrandPromotionActivity: its helper reuses
   * getFreeExchangePresenter.
   */
  @Override
  public void inject(ExtensionActivity extensionActivity) {
    injectExtensionActivity(extensionActivity);
  }

  /**
   * PinActivity also receives a FreeExchangePresenter through its helper.
   */
  @Override
  public void inject(PinActivity pinActivity) {
    injectPinActivity(pinActivity);
  }

  @Override
  public void inject(SignActivity signActivity) {
    injectSignActivity(signActivity);
  }

  /**
   * SpecialGoodsListActivity receives a ClassifyNamePresenter, the same presenter type as
   * ClassifyNameActivity.
   */
  @Override
  public void inject(SpecialGoodsListActivity specialGoodsListActivity) {
    injectSpecialGoodsListActivity(specialGoodsListActivity);
  }

  /**
   * Fills two members that BaseMvpActivity_MembersInjector handles: the presenter first, then the
   * data manager. Java evaluates getWebPresenter() before injectMPresenter runs, so a null data
   * manager throws from inside the getter and this helper writes nothing to the activity.
   */
  private SonicAgentWebActivity injectSonicAgentWebActivity(SonicAgentWebActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWebPresenter());
    // This is a second, separate getDataManager() call. The presenter and the activity each
    // receive whatever AppComponent returns on its own call, and the null check is repeated
    // because the first result is not kept.
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The same two steps in the same order as injectSonicAgentWebActivity, with LoginPresenter as
   * the presenter.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * If the first getDataManager() call succeeds but the second returns null, the presenter has
   * already been passed in and the NullPointerException comes from the injectMDataManager
   * argument.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RegisterTwoActivity injectRegisterTwoActivity(RegisterTwoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getRegisterTwoPresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * First of the three forgot-password helpers. Each one builds its own presenter type and then
   * sets the data manager.
   */
  private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getForgetPasswordPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ForgetPasswordTwoActivity injectForgetPasswordTwoActivity(
      ForgetPasswordTwoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getForgetPasswordTwoPresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ForgetPasswordThreeActivity injectForgetPasswordThreeActivity(
      ForgetPasswordThreeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getForgetPasswordThreePresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Trace for a MainActivity: getMainPresenter fetches and checks the data manager and builds a
   * MainPresenter, injectMPresenter receives it, then the data manager is fetched and checked
   * again for injectMDataManager.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GuidePagesActivity injectGuidePagesActivity(GuidePagesActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getGuidePagesPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The argument list is wrapped only for width; the steps match the single-line helpers.
   */
  private PersonalInformationActivity injectPersonalInformationActivity(
      PersonalInformationActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPersonalInformationPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AccountSecurityActivity injectAccountSecurityActivity(AccountSecurityActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAccountSecurityPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ModifyLoginPasswordActivity injectModifyLoginPasswordActivity(
      ModifyLoginPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getModifyLoginPasswordPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter call below is split over two lines for width only; order and checks are
   * unchanged.
   */
  private ChangeTransactionPasswordActivity injectChangeTransactionPasswordActivity(
      ChangeTransactionPasswordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, getChangeTransactionPasswordPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AlipayAccountActivity injectAlipayAccountActivity(AlipayAccountActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAlipayAccountPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ExchangeZoneActivity injectExchangeZoneActivity(ExchangeZoneActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getExchangeZonePresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PlaceOrderActivity injectPlaceOrderActivity(PlaceOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPlaceOrderPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PaymentResultsActivity injectPaymentResultsActivity(PaymentResultsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPaymentResultsPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * One of two helpers using getClassifyNamePresenter; the other is
   * injectSpecialGoodsListActivity.
   */
  private ClassifyNameActivity injectClassifyNameActivity(ClassifyNameActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getClassifyNamePresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MySpellGroupActivity injectMySpellGroupActivity(MySpellGroupActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMySpellGroupPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ExchangeOrderActivity injectExchangeOrderActivity(ExchangeOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getExchangeOrderPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyShoppingCardActivity injectMyShoppingCardActivity(MyShoppingCardActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyShoppingCardPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyOrderActivity injectMyOrderActivity(MyOrderActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyOrderPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getOrderDetailsPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LogisticsInformationActivity injectLogisticsInformationActivity(
      LogisticsInformationActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLogisticsInformationPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A GoodsDetailsActivity injected twice runs both getDataManager() calls twice and gets a second
   * GoodsDetailsPresenter.
   */
  private GoodsDetailsActivity injectGoodsDetailsActivity(GoodsDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getGoodsDetailsPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Start of the recharge helpers; each pairs one recharge screen with its own presenter getter.
   */
  private RechargeActivity injectRechargeActivity(RechargeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getRechargePresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BankCardChargeRecordActivity injectBankCardChargeRecordActivity(
      BankCardChargeRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBankCardChargeRecordPresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RechargeResultsActivity injectRechargeResultsActivity(RechargeResultsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getRechargeResultsPresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BankCardRechargeFormActivity injectBankCardRechargeFormActivity(
      BankCardRechargeFormActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getBankCardRechargeFormPresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LeagueRulesActivity injectLeagueRulesActivity(LeagueRulesActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getLeagueRulesPresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProductNewMemberActivity injectProductNewMemberActivity(
      ProductNewMemberActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getProductNewMemberPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProductCategoryActivity injectProductCategoryActivity(ProductCategoryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getProductCategoryPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GroupRewardActivity injectGroupRewardActivity(GroupRewardActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getGroupRewardPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GroupWorkProgressActivity injectGroupWorkProgressActivity(
      GroupWorkProgressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getGroupWorkProgressPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddressActivity injectAddressActivity(AddressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAddressPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddressAddActivity injectAddressAddActivity(AddressAddActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAddressAddPresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getAuthenticationPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyPinDouActivity injectMyPinDouActivity(MyPinDouActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyPinDouPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyTeamActivity injectMyTeamActivity(MyTeamActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyTeamPresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Takes its presenter from getCouponPresent, the only helper that does so.
   */
  private ExchangeCouponActivity injectExchangeCouponActivity(ExchangeCouponActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getCouponPresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private IncomeAccountActivity injectIncomeAccountActivity(IncomeAccountActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getIncomeAccountPresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyBankCardActivity injectMyBankCardActivity(MyBankCardActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMyBankCardPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * First pay-password step. The second step's helper builds a different presenter type, so the
   * two steps do not share a presenter through this component.
   */
  private PayPasswordSettingOneActivity injectPayPasswordSettingOneActivity(
      PayPasswordSettingOneActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getPayPasswordSettingOnePresent());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PayPasswordSettingTwoActivity injectPayPasswordSettingTwoActivity(
      PayPasswordSettingTwoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(
        instance, getPayPasswordSettingTwoPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ExchangeOrderDetailsActivity injectExchangeOrderDetailsActivity(
      ExchangeOrderDetailsActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getExchangeOrderDetailsPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WithdrawalActivity injectWithdrawalActivity(WithdrawalActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWithdrawalPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WithdrawalRecordActivity injectWithdrawalRecordActivity(
      WithdrawalRecordActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWithdrawalRecordPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * First of four helpers that call getFreeExchangePresenter; each builds a separate instance.
   */
  private FreeExchangeActivity injectFreeExchangeActivity(FreeExchangeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getFreeExchangePresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses getFreeExchangePresenter rather than a BrandPromotion-specific getter, so
   * BrandPromotionActivity receives a FreeExchangePresenter.
   */
  private BrandPromotionActivity injectBrandPromotionActivity(BrandPromotionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getFreeExchangePresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Also takes getFreeExchangePresenter, so ExtensionActivity's presenter is a
   * FreeExchangePresenter.
   */
  private ExtensionActivity injectExtensionActivity(ExtensionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getFreeExchangePresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The last of the four FreeExchangePresenter users; PinActivity gets its own fresh instance.
   */
  private PinActivity injectPinActivity(PinActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getFreeExchangePresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Uses SignPresenter, which no other helper builds.
   */
  private SignActivity injectSignActivity(SignActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getSignPresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Shares getClassifyNamePresenter with injectClassifyNameActivity, so SpecialGoodsListActivity's
   * presenter is a ClassifyNamePresenter.
   */
  private SpecialGoodsListActivity injectSpecialGoodsListActivity(
      SpecialGoodsListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getClassifyNamePresenter());
    BaseMvpActivity_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The setters return this for chaining. build() can be called more than once, and each call
   * yields an independent component that shares the same module and parent component objects.
   */
  public static final class Builder {
    /**
     * Required. Supplies the Activity binding through ActivityModule_ProvideActivityFactory.
     */
    private ActivityModule activityModule;

    /**
     * Required. The parent component that supplies the data manager for every presenter and
     * activity.
     */
    private AppComponent appComponent;

    /**
     * Private, so Builder instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Checks both required fields before constructing. The constructor copies appComponent and
     * initialize reads activityModule, and neither checks for null again.
     */
    public ActivityComponent build() {
      // Checked before appComponent, so if neither was set, the exception names ActivityModule's
      // canonical class name followed by must be set.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when the module is present, so a builder given a module but no parent
      // component fails here.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component copies what it needs in its constructor and keeps no reference to this
      // builder.
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null immediately via Preconditions.checkNotNull, so a null module fails at this call
     * with NullPointerException rather than later in build(). Calling it again replaces the
     * earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Follows the same null rule as activityModule. The last non-null value set before build() is
     * the one the component asks for the data manager.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
