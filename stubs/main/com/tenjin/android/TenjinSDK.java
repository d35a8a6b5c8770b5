// Stand-in for the Tenjin attribution SDK (not served by any registry): connect and transaction
// are kept in memory, nothing is sent anywhere.
package com.tenjin.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TenjinSDK {
    private static TenjinSDK instance;

    private final String apiKey;
    private boolean connected;
    private final List<String> transactions = new ArrayList<>();

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK(apiKey);
        }
        return instance;
    }

    public void connect() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * purchaseData and dataSignature are dropped in this stub, whereas the Tenjin SDK sends them
     * with the purchase event.
     */
    public synchronized void transaction(String productName, String currencyCode, int quantity, double unitPrice,
                                         String purchaseData, String dataSignature) {
        transactions.add(productName + " " + quantity + " x " + unitPrice + " " + currencyCode);
    }

    public synchronized List<String> getTransactions() {
        return new ArrayList<>(transactions);
    }
}
