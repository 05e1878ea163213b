package com.lanrelor.rubik.registration.pinghu.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.registration.pinghu.R;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterBookHistoryModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * Booking history rows in the key/value layout, each bound by
 * ListItemBookHistoryAdapter$ViewHolder.
 */
public class ListItemBookHistoryAdapter extends FactoryAdapter {

    public ListItemBookHistoryAdapter(Context context,
                                      List<ListItemRegisterBookHistoryModel> models) {
        super(context, models);
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {
        return new ListItemBookHistoryAdapter$ViewHolder(this, view);
    }

    @Override
    protected final int layoutId() {
        return R.layout.list_item_key_value;
    }

}
