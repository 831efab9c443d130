// Stand-in for Huawei IAP's InAppPurchaseData: reads the purchase JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final String purchaseToken;
    private final int purchaseState;

    public InAppPurchaseData(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        // Reads only two fields; the HMS class parses many more from the JSON.
        purchaseToken = json.optString("purchaseToken", null);
        purchaseState = json.optInt("purchaseState", Integer.MIN_VALUE);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
