/*
 * Binds one lab result row for each AssayLargeItemMode in the list. The adapter gives its base
 * class the row layout and a ViewHolder factory. Each ViewHolder looks up its views once, in its
 * constructor. On every bind call it writes the item's name, reference range, result and unit, and
 * picks a status icon from the item's change flag. The context passed in goes to the base class
 * and is also kept in a field here.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.report.pinghu.R;
import com.lanrelor.rubik.report.pinghu.model.AssayLargeItemMode;
import com.pelvofen.widget.LinearListView;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemAssayItemAdapter extends FactoryAdapter {
    private Context context;

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemAssayItemAdapter.ViewHolder(this, view);
    }

    @Override
    protected final int layoutId() {
        return R.layout.list_item_physical_assay_items;
    }

    public ListItemAssayItemAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    /**
     * Holds the view references for one row, so bind only has to set content. The flag constants
     * are compared against AssayLargeItemMode.changeFlag.
     */
    class ViewHolder implements ViewHolderFactory {
        final ListItemAssayItemAdapter adapter;
        TextView itemName;
        TextView itemRange;
        TextView itemResult;
        TextView itemUnit;
        ImageView itemState;
        LinearListView lowItemList;

        private final String rangePrefix = "参考范围：";
        private final String unitPrefix = "单位：";
        private final String flagHigh = "↑";
        private final String flagNormal = "N";
        private final String flagLow = "↓";
        private final String flagNegative = "阴";
        private final String flagPositive = "阳";

        @Override
        public final void bind(Object viewData) {
            // The cast requires every list element to be an AssayLargeItemMode. A null item skips
            // all the setters, so the row keeps whatever it showed before.
            AssayLargeItemMode item = (AssayLargeItemMode) viewData;
            if (item != null) {
                itemName.setText(item.itemName);
                // The low and high bounds are joined with a hyphen after the range prefix:
                // rangeLow "3.5" and rangeHigh "5.5" give the prefix followed by 3.5-5.5.
                itemRange.setText(rangePrefix + item.rangeLow + '-' + item.rangeHigh);
                itemResult.setText(item.result);
                itemUnit.setText(unitPrefix + item.unit);

                // Flags are matched by exact string equality. "N", and a flag matching none of the
                // five, clears the icon.
                if (flagHigh.equals(item.changeFlag)) {
                    itemState.setImageResource(R.drawable.ico_report_height);
                } else if (flagNormal.equals(item.changeFlag)) {
                    itemState.setImageDrawable(null);
                } else if (flagLow.equals(item.changeFlag)) {
                    itemState.setImageResource(R.drawable.ico_report_lower);
                } else if (flagNegative.equals(item.changeFlag)) {
                    itemState.setImageResource(R.drawable.ico_report_negative);
                } else if (flagPositive.equals(item.changeFlag)) {
                    itemState.setImageResource(R.drawable.ico_report_positive);
                } else {
                    itemState.setImageDrawable(null);
                }
            }
        }

        /**
         * Each lookup casts to a widget type, so the view with each id in the row layout must be
         * of that type, or the cast throws.
         */
        public ViewHolder(ListItemAssayItemAdapter adapter, View itemView) {
            this.adapter = adapter;
            itemName = (TextView) BK.findById(itemView, R.id.item_name);
            itemRange = (TextView) BK.findById(itemView, R.id.item_range);
            itemResult = (TextView) BK.findById(itemView, R.id.item_result);
            itemUnit = (TextView) BK.findById(itemView, R.id.item_unit);
            itemState = (ImageView) BK.findById(itemView, R.id.item_state);
            lowItemList = (LinearListView) BK.findById(itemView, R.id.list_low_item);
        }
    }
}
