package com.lanrelor.rubik.registration.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.pinghu.R;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDoctorSchedule;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * Rows of a doctor's schedule, each bound by ViewHolder with its date, amPm and fee.
 */
public class ListItemRegisterDoctorShceduleAdapter extends FactoryAdapter {

    public ListItemRegisterDoctorShceduleAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {

        return new ViewHolder(this, view);
    }

    @Override
    protected final int layoutId() {
        return R.layout.list_item_register_doctor_schedule;
    }

    /**
     * Fills one schedule row with its date, its amPm text, and its fee followed by the currency unit.
     */
    class ViewHolder implements FactoryAdapter.ViewHolderFactory
    {

        final ListItemRegisterDoctorShceduleAdapter adapter;
        TextView dateView,feeView,periodView;


        public ViewHolder(ListItemRegisterDoctorShceduleAdapter adapter, View view)
        {
            this.adapter = adapter;

            dateView = (TextView) BK.findById(view, R.id.schedule_date);
            feeView = (TextView) BK.findById(view, R.id.schedule_fee);
            periodView = (TextView) BK.findById(view, R.id.am_pm);
        }

        @Override
        public final void bind(Object obj)
        {

            ListItemRegisterDoctorSchedule schedule = (ListItemRegisterDoctorSchedule)obj;

            dateView.setText(schedule.orderDate);
            periodView.setText(schedule.period);
            // The fee gets the yuan string appended, so a fee of 12 shows as "12元". The unit string
            // is read from AppContext, not from the row's context.
            feeView.setText(schedule.fee + AppContext.getContext().getString(R.string.yuan));
        }
    }
}
