/*
 * Runs a shop screen built on BillingManager. Setup needs a network connection; with one, it wires
 * the product list, builds billing with a default SKU from the launching intent, and queries the
 * inventory to fill the list through PurchaseListAdapter. Tapping a row starts the purchase flow
 * for that row's price. When the flow ends, the inventory is queried again with the new purchase
 * added, so the list shows it. Without a connection, a notice is shown instead.
 */
package com.solnelin.pianocompanionengine;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import com.solnelin.pianocompanion.R;

import com.solnelin.pianocompanionengine.services.TrialManager;

import java.util.Locale;

import app.net.BillingResult;
import app.net.Inventory;
import app.net.TransactionDetails;
import app.net.TransactionPrice;

/**
 * Shop screen that lists products from BillingManager. Billing and the list are only set up when
 * a network connection is present.
 */
public class PurchaseActivity extends BaseActivity implements MenuItem.OnMenuItemClickListener, BillingHelper.OnSetupFinishedListener {
    /**
     * Cleared in onDestroy. The inventory callback checks it so no adapter is built after the
     * screen is gone.
     */
    Context activityContext = this;
    ListView productList;
    TextView messageView;
    ProgressBar loadingIndicator;
    BillingManager billing;
    /**
     * Taken from the launching intent's "defaultSku" extra and passed to the list adapter.
     */
    String defaultSku;

    BaseDialog2 dialog;

    /**
     * Registers billing as the activity's result handler and this activity as its setup listener,
     * which leads to onSetupFinished.
     */
    private void initBilling(String sku) {
        this.defaultSku = sku;
        billing = new BillingManager(this);
        setResultHandler(billing);
        billing.setSetupListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem whyProItem = menu.add(R.string.why_pro).setOnMenuItemClickListener(this);
        whyProItem.setTitle(R.string.why_pro);
        whyProItem.setIcon(IconProvider.createBoldIcon(iconSize()));
        MenuItemCompat.setShowAsAction(whyProItem, MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    /**
     * Detaches the setup listener and drops billing and the context, so later callbacks find null
     * state.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null)
            dialog.dismiss();
        if (billing != null) {
            billing.setSetupListener((BillingHelper.OnSetupFinishedListener) null);
            billing = null;
        }
        activityContext = null;
    }


    /**
     * Opens the help page with the SDK and language as query values. If no activity handles that
     * intent, it retries with an explicit html type and the browsable category.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        AnalyticsHelper.getInstance().logEvent("Purchases", "Why Pro Button");
        String url = "http://blog.example/faq/pianocompanion/general/why-upgrade-to-pro/?utm_source=pianocompanion-android&utm_medium=products&utm_campaign=" + Build.VERSION.SDK + "&lang=" + Locale.getDefault().getLanguage();
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException ex) {
            i = new Intent("android.intent.action.VIEW");
            i.setDataAndType(Uri.parse(url), "text/html");
            i.addCategory(Intent.CATEGORY_BROWSABLE);
            AnalyticsHelper.getInstance().logEvent("Purchases", "Intent with browsable category");
            startActivity(i);
        }
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        AnalyticsHelper.getInstance().logScreenView("Purchases");
        TrialManager theory = AppServices.getInstance().getTheory();

        setTitle(R.string.shop);

        // List view

        setContentView(R.layout.purchases);
        // Views are looked up only after setContentView, which they need.
        setupToolbar(true);
        messageView = this.findViewById(R.id.lMessage);
        loadingIndicator = this.findViewById(R.id.pbActivityIndicator);
        boolean b = isNetworkConnected();
        if (b) {


            productList = this.findViewById(R.id.lvProducts);
            productList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Adapter items are TransactionPrice objects, and their SKU tags the analytics
                    // events.
                    final TransactionPrice tp = (TransactionPrice) productList.getAdapter().getItem(i);
                    final String sku = tp.getSku();

                    AnalyticsHelper.getInstance().logEvent("Purchases", "purchase.started." + sku);

                    billing.launchPurchaseFlow((Activity) activityContext, tp, new BillingHelper.OnPurchaseFinishedListener() {

                        @Override
                        public void onPurchaseFinished(BillingResult result, Inventory inv, TransactionDetails info) {
                            // Passes the purchase details on, so the reloaded inventory includes
                            // them even if the query does not yet report the purchase.
                            loadingIndicator.setVisibility(View.GONE);
                            loadProducts(info);
                            AnalyticsHelper.getInstance().logEvent("Purchases", "purchase.success");
                            AnalyticsHelper.getInstance().logEvent("Purchases", "purchase.success." + sku);
                        }
                    });

                }
            });
            if (getIntent() != null)
                initBilling(getIntent().getStringExtra("defaultSku"));
            loadProducts(null);

        } else {
            this.findViewById(R.id.noConnectionLayout).setVisibility(View.VISIBLE);
            messageView.setCompoundDrawablesWithIntrinsicBounds(null, IconProvider.createFlippedBlackIcon(iconSize()), null, null);
            loadingIndicator.setVisibility(View.GONE);
            AnalyticsHelper.getInstance().logEvent("Purchases", "purchase.NoConnection");
        }


    }


    /**
     * Shows the indicator until the query returns. On failure the message is shown and the list is
     * left unchanged.
     */
    private void loadProducts(final TransactionDetails successfulPurchase) {
        loadingIndicator.setVisibility(View.VISIBLE);
        billing.queryInventory(true, new BillingHelper.OnPurchaseFinishedListener() {

            @Override
            public void onPurchaseFinished(BillingResult result, Inventory inv, TransactionDetails info) {


                loadingIndicator.setVisibility(View.GONE);
                if (result.isFailure()) {
                    messageView.setText(result.getMessage());
                    messageView.setVisibility(View.VISIBLE);
                    return;
                }
                AnalyticsHelper.getInstance().logObjectEvent(this, "purchase.experiment.2");


                AnalyticsHelper.getInstance().logObjectEvent(this, "purchase.list");
                // Adds the just-finished purchase before the adapter is built from the inventory.
                if (successfulPurchase != null) {
                    inv.addPurchase(successfulPurchase);
                }
                if (activityContext != null) {

                    // Each successful load counts as one display of the payment list.
                    productList.setAdapter(new PurchaseListAdapter(activityContext, R.layout.row, inv, defaultSku));
                    Settings2.getInstance().incrementPaymentShown();
                    AnalyticsHelper.getInstance().updateUserProperties();
                }
            }
        });
    }

    /**
     * Opens the default store without examining the setup result.
     */
    @Override
    public void onSetupFinished(BillingResult result) {
        MainMenuActivity.Companion.openDefaultStore(this);
    }

}
