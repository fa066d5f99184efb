/*
 * Reads only resultStatus out of Alipay's raw result map.
 */
package com.pritedor.jwj.data.entity;

import java.util.Map;

/**
 * What Alipay's pay call answers: resultStatus "9000" is paid, "6001" cancelled by the user.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null. A map without the key also gives null, so a null
        // status is neither paid nor cancelled.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
