/*
 * Binds app-wide singletons: the Application, each helper interface to its concrete class, and a
 * DataManager built from the three interfaces. provideHttpHelper, provideDBHelper and
 * providePreferencesHelper each just return the implementation Dagger injects, so DataManager sees
 * only the interfaces.
 */
package com.ixvovia.dagger.di.module;

import com.ixvovia.AppApplication;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.dagger.db.DBHelper;
import com.ixvovia.dagger.db.RealmHelper;
import com.ixvovia.dagger.http.HttpHelper;
import com.ixvovia.dagger.http.RetrofitHelper;
import com.ixvovia.dagger.prefs.ImplPreferencesHelper;
import com.ixvovia.dagger.prefs.PreferencesHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide bindings: the Application and the DataManager with its three helpers.
 */
@Module
public class AppModule {

    private final AppApplication application;

    public AppModule(AppApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    AppApplication provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    DBHelper provideDBHelper(RealmHelper realmHelper) {
        return realmHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, DBHelper dbHelper, PreferencesHelper preferencesHelper) {
        return new DataManager(httpHelper, dbHelper, preferencesHelper);
    }
}
