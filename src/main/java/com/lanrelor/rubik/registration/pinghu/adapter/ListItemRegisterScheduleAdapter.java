/*
 * Adapter for a list of doctors built on FactoryAdapter, with each row bound by a ViewHolder to a
 * ListItemRegisterDoctorModel. The row layout provides name, gender and position views. bind
 * writes only the doctor's name. Every row is reported as enabled, so every row accepts taps.
 */
package com.lanrelor.rubik.registration.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanrelor.rubik.registration.pinghu.R;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDoctorModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterScheduleAdapter extends FactoryAdapter implements
        Filterable {

    public ListItemRegisterScheduleAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {

        return new ViewHolder(this, view);
    }

    @Override
    protected final int layoutId() {
        return R.layout.list_item_register_doctors;
    }

    @Override
    public boolean isEnabled(int position) {
        // Always true, so no row is ever disabled, whatever its data.
        return true;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    class ViewHolder implements FactoryAdapter.ViewHolderFactory {

        final ListItemRegisterScheduleAdapter adapter;
        TextView nameView, genderView, positionView;

        public ViewHolder(ListItemRegisterScheduleAdapter adapter,
                          View view) {
            this.adapter = adapter;

            // All three views must exist in list_item_register_doctors.
            nameView = (TextView) BK.findById(view, R.id.doctor_name);
            genderView = (TextView) BK.findById(view, R.id.doctor_gender);
            positionView = (TextView) BK.findById(view, R.id.doctor_position);

        }

        @Override
        public final void bind(Object obj) {
            ListItemRegisterDoctorModel doctorModel = (ListItemRegisterDoctorModel) obj;
            // Only the name is written. The gender and position views keep whatever the layout
            // gives them.
            nameView.setText(doctorModel.doctorName);
        }
    }
}
