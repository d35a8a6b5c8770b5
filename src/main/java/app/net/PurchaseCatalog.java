package app.net;

import java.util.List;

/**
 * Products on sale with their prices, and which of them the user owns.
 */
public interface PurchaseCatalog {
    List<TransactionPrice> getPrices();

    boolean isPurchased(String sku);
}
