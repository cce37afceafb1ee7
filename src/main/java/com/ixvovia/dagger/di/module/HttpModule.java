/*
 * Builds the HTTP stack: an OkHttpClient with 15-second timeouts, and two Retrofit instances told
 * apart by the CommonUrl and OtherUrl qualifiers, from which the CommonApi and OtherApi services
 * are created. Dagger resolves the chain of builder, client, Retrofit and service, and each is
 * @Singleton, so each is made once per component. Both Retrofits go through createRetrofit with
 * the base_url string resource, RxJava2 call adapters and Gson conversion.
 */
package com.ixvovia.dagger.di.module;

import com.ixvovia.R;
import com.ixvovia.dagger.di.qualifier.CommonUrl;
import com.ixvovia.dagger.di.qualifier.OtherUrl;
import com.ixvovia.http.api.CommonApi;
import com.ixvovia.http.api.OtherApi;
import com.ixvovia.utils.Utils;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack: one OkHttpClient and two Retrofits (CommonApi, OtherApi). The backend's base
 * URL is the one setting string resource base_url (res/values/config.xml).
 */
@Module
public class HttpModule {

    /**
     * Applies to connect, read and write separately, so a whole request can take longer than 15
     * seconds in total.
     */
    private static final int TIMEOUT_SECONDS = 15;

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        return builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    @Singleton
    @Provides
    @CommonUrl
    Retrofit provideCommonRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Reads base_url through Utils.getContext(), so that context must be available when this
        // Retrofit is first requested.
        return createRetrofit(builder, client, Utils.getContext().getString(R.string.base_url));
    }

    @Singleton
    @Provides
    CommonApi provideCommonService(@CommonUrl Retrofit retrofit) {
        return retrofit.create(CommonApi.class);
    }

    @Singleton
    @Provides
    @OtherUrl
    Retrofit provideOtherRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, Utils.getContext().getString(R.string.base_url));
    }

    @Singleton
    @Provides
    OtherApi provideGankService(@OtherUrl Retrofit retrofit) {
        return retrofit.create(OtherApi.class);
    }

    /**
     * RxJava2CallAdapterFactory lets service methods return RxJava 2 types, and
     * GsonConverterFactory maps JSON bodies to and from objects.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String url) {
        return builder.baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
