package com.lanrelor.rubik.registration.pinghu.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.pinghu.R;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDepartModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * Binds one department row, showing only deptName in the single text view.
 */
class ListItemRegisterDapartListAdapter$ViewHolder implements
        FactoryAdapter.ViewHolderFactory {

    final ListItemRegisterDapartListAdapter adapter;
    TextView textView;

    public ListItemRegisterDapartListAdapter$ViewHolder(ListItemRegisterDapartListAdapter adapter,
                                                        View view) {
        this.adapter = adapter;

        textView = (TextView) BK.findById(view,
                R.id.list_item_single_key_text);

    }

    @Override
    public final void bind(Object item) {
        // Items must be ListItemRegisterDepartModel. Anything else throws a ClassCastException
        // here.
        ListItemRegisterDepartModel model = (ListItemRegisterDepartModel) item;

        textView.setText(model.deptName);

    }

}
