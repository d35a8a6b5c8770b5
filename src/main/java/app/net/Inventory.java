/*
 * Collects the SKU details and purchases of a billing query in two insertion-ordered maps keyed by
 * SKU, and serves them through PurchaseCatalog. Adding an entry whose SKU is already present
 * replaces the stored object but keeps its original place in the order.
 */
package app.net;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Prices and purchases returned by a billing query, keyed by SKU.
 */
public class Inventory implements PurchaseCatalog {
    /**
     * getAllSkus and getPrices build a fresh list on each call, so callers can change it without
     * touching this map.
     */
    private final Map<String, TransactionPrice> prices = new LinkedHashMap<>();
    private final Map<String, TransactionDetails> purchases = new LinkedHashMap<>();

    public void add(TransactionPrice price) {
        prices.put(price.getSku(), price);
    }

    public void add(TransactionDetails purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public void addPurchase(TransactionDetails purchase) {
        add(purchase);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public TransactionDetails getPurchase(String sku) {
        return purchases.get(sku);
    }

    public List<TransactionPrice> getAllSkus() {
        return new ArrayList<>(prices.values());
    }

    @Override
    public List<TransactionPrice> getPrices() {
        return getAllSkus();
    }

    @Override
    public boolean isPurchased(String sku) {
        return hasPurchase(sku);
    }
}
