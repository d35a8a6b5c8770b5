/*
 * Renders each TransactionPrice of a PurchaseCatalog as a row with a name, a plain-text
 * description and a price. Row views are reused through a holder stored in the view tag. For
 * prices above 0.01, a struck-through "old" price of twice the amount is shown. For SKUs the
 * catalog reports as purchased, a bought icon replaces the price and the buy button.
 */
package com.solnelin.pianocompanionengine;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelin.pianocompanion.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import app.net.PurchaseCatalog;
import app.net.TransactionPrice;

public class PurchaseListAdapter extends ArrayAdapter<TransactionPrice> {

    /**
     * Kept so that getView can ask the catalog, for each row, whether its SKU is already
     * purchased.
     */
    private PurchaseCatalog source;

    public PurchaseListAdapter(Context context, int resourceId, PurchaseCatalog source, String errorKey) {
        super(context, resourceId, source.getPrices());
        this.source = source;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PurchaseViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.purchase_row, parent, false);
            viewHolder = new PurchaseViewHolder();
            viewHolder.nameView = convertView.findViewById(R.id.tvName);
            viewHolder.descriptionView = convertView.findViewById(R.id.tvDescription);
            viewHolder.priceView = convertView.findViewById(R.id.tvPrice);
            viewHolder.oldPriceView = convertView.findViewById(R.id.tvNoRealPrice);
            // The strike-through flag is set once, when the row is inflated. Recycled rows keep
            // it, so it is not set again on rebind.
            viewHolder.oldPriceView.setPaintFlags(viewHolder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.boughtIcon = convertView.findViewById(R.id.ivBought);
            viewHolder.buyButton = convertView.findViewById(R.id.btnBuy);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PurchaseViewHolder) convertView.getTag();
        }
        TransactionPrice price = getItem(position);
        if (price != null) {
            viewHolder.nameView.setText(price.getName());
            // The HTML is parsed and then flattened with toString, so the tags are stripped and
            // the description shows as plain text.
            viewHolder.descriptionView.setText(Html.fromHtml(price.getDescription()).toString());
            viewHolder.priceView.setText(price.getPrice());
            // The old price is cleared first, so a recycled row does not keep the previous item's
            // old price when this item gets none.
            viewHolder.oldPriceView.setText("");
            double priceValue = price.getPriceAmount();
            if (priceValue > 0.01) {
                // A currency formatter with an empty symbol produces only the locale's number
                // format. For example, 1.99 in a US locale becomes "1.99", and the doubled value
                // becomes "3.98".
                DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
                DecimalFormatSymbols decimalFormatSymbols = formatter.getDecimalFormatSymbols();
                decimalFormatSymbols.setCurrencySymbol("");
                formatter.setDecimalFormatSymbols(decimalFormatSymbols);
                String initialPrice = formatter.format(priceValue);
                String oldPrice = formatter.format(priceValue * 2);
                // The old price is shown only when the formatted amount appears inside the store's
                // price text. For example, "$1.99" contains "1.99", so the old price reads
                // "$3.98". If the store text is formatted differently, the old price stays empty.
                if (price.getPrice().contains(initialPrice)) {
                    oldPrice = price.getPrice().replace(initialPrice, oldPrice);
                    viewHolder.oldPriceView.setText(oldPrice);
                }
            }
            // Both branches set the visibility of all three views, because a recycled row may
            // still show the other state.
            if (source.isPurchased(price.getSku())) {
                viewHolder.boughtIcon.setImageDrawable(IconProvider.orangeLabelIcon(BaseActivity.LiteHelper.dpToPx(getContext(), 42.0F)));
                viewHolder.boughtIcon.setVisibility(View.VISIBLE);
                viewHolder.priceView.setVisibility(View.GONE);
                viewHolder.buyButton.setVisibility(View.GONE);
            } else {
                viewHolder.boughtIcon.setVisibility(View.GONE);
                viewHolder.priceView.setVisibility(View.VISIBLE);
                viewHolder.buyButton.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    static class PurchaseViewHolder {
        TextView nameView;
        TextView descriptionView;
        TextView priceView;
        TextView oldPriceView;
        ImageView boughtIcon;
        Button buyButton;
    }
}
