/*
 * Shows a list of ExaminationListItemMode entries, one row per examination, with the entry name,
 * item name and entry date. It shares its row layout with ListItemReportAssayAdapter but fills all
 * three of that layout's text views.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.report.pinghu.R;
import com.lanrelor.rubik.report.pinghu.model.ExaminationListItemMode;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemReportExaminationAdapter extends FactoryAdapter {
    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemReportExaminationAdapter.ViewHolder(this, view);
    }

    @Override
    protected final int layoutId() {
        return R.layout.list_item_report_examination;
    }

    public ListItemReportExaminationAdapter(Context context, List items) {
        super(context, items);
    }

    class ViewHolder implements ViewHolderFactory {
        final ListItemReportExaminationAdapter adapter;
        TextView entryName;
        TextView checkName;
        TextView checkDate;

        @Override
        public final void bind(Object viewData) {
            // The cast requires each element to be an ExaminationListItemMode. Its itemName goes
            // into the view with id check_name, and entryDate into check_date.
            ExaminationListItemMode item = (ExaminationListItemMode) viewData;
            entryName.setText(item.entryName);
            checkName.setText(item.itemName);
            checkDate.setText(item.entryDate);
        }

        /**
         * The views are found once per row view, and every later bind call on this holder reuses
         * them.
         */
        public ViewHolder(ListItemReportExaminationAdapter adapter, View view) {
            this.adapter = adapter;
            entryName = (TextView) BK.findById(view, R.id.entry_name);
            checkName = (TextView) BK.findById(view, R.id.check_name);
            checkDate = (TextView) BK.findById(view, R.id.check_date);
        }
    }
}
