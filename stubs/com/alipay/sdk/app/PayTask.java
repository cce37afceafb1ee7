// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (no registry serves it). The payment
// service is not rebuilt here: every payment comes back unpaid, unless a test has called
// setPaidForTestsOnly(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidForTestsOnly;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: makes the following payV2 calls answer paid ("9000") instead of unpaid.
     */
    public static void setPaidForTestsOnly(boolean paid) {
        paidForTestsOnly = paid;
    }

    /**
     * Answers with the keys resultStatus, result and memo: "6001" (not paid) with a memo saying
     * why, or "9000" with the order string as result when a test has set it to pay.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTestsOnly) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "Payment service not available in this build: not paid");
        }
        return result;
    }
}
