package com.lanrelor.rubik.registration.pinghu.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.pinghu.R;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDoctorModel;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * Binds one doctor row. Items must be ListItemRegisterDoctorModel, and only doctorName is written.
 */
class ListItemRegisterScheduleAdapter$ViewHolder implements FactoryAdapter.ViewHolderFactory {

    final ListItemRegisterScheduleAdapter adapter;
    TextView nameView, genderView, positionView;

    public ListItemRegisterScheduleAdapter$ViewHolder(ListItemRegisterScheduleAdapter adapter,
                                                      View view) {
        this.adapter = adapter;

        nameView = (TextView) BK.findById(view, R.id.doctor_name);
        genderView = (TextView) BK.findById(view, R.id.doctor_gender);
        positionView = (TextView) BK.findById(view, R.id.doctor_position);

    }

    @Override
    public final void bind(Object obj) {
        ListItemRegisterDoctorModel doctorModel = (ListItemRegisterDoctorModel) obj;
        nameView.setText(doctorModel.doctorName);
    }
}
