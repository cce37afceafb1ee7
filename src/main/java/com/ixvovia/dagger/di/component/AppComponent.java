/*
 * Application-wide Dagger component built from AppModule and HttpModule; @Singleton bindings live
 * as long as it does. Its five provision methods are the only bindings a dependent component such
 * as ActivityComponent can use.
 */
package com.ixvovia.dagger.di.component;

import com.ixvovia.AppApplication;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.dagger.db.RealmHelper;
import com.ixvovia.dagger.di.module.AppModule;
import com.ixvovia.dagger.di.module.HttpModule;
import com.ixvovia.dagger.http.RetrofitHelper;
import com.ixvovia.dagger.prefs.ImplPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 用DataManager统一管理数据，包括 :Preference\realm\retrofit
 */
@Component(modules = {AppModule.class, HttpModule.class })
@Singleton
public interface AppComponent {

    AppApplication getContext();  // 提供App的Context

    DataManager getDataManager(); //数据中心

    RetrofitHelper retrofitHelper(); //提供http的帮助类

    ImplPreferencesHelper preferencesHelper(); //存储配置文件  SharedPreferences

    RealmHelper realmHelper(); //提供数据库帮助类   Realm
}
