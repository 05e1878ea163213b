/*
 * Shows a list of AssayListItemMode entries, one row per assay, with the assay name and send time.
 * It reuses the examination row layout and fills only two of its text views, through a ViewHolder
 * built once per row view.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.report.pinghu.R;
import com.lanrelor.rubik.report.pinghu.model.AssayListItemMode;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemReportAssayAdapter extends FactoryAdapter {
    public String assayName;
    public String treateCard;

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemReportAssayAdapter.ViewHolder(this, view);
    }

    @Override
    protected final int layoutId() {
        return R.layout.list_item_report_examination;
    }

    public ListItemReportAssayAdapter(Context context, List list) {
        super(context, list);
    }

    class ViewHolder implements ViewHolderFactory {
        final ListItemReportAssayAdapter adapter;
        TextView checkName;
        TextView checkDate;

        @Override
        public final void bind(Object viewData) {
            // Each element must be an AssayListItemMode. The name and send time go straight to the
            // views with no formatting.
            AssayListItemMode item = (AssayListItemMode) viewData;
            checkName.setText(item.assayName);
            checkDate.setText(item.sendTime);
        }

        /**
         * Only check_name and check_date are looked up, so the layout's entry_name view keeps
         * whatever the layout itself defines.
         */
        public ViewHolder(ListItemReportAssayAdapter adapter, View itemView) {
            this.adapter = adapter;
            checkName = (TextView) BK.findById(itemView, R.id.check_name);
            checkDate = (TextView) BK.findById(itemView, R.id.check_date);
        }
    }
}
