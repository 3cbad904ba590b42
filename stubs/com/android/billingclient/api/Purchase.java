/* Stand-in for Google Play Billing's Purchase: reads its fields from the purchase JSON it is built with. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public List<String> getProducts() {
        List<String> ids = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) for (int i = 0; i < array.length(); i++) ids.add(array.optString(i));
        else if (json.has("productId")) ids.add(json.optString("productId"));
        return ids;
    }

    public String getPurchaseToken() { return json.optString("purchaseToken", json.optString("token")); }

    public String getOrderId() { return json.optString("orderId", null); }

    public int getQuantity() { return json.optInt("quantity", 1); }

    public long getPurchaseTime() { return json.optLong("purchaseTime"); }

    public boolean isAcknowledged() { return json.optBoolean("acknowledged", true); }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }
}
