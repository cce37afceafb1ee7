/*
 * Builds the application-wide object graph. The Builder collects a required AppModule and an
 * optional HttpModule, and the constructor wires a chain of providers from them in initialize.
 * HTTP objects flow from the OkHttp builder to a client, then the Retrofit builder and client make
 * two Retrofit instances, then the CommonApi and OtherApi services, then RetrofitHelper and
 * HttpHelper. HttpHelper, DBHelper and PreferencesHelper in turn feed DataManager. Most providers
 * are wrapped in DoubleCheck, so each component instance creates those objects at most once,
 * lazily on the first get().
 */
package com.ixvovia.dagger.di.component;

import com.ixvovia.AppApplication;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.dagger.db.DBHelper;
import com.ixvovia.dagger.db.RealmHelper;
import com.ixvovia.dagger.db.RealmHelper_Factory;
import com.ixvovia.dagger.di.module.AppModule;
import com.ixvovia.dagger.di.module.AppModule_ProvideApplicationContextFactory;
import com.ixvovia.dagger.di.module.AppModule_ProvideDBHelperFactory;
import com.ixvovia.dagger.di.module.AppModule_ProvideDataManagerFactory;
import com.ixvovia.dagger.di.module.AppModule_ProvideHttpHelperFactory;
import com.ixvovia.dagger.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.ixvovia.dagger.di.module.HttpModule;
import com.ixvovia.dagger.di.module.HttpModule_ProvideClientFactory;
import com.ixvovia.dagger.di.module.HttpModule_ProvideCommonRetrofitFactory;
import com.ixvovia.dagger.di.module.HttpModule_ProvideCommonServiceFactory;
import com.ixvovia.dagger.di.module.HttpModule_ProvideGankServiceFactory;
import com.ixvovia.dagger.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.ixvovia.dagger.di.module.HttpModule_ProvideOtherRetrofitFactory;
import com.ixvovia.dagger.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.ixvovia.dagger.http.HttpHelper;
import com.ixvovia.dagger.http.RetrofitHelper;
import com.ixvovia.dagger.http.RetrofitHelper_Factory;
import com.ixvovia.dagger.prefs.ImplPreferencesHelper;
import com.ixvovia.dagger.prefs.ImplPreferencesHelper_Factory;
import com.ixvovia.dagger.prefs.PreferencesHelper;
import com.ixvovia.http.api.CommonApi;
import com.ixvovia.http.api.OtherApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("ALL")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized by DoubleCheck, so getContext returns the same AppApplication for the life of this
   * component.
   */
  private Provider<AppApplication> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideCommonRetrofitProvider;

  private Provider<CommonApi> provideCommonServiceProvider;

  private Provider<Retrofit> provideOtherRetrofitProvider;

  private Provider<OtherApi> provideGankServiceProvider;

  /**
   * This factory is not memoized, so each get() builds a new RetrofitHelper. In this class it is
   * read only by the memoized provideHttpHelperProvider, so in practice one is made per component.
   */
  private RetrofitHelper_Factory retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<DBHelper> provideDBHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields it is given at the moment it is
   * created. A provider must therefore be assigned before any line that passes it on. Otherwise
   * its dependant would capture null and fail on its first get().
   */
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider));
    // Both Retrofit instances are built from the same memoized Retrofit.Builder and OkHttpClient
    // providers, so the common and other APIs share one client.
    this.provideCommonRetrofitProvider =
        DoubleCheck.provider(
			HttpModule_ProvideCommonRetrofitFactory.create(builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideCommonServiceProvider =
        DoubleCheck.provider(
			HttpModule_ProvideCommonServiceFactory.create(builder.httpModule, provideCommonRetrofitProvider));
    this.provideOtherRetrofitProvider =
        DoubleCheck.provider(
			HttpModule_ProvideOtherRetrofitFactory.create(builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideGankServiceProvider =
        DoubleCheck.provider(
			HttpModule_ProvideGankServiceFactory.create(builder.httpModule, provideOtherRetrofitProvider));
    this.retrofitHelperProvider =
        RetrofitHelper_Factory.create(
			provideCommonServiceProvider, provideGankServiceProvider);
    this.provideHttpHelperProvider =
        DoubleCheck.provider(AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));
    // RealmHelper_Factory and ImplPreferencesHelper_Factory are unscoped. The DoubleCheck around
    // each module method still limits this to one DBHelper and one PreferencesHelper per
    // component.
    this.provideDBHelperProvider =
        DoubleCheck.provider(AppModule_ProvideDBHelperFactory.create(builder.appModule, RealmHelper_Factory.create()));
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(AppModule_ProvidePreferencesHelperFactory.create(builder.appModule, ImplPreferencesHelper_Factory.create()));
    // Assigned last because it depends on the three helper providers set just above.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
			AppModule_ProvideDataManagerFactory.create(
			builder.appModule, provideHttpHelperProvider, provideDBHelperProvider, providePreferencesHelperProvider));
  }

  @Override
  public AppApplication getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  /**
   * Builds a fresh RetrofitHelper on every call, but from the memoized API providers, so every
   * returned helper holds the same CommonApi and OtherApi instances.
   */
  @Override
  public RetrofitHelper retrofitHelper() {
    return new RetrofitHelper(provideCommonServiceProvider.get(), provideGankServiceProvider.get());
  }

  /**
   * Returns a new, unmemoized instance on every call, as preferencesHelper below also does.
   */
  @Override
  public RealmHelper realmHelper() {
    return new RealmHelper();
  }

  @Override
  public ImplPreferencesHelper preferencesHelper() {
    return new ImplPreferencesHelper();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {
    }

    /**
     * AppModule is mandatory, and build throws IllegalStateException if it was never set. A
     * missing HttpModule is instead replaced by a default-constructed one.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null right away, so a null module fails here with NullPointerException rather than
     * at build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
