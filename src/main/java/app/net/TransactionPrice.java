/*
 * Parses one SKU details JSON in the constructor into final fields and keeps the raw text, which
 * getOriginalJson returns. Absent keys read as empty strings or 0. Unparsable text throws
 * IllegalArgumentException wrapping the JSONException.
 */
package app.net;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product on sale, read from the store's SKU details JSON, which it keeps for the purchase flow.
 */
public class TransactionPrice {
    private final String originalJson;
    private final String sku;
    private final String type;
    private final String price;
    private final long priceAmountMicros;
    private final String priceCurrency;
    private final String name;
    private final String description;

    public TransactionPrice(String originalJson) {
        this.originalJson = originalJson;
        try {
            JSONObject json = new JSONObject(originalJson);
            sku = json.optString("productId");
            type = json.optString("type");
            // Kept as the string it arrives in; nothing here derives it from the micros value.
            price = json.optString("price");
            // The amount is in millionths of the currency unit and is held as a long, so no
            // rounding happens until getPriceNumber.
            priceAmountMicros = json.optLong("price_amount_micros");
            priceCurrency = json.optString("price_currency_code");
            name = json.optString("title");
            description = json.optString("description");
        } catch (JSONException e) {
            throw new IllegalArgumentException("Bad SKU details: " + originalJson, e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Returns the same value as getSku.
     */
    public String getId() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Divides by a million in floating point. 1990000 micros gives 1.99, and 0, the value when
     * price_amount_micros is absent, gives 0.0.
     */
    public double getPriceNumber() {
        return priceAmountMicros / 1000000.0;
    }

    public double getPriceAmount() {
        return getPriceNumber();
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
