// Stand-in for the Alipay SDK (billing): there is no Alipay app or server, so no payment is ever
// made. payV2 answers as Alipay does when the user cancels: resultStatus "6001" (never "9000",
// paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @return the result map with keys resultStatus, memo and result
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
