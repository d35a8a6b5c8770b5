/*
 * Robolectric stand-in for the app store's billing service behind Play Billing (the store is not
 * on this machine). BillingClient.newBuilder(context)...build() gives a Store of its own: it
 * connects, answers SKU-details queries with each product's title and price from a catalogue file,
 * reports no purchases, and ends every purchase flow unpaid (USER_CANCELED). The catalogue is the
 * file named by -Dbilling.catalog, by default src/test/resources/billing-catalog.properties
 * (key=value lines: <sku>.title, <sku>.price as the store shows it, <sku>.currency). Only a test
 * may make it report a purchase, by adding SKUs to ownedSkus, and empties it again when done.
 */
package com.solnelin.pianocompanionengine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

@Implements(BillingClient.Builder.class)
public class ShadowBillingClientBuilder {
    public static final String CATALOG_PROPERTY = "billing.catalog";

    /** In-app SKUs the user owns. The store never adds to it; only a test does. */
    public static final Set<String> ownedSkus = Collections.synchronizedSet(new LinkedHashSet<String>());

    @RealObject
    private BillingClient.Builder realBuilder;
    private PurchasesUpdatedListener listener;

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return realBuilder;
    }

    /**
     * Unlike the library's Builder, which rejects a build without a purchases listener or without
     * enablePendingPurchases, this one builds a Store in any case.
     */
    @Implementation
    protected BillingClient build() {
        return new Store(listener);
    }

    /** The client: answers arrive on the main thread, as the library delivers them. */
    static class Store extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private boolean ready;

        Store(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        @Override
        public void startConnection(final BillingClientStateListener stateListener) {
            // isReady turns true at once, before the posted setup callback runs; with the library
            // it does so only once the billing service has connected.
            ready = true;
            main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public int getConnectionState() {
            return ready ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Every feature is reported supported, where the library answers per feature and may
            // give FEATURE_NOT_SUPPORTED.
            return result(BillingResponseCode.OK, "");
        }

        /** The asked SKUs that the catalogue lists, in the order asked; others are left out. */
        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener skuListener) {
            final List<SkuDetails> details = new ArrayList<>();
            BillingResult answer = result(BillingResponseCode.OK, "");
            Properties catalog = new Properties();
            String path = System.getProperty(CATALOG_PROPERTY, "src/test/resources/billing-catalog.properties");
            try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                catalog.load(reader);
                for (String sku : params.getSkusList()) {
                    String title = catalog.getProperty(sku + ".title");
                    if (title != null) {
                        String price = catalog.getProperty(sku + ".price", "");
                        // The micros are parsed from the shown price text rather than given by a
                        // store: a price of 1.99 gives 1990000.
                        String amount = price.replaceAll("[^0-9.]", "");
                        details.add(new SkuDetails(new JSONObject().put("productId", sku)
                                .put("type", params.getSkuType()).put("title", title).put("price", price)
                                .put("price_amount_micros", amount.isEmpty() ? 0 : new BigDecimal(amount).movePointRight(6).longValue())
                                .put("price_currency_code", catalog.getProperty(sku + ".currency", "")).toString()));
                    }
                }
            } catch (IOException | JSONException e) {
                answer = result(BillingResponseCode.ERROR, e.getMessage());
            }
            final BillingResult reply = answer;
            main.post(() -> skuListener.onSkuDetailsResponse(reply, details));
        }

        @Override
        public Purchase.PurchasesResult queryPurchases(String skuType) {
            // Neither this nor querySkuDetailsAsync checks ready, so both answer OK before
            // startConnection, where the library gives SERVICE_DISCONNECTED; each purchase here
            // has an empty signature.
            List<Purchase> purchases = new ArrayList<>();
            if (SkuType.INAPP.equals(skuType)) {
                synchronized (ownedSkus) {
                    for (String sku : ownedSkus) {
                        try {
                            purchases.add(new Purchase(new JSONObject().put("productId", sku).put("purchaseToken", "token-" + sku)
                                    .put("purchaseState", 1).put("acknowledged", true).toString(), ""));
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), purchases);
        }

        /** Opens no store screen: the flow ends at once as the user cancelling it, unpaid. */
        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Cancelled"), null));
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
            // This and the four methods below throw instead of answering through their listener as
            // the library does.
            throw new UnsupportedOperationException("The store stand-in sells nothing to acknowledge");
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
            throw new UnsupportedOperationException("Not used by the app");
        }

        @Override
        public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params, PriceChangeConfirmationListener priceListener) {
            throw new UnsupportedOperationException("Not used by the app");
        }

        @Override
        public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
            throw new UnsupportedOperationException("Not used by the app");
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
            throw new UnsupportedOperationException("Not used by the app");
        }
    }
}
