/*
 * Loads a paged list of doctors with API code G002002 and passes it to
 * RegisterDoctorListActivity.showDoctors. parse builds ListItemRegisterDoctorModel items from the
 * response's list array. load calls refresh, loadMore calls execute, and hasMore returns whatever
 * the request reports.
 */
package com.lanrelor.rubik.registration.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.pinghu.RegisterDoctorListActivity;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDoctorModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListRegisterSchedulesTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	public AppHttpPageRequest request;
	
	public ListRegisterSchedulesTask(Activity context, Object object) {
		super(context, object);
		request = new AppHttpPageRequest(context, this);
		request.apiCode = "G002002";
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
		ArrayList<ListItemRegisterDoctorModel> list = new ArrayList<ListItemRegisterDoctorModel>();
		ParseUtil.parseList(list, jsonArray, ListItemRegisterDoctorModel.class);
		return list;
	}

	@Override
	public void onResult(Object result) {
		// target must be a RegisterDoctorListActivity, or the cast on the following line throws
		// ClassCastException.
		ArrayList<ListItemRegisterDoctorModel> list =(ArrayList<ListItemRegisterDoctorModel>) result;
		((RegisterDoctorListActivity)target).showDoctors(list);
	}

}
