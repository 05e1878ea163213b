/*
 * Adapter for the booking history list that FactoryAdapter fills. For each row FactoryAdapter
 * inflates the key/value layout, then wraps the view in a ViewHolder that binds one
 * ListItemRegisterBookHistoryModel. The key shows the doctor or the department, and the value
 * shows preDate.
 */
package com.lanrelor.rubik.registration.pinghu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.pinghu.R;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterBookHistoryModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * Booking history rows in the key/value layout, each bound by ViewHolder.
 */
public class ListItemBookHistoryAdapter extends FactoryAdapter {

    public ListItemBookHistoryAdapter(Context context,
                                      List<ListItemRegisterBookHistoryModel> models) {
        super(context, models);
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ViewHolder(this, view);
    }

    @Override
    protected final int layoutId() {
        // The key/value row layout must contain views with ids key and value for ViewHolder to
        // find.
        return R.layout.list_item_key_value;
    }

    class ViewHolder implements FactoryAdapter.ViewHolderFactory {

        final ListItemBookHistoryAdapter adapter;
        TextView keyView,valueView;

        public ViewHolder(ListItemBookHistoryAdapter adapter, View view)
        {


            this.adapter = adapter;

            keyView = (TextView) BK.findById(view, R.id.key);
            valueView = (TextView) BK.findById(view, R.id.value);
        }

        @Override
        public final void bind(Object obj)
        {
            // TextUtils.isEmpty treats both null and "" as empty. So a record with doctName "" and
            // deptName "Pediatrics" shows "Pediatrics" as its key.
            ListItemRegisterBookHistoryModel model = (ListItemRegisterBookHistoryModel)obj;

            // Show the doctor, or the department when no doctor is set
            keyView.setText(TextUtils.isEmpty(model.doctName) ? model.deptName : model.doctName);
            // preDate is shown as it arrives, without formatting.
            valueView.setText(model.preDate);
        }
    }
}
