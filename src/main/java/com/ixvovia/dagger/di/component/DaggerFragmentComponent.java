/*
 * Builds a per-screen injector on top of an already built AppComponent and a FragmentModule. Each
 * inject overload hands a fragment to a matching private injectX method. That method sets the
 * fragment's presenter and DataManager fields through BaseMvpFragment_MembersInjector. Presenters
 * are not memoized: every injection constructs a new one from the DataManager returned by the
 * AppComponent, and that DataManager is null-checked on every fetch. The only state kept across
 * calls is the AppComponent reference and a DoubleCheck-memoized Activity provider taken from the
 * FragmentModule.
 */
package com.ixvovia.dagger.di.component;

import android.app.Activity;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.di.module.FragmentModule;
import com.ixvovia.dagger.di.module.FragmentModule_ProvideActivityFactory;
import com.ixvovia.presenter.exchange.ExchangePresenter;
import com.ixvovia.presenter.exchange.ExtensionPresenter;
import com.ixvovia.presenter.life.LifeNewPresenter;
import com.ixvovia.presenter.life.LifePresenter;
import com.ixvovia.presenter.tab1.Tab1Presenter;
import com.ixvovia.presenter.tab2.Tab2Presenter;
import com.ixvovia.presenter.tab3.BankCardChargeRecord1Presenter;
import com.ixvovia.presenter.tab3.BankCardChargeRecord2Presenter;
import com.ixvovia.presenter.tab3.ExchangeOrderGoodsPresenter;
import com.ixvovia.presenter.tab3.GroupReward1Presenter;
import com.ixvovia.presenter.tab3.MyOrderFragmentPresenter;
import com.ixvovia.presenter.tab3.MySpellGroupFragmentPresenter;
import com.ixvovia.presenter.tab3.Tab3Presenter;
import com.ixvovia.presenter.tab3.WithdrawalRecordOnePresenter;
import com.ixvovia.ui.exchange.ExchangeFragment;
import com.ixvovia.ui.exchange.ExtensionFragment;
import com.ixvovia.ui.life.LifeCardFragment;
import com.ixvovia.ui.life.LifeDirectChargeFragment;
import com.ixvovia.ui.life.LifeFragment;
import com.ixvovia.ui.life.LifeNewFragment;
import com.ixvovia.ui.tab1.fragment.Tab1Fragment;
import com.ixvovia.ui.tab2.fragment.Tab2Fragment;
import com.ixvovia.ui.tab2.fragment.Tab2NewFragment;
import com.ixvovia.ui.tab3.fragment.BankCardChargeRecord1Fragment;
import com.ixvovia.ui.tab3.fragment.BankCardChargeRecord2Fragment;
import com.ixvovia.ui.tab3.fragment.ExchangeOrderGoodsFragment;
import com.ixvovia.ui.tab3.fragment.GroupReward1Fragment;
import com.ixvovia.ui.tab3.fragment.GroupReward2Fragment;
import com.ixvovia.ui.tab3.fragment.MyOrderFragment;
import com.ixvovia.ui.tab3.fragment.MySpellGroupFragment;
import com.ixvovia.ui.tab3.fragment.Tab3Fragment;
import com.ixvovia.ui.tab3.fragment.WithdrawalRecordOneFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Assigned once in the constructor, before initialize runs. Every presenter getter and injector
   * reads DataManager through it rather than caching a copy, so DataManager scoping is whatever
   * this AppComponent applies.
   */
  private AppComponent appComponent;

  /**
   * Memoized per component instance, so getActivity returns the same Activity on every call.
   */
  private Provider<Activity> provideActivityProvider;

  private DaggerFragmentComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new Tab1Presenter on each call. checkNotNull throws NullPointerException with the
   * given message if the AppComponent returns null, so a misconfigured app component fails at
   * injection time rather than later inside the presenter.
   */
  private Tab1Presenter getTab1Presenter() {
    return new Tab1Presenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used for both Tab2Fragment and Tab2NewFragment. Nothing is memoized, so each injection still
   * receives its own instance.
   */
  private Tab2Presenter getTab2Presenter() {
    return new Tab2Presenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructed per injection, so calling inject twice on one Tab3Fragment replaces its presenter
   * with a new object.
   */
  private Tab3Presenter getTab3Presenter() {
    return new Tab3Presenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern as the other getters: a new presenter wrapping the DataManager fetched from the
   * AppComponent at the time of the call.
   */
  private MySpellGroupFragmentPresenter getMySpellGroupFragmentPresenter() {
    return new MySpellGroupFragmentPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ExchangeOrderGoodsPresenter getExchangeOrderGoodsPresenter() {
    return new ExchangeOrderGoodsPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private MyOrderFragmentPresenter getMyOrderFragmentPresenter() {
    return new MyOrderFragmentPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private GroupReward1Presenter getGroupReward1Presenter() {
    return new GroupReward1Presenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The two bank-card record getters build separate presenter types, so the two record fragments
   * never share one presenter.
   */
  private BankCardChargeRecord1Presenter getBankCardChargeRecord1Presenter() {
    return new BankCardChargeRecord1Presenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private BankCardChargeRecord2Presenter getBankCardChargeRecord2Presenter() {
    return new BankCardChargeRecord2Presenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private WithdrawalRecordOnePresenter getWithdrawalRecordOnePresenter() {
    return new WithdrawalRecordOnePresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only LifeFragment uses this getter.
   */
  private LifePresenter getLifePresenter() {
    return new LifePresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by LifeNewFragment, LifeDirectChargeFragment and LifeCardFragment. Each call makes a
   * separate presenter, so those fragments never share presenter state.
   */
  private LifeNewPresenter getLifeNewPresenter() {
    return new LifeNewPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ExchangePresenter getExchangePresenter() {
    return new ExchangePresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private ExtensionPresenter getExtensionPresenter() {
    return new ExtensionPresenter(
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs after appComponent has been assigned. Only the Activity provider needs setup here,
   * because presenters are built on demand by the getters above.
   */
  private void initialize(final Builder builder) {
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
  }

  /**
   * Returns the Activity supplied through the FragmentModule.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload delegates to a private injector that returns the same instance. The
   * return value is dropped here.
   */
  @Override
  public void inject(Tab1Fragment tab1Fragment) {
    injectTab1Fragment(tab1Fragment);
  }

  @Override
  public void inject(Tab2Fragment tab2Fragment) {
    injectTab2Fragment(tab2Fragment);
  }

  @Override
  public void inject(Tab3Fragment tab3Fragment) {
    injectTab3Fragment(tab3Fragment);
  }

  @Override
  public void inject(MySpellGroupFragment mySpellGroupFragment) {
    injectMySpellGroupFragment(mySpellGroupFragment);
  }

  @Override
  public void inject(ExchangeOrderGoodsFragment exchangeOrderGoodsFragment) {
    injectExchangeOrderGoodsFragment(exchangeOrderGoodsFragment);
  }

  @Override
  public void inject(MyOrderFragment myOrderFragment) {
    injectMyOrderFragment(myOrderFragment);
  }

  @Override
  public void inject(GroupReward1Fragment groupReward1Fragment) {
    injectGroupReward1Fragment(groupReward1Fragment);
  }

  @Override
  public void inject(GroupReward2Fragment groupReward2Fragment) {
    injectGroupReward2Fragment(groupReward2Fragment);
  }

  @Override
  public void inject(BankCardChargeRecord1Fragment bankCardChargeRecord1Fragment) {
    injectBankCardChargeRecord1Fragment(bankCardChargeRecord1Fragment);
  }

  @Override
  public void inject(BankCardChargeRecord2Fragment bankCardChargeRecord2Fragment) {
    injectBankCardChargeRecord2Fragment(bankCardChargeRecord2Fragment);
  }

  @Override
  public void inject(WithdrawalRecordOneFragment withdrawalRecordOneFragment) {
    injectWithdrawalRecordOneFragment(withdrawalRecordOneFragment);
  }

  @Override
  public void inject(LifeFragment lifeFragment) {
    injectLifeFragment(lifeFragment);
  }

  @Override
  public void inject(LifeNewFragment lifeNewFragment) {
    injectLifeNewFragment(lifeNewFragment);
  }

  @Override
  public void inject(ExchangeFragment exchangeFragment) {
    injectExchangeFragment(exchangeFragment);
  }

  @Override
  public void inject(LifeDirectChargeFragment lifeDirectChargeFragment) {
    injectLifeDirectChargeFragment(lifeDirectChargeFragment);
  }

  @Override
  public void inject(LifeCardFragment lifeCardFragment) {
    injectLifeCardFragment(lifeCardFragment);
  }

  @Override
  public void inject(Tab2NewFragment tab2NewFragment) {
    injectTab2NewFragment(tab2NewFragment);
  }

  @Override
  public void inject(ExtensionFragment extensionFragment) {
    injectExtensionFragment(extensionFragment);
  }

  /**
   * Presenter first, then DataManager. getDataManager is called twice per injection, once inside
   * getTab1Presenter and once here, and both calls go through the same null check. With an
   * unscoped AppComponent, the presenter and the fragment could therefore hold different
   * DataManager objects.
   */
  private Tab1Fragment injectTab1Fragment(Tab1Fragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getTab1Presenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private Tab2Fragment injectTab2Fragment(Tab2Fragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getTab2Presenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two-step injection as above. The presenter is a new Tab3Presenter, and the DataManager
   * field is set from a second getDataManager call.
   */
  private Tab3Fragment injectTab3Fragment(Tab3Fragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getTab3Presenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MySpellGroupFragment injectMySpellGroupFragment(MySpellGroupFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getMySpellGroupFragmentPresenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * If getDataManager returns null, the first NullPointerException comes from the presenter
   * getter, before any field on the fragment is assigned.
   */
  private ExchangeOrderGoodsFragment injectExchangeOrderGoodsFragment(ExchangeOrderGoodsFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getExchangeOrderGoodsPresenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyOrderFragment injectMyOrderFragment(MyOrderFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getMyOrderFragmentPresenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GroupReward1Fragment injectGroupReward1Fragment(GroupReward1Fragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getGroupReward1Presenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GroupReward2Fragment injectGroupReward2Fragment(GroupReward2Fragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getGroupReward1Presenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The fragment is mutated in place: injectMPresenter and injectMDataManager write fields on this
   * instance, and the same reference is returned.
   */
  private BankCardChargeRecord1Fragment injectBankCardChargeRecord1Fragment(BankCardChargeRecord1Fragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBankCardChargeRecord1Presenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BankCardChargeRecord2Fragment injectBankCardChargeRecord2Fragment(BankCardChargeRecord2Fragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getBankCardChargeRecord2Presenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * As with the other injectors, the presenter field is always assigned before the DataManager
   * field.
   */
  private WithdrawalRecordOneFragment injectWithdrawalRecordOneFragment(WithdrawalRecordOneFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getWithdrawalRecordOnePresenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LifeFragment injectLifeFragment(LifeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getLifePresenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LifeNewFragment injectLifeNewFragment(LifeNewFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getLifeNewPresenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ExchangeFragment injectExchangeFragment(ExchangeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getExchangePresenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Receives a LifeNewPresenter via the shared getter, not a type of its own.
   */
  private LifeDirectChargeFragment injectLifeDirectChargeFragment(LifeDirectChargeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getLifeNewPresenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LifeCardFragment injectLifeCardFragment(LifeCardFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getLifeNewPresenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injected with a Tab2Presenter built by the same getter that Tab2Fragment uses.
   */
  private Tab2NewFragment injectTab2NewFragment(Tab2NewFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getTab2Presenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Last of the injectors; it follows the same presenter-then-DataManager order as the rest.
   */
  private ExtensionFragment injectExtensionFragment(ExtensionFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, getExtensionPresenter());
    BaseMvpFragment_MembersInjector.injectMDataManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both inputs are mandatory and have no defaults. build throws IllegalStateException naming the
   * missing type if either setter was never called.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException, so build only has to detect setters that
     * were skipped.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * The AppComponent must already be fully built, because the presenter getters call
     * getDataManager on it at injection time.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
