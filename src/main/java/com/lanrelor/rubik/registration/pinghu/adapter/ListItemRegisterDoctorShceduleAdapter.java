package com.lanrelor.rubik.registration.pinghu.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.rubik.registration.pinghu.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * Rows of a doctor's schedule, each bound by ListItemRegisterDoctorShceduleAdapter$ViewHolder with
 * its date, amPm and fee.
 */
public class ListItemRegisterDoctorShceduleAdapter extends FactoryAdapter {

    public ListItemRegisterDoctorShceduleAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {

        return new ListItemRegisterDoctorShceduleAdapter$ViewHolder(this, view);
    }

    @Override
    protected final int layoutId() {
        return R.layout.list_item_register_doctor_schedule;
    }

}
