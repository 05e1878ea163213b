/*
 * Shows the appointment schedule either of one doctor or of a whole department and lets the user
 * pick an entry to register for. onCreate reads the doctor or department from the launching
 * intent, or restores them through Bundles after recreation, then sends one schedule request
 * through RegisterDoctorScheduleTask. The task's result comes back through onLoadFinish into
 * showSchedules, which builds the adapter. Whether doctorId is set decides three things that must
 * stay in step: the request code and parameter, the header title, and the type passed on to
 * RegisterActivity.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.pinghu.adapter.ListItemRegisterDoctorShceduleAdapter;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.pinghu.task.RegisterDoctorScheduleTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class RegisterScheduleActivity extends BaseLoadViewActivity implements
		AdapterView.OnItemClickListener {
	ListView listView;
	TextView emptyView;
	String doctorId;
	String doctorName;
	String doctorPosition;
	String deptCode;
	String deptName;

	private ListItemRegisterDoctorShceduleAdapter adapter;

	@Override
	public final void onLoadFinish(Object object) {
		// The loaded object is cast to a raw ArrayList, so the task is expected to deliver a list
		// of ListItemRegisterDoctorSchedule.
		showSchedules((ArrayList) object);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_doctor_schedule);

		// On a fresh start the values come from the intent extras. After recreation they come from
		// the state saved in onSaveInstanceState.
		if (savedInstanceState == null) {
			doctorId = getIntent().getStringExtra("doctorId");
			doctorName = getIntent().getStringExtra("doctorName");
			doctorPosition = getIntent().getStringExtra("doctorPosition");
			deptCode = getIntent().getStringExtra("dept_code");
			deptName = getIntent().getStringExtra("deptName");

		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}

		listView = (ListView) BK.findById(this, R.id.list_view);
		emptyView = (TextView) BK.findById(this, R.id.emptyview);
		// The empty message is set once here. showSchedules only switches its visibility.
		emptyView.setText(R.string.tip_no_searh_result);

		listView.setOnItemClickListener(this);

		RegisterDoctorScheduleTask task = new RegisterDoctorScheduleTask(this,
				this);
		// Schedule of one doctor when a doctor was passed, otherwise of the department
		if (doctorId != null) {
			new HeaderView(this).setTitle(R.string.register_doctor_schedule);
			task.request.apiCode = "G002005";
			task.request.add("doctor_id", doctorId);
		} else {
			task.request.apiCode = "G002014";
			task.request.add("dept_id", deptCode);
			new HeaderView(this).setTitle(R.string.register_dept_schedule);
		}
		// Execute only after the API code and its parameter are set for the chosen mode.
		task.request.execute();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected final int getLoadingViewId() {
		return R.id.register_doctor_loading;
	}

	@Override
	protected final int getContentViewId() {
		return R.id.list_view;
	}

	public final void showSchedules(ArrayList<ListItemRegisterDoctorSchedule> schedules) {

		// The adapter is kept in a field so onItemClick can look up the tapped schedule.
		adapter = new ListItemRegisterDoctorShceduleAdapter(this, schedules);
		listView.setAdapter(adapter);
		// A null list and an empty list both show the empty view.
		if (schedules == null || schedules.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int pos, long id) {

		ListItemRegisterDoctorSchedule schedule = (ListItemRegisterDoctorSchedule) adapter
				.getItem(pos);

		Intent intent = new Intent(this, RegisterActivity.class);
		intent.putExtra("schedule", schedule);
		// Type 0 marks a doctor schedule and type 1 a department schedule, following the same
		// doctorId test used when the request was built.
		if (doctorId != null) {
			intent.putExtra("type", 0);
		} else {
			intent.putExtra("type", 1);
		}
		startActivity(intent);

	}

}
