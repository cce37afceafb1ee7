package com.ixvovia.dagger.http;

import com.ixvovia.http.api.CommonApi;

/**
 * The network side of DataManager: the Retrofit service of the backend.
 */
public interface HttpHelper {

    /**
     * This is the only service reachable through this interface; OtherApi has no getter.
     */
    CommonApi getCommonApi();
}
