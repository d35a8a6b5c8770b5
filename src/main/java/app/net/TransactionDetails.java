/*
 * Parses the purchase JSON once, in the constructor, into final fields, and keeps the raw JSON and
 * its signature unchanged beside them; that pair is what SignatureVerifier.verify takes as
 * signedData and signature. Malformed JSON comes out as an unchecked IllegalArgumentException that
 * wraps the JSONException.
 */
package app.net;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase, read from the store's purchase JSON, with the signature that signs that JSON.
 */
public class TransactionDetails {
    private final String itemType;
    private final String originalJson;
    private final String signature;
    private final String orderId;
    private final String sku;
    private final String token;
    private final long purchaseTime;
    private final int purchaseState;

    public TransactionDetails(String itemType, String originalJson, String signature) {
        this.itemType = itemType;
        this.originalJson = originalJson;
        this.signature = signature;
        try {
            JSONObject json = new JSONObject(originalJson);
            // optString yields an empty string, not null, when a key is absent, and the same holds
            // for the string fields below.
            orderId = json.optString("orderId");
            // Newer purchase JSON lists its products under "productIds".
            JSONArray ids = json.optJSONArray("productIds");
            // The first entry of a non-empty productIds array wins. An empty or missing array
            // falls back to productId, so {"productIds":[],"productId":"x"} reads "x".
            sku = ids != null && ids.length() > 0 ? ids.getString(0) : json.optString("productId");
            // "token" is preferred. Without it the value of "purchaseToken" is used, and an empty
            // string when neither key is present.
            token = json.optString("token", json.optString("purchaseToken"));
            // A missing purchaseTime or purchaseState reads as 0.
            purchaseTime = json.optLong("purchaseTime");
            purchaseState = json.optInt("purchaseState");
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad purchase data: " + originalJson, e);
        }
    }

    public String getItemType() {
        return itemType;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
