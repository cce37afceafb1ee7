/*
 * Implements HttpHelper by holding the CommonApi and OtherApi services passed to its constructor
 * and returning the CommonApi from getCommonApi.
 */
package com.ixvovia.dagger.http;

import com.ixvovia.http.api.CommonApi;
import com.ixvovia.http.api.OtherApi;

import javax.inject.Inject;

public class RetrofitHelper implements HttpHelper {

    private final CommonApi mCommonApi;
    private final OtherApi mOtherApi;

    @Inject
    public RetrofitHelper(CommonApi commonApi, OtherApi otherApi) {
        this.mCommonApi = commonApi;
        this.mOtherApi = otherApi;
    }

    @Override
    public CommonApi getCommonApi() {
        return mCommonApi;
    }
}
