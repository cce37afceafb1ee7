/*
 * Declares the fragment-level injection graph: a component scoped with FragmentScope that draws
 * bindings from FragmentModule and from whatever AppComponent exposes. It fills the injectable
 * members of the eighteen listed fragment types. A fragment obtains this component and calls the
 * matching inject overload, after which its fields are set, while the Activity accessor hands that
 * binding to any code holding the component.
 */
package com.ixvovia.dagger.di.component;

import android.app.Activity;

import com.ixvovia.dagger.di.module.FragmentModule;
import com.ixvovia.dagger.di.scope.FragmentScope;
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

import dagger.Component;

/**
 * Bindings marked FragmentScope are shared within one component instance only, and AppComponent
 * bindings are reachable here only if AppComponent exposes them.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Provision method: the Activity has to be bound by FragmentModule or exposed by AppComponent
     * for this graph to compile.
     */
    Activity getActivity();
    /**
     * Each overload takes the concrete fragment type because member injection is resolved per
     * declared type, so a fragment type not listed here cannot be injected through this component.
     */
    void inject(Tab1Fragment fragment);
    void inject(Tab2Fragment fragment);
    void inject(Tab2NewFragment fragment);
    void inject(Tab3Fragment fragment);
    void inject(MySpellGroupFragment fragment);
    void inject(MyOrderFragment fragment);
    void inject(GroupReward1Fragment fragment);
    void inject(GroupReward2Fragment fragment);
    void inject(ExchangeOrderGoodsFragment fragment);
    void inject(ExchangeFragment fragment);
    void inject(ExtensionFragment fragment);
    void inject(WithdrawalRecordOneFragment fragment);
    void inject(BankCardChargeRecord2Fragment fragment);
    void inject(BankCardChargeRecord1Fragment fragment);
    void inject(LifeFragment fragment);
    void inject(LifeNewFragment fragment);
    void inject(LifeDirectChargeFragment fragment);
    void inject(LifeCardFragment fragment);
}
