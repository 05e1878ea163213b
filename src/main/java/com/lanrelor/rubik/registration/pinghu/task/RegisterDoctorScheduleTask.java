/*
 * Loads a paged list of doctor schedules and hands it to RegisterScheduleActivity.showSchedules.
 * parse builds ListItemRegisterDoctorSchedule items from the response's list array. load calls
 * refresh on the public page request, loadMore calls execute, and hasMore returns whatever the
 * request reports.
 */
package com.lanrelor.rubik.registration.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.pinghu.RegisterScheduleActivity;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDoctorSchedule;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class RegisterDoctorScheduleTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	public AppHttpPageRequest request;

	public RegisterDoctorScheduleTask(Activity context, Object object) {
		super(context, object);
		request = new AppHttpPageRequest(context, this);
	}

	@Override
	public int getFirstPage() {
		return 0;
	}

	@Override
	public int getPageSize() {
		return -1;
	}

	@Override
	public void load() {
		request.refresh();
	}

	@Override
	public void loadMore() {
		request.execute();
	}

	@Override
	public boolean hasMore() {
		return request.hasMore();
	}

	@Override
	public Object parse(JSONObject json) {
		// A missing list key gives null from optJSONArray, and that null goes straight to
		// ParseUtil.parseList.
		JSONArray jsonArray = json.optJSONArray("list");
		ArrayList<ListItemRegisterDoctorSchedule> list = new ArrayList<ListItemRegisterDoctorSchedule>();
		ParseUtil.parseList(list, jsonArray, ListItemRegisterDoctorSchedule.class);
		return list;
	}

	@Override
	public void onResult(Object result) {
		// target must be a RegisterScheduleActivity, or the cast on the following line throws
		// ClassCastException.
		ArrayList<ListItemRegisterDoctorSchedule> list =(ArrayList<ListItemRegisterDoctorSchedule>) result;
		((RegisterScheduleActivity)target).showSchedules(list);
	}

}
