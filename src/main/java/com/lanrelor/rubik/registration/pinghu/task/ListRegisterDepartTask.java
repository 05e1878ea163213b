/*
 * Loads department lists page by page for DepartListFragment. The constructor picks the API code
 * from the list type. load calls refresh on the page request, loadMore calls execute, and hasMore
 * asks the request. parse turns the response's list array into ListItemRegisterDepartModel
 * objects, and onResult hands that list to the fragment's onLoadFinished.
 */
package com.lanrelor.rubik.registration.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.pinghu.DepartListFragment;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDepartModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListRegisterDepartTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest request;

	/**
	 * Types 1 and 2 each pick their own API code. Any other value falls back to G002001.
	 */
	public ListRegisterDepartTask(Activity context, Object object, int type) {
		super(context, object);
		request = new AppHttpPageRequest(context, this);
		// the list type selects the API code
		switch (type){
			case 1:
				request.apiCode = "G002013";
				break;
			case 2:
				request.apiCode = "G002016";
				break;
			default:
				request.apiCode = "G002001";
				break;
		}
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
		// optJSONArray returns null when the response has no list key, so the array passed to
		// ParseUtil.parseList may be null.
		JSONArray jsonArray = json.optJSONArray("list");
		ArrayList<ListItemRegisterDepartModel> list = new ArrayList<ListItemRegisterDepartModel>();
		ParseUtil.parseList(list, jsonArray, ListItemRegisterDepartModel.class);
		return list;
	}

	@Override
	public void onResult(Object result) {
		// target must be a DepartListFragment, or the cast on the following line throws
		// ClassCastException.
		ArrayList<ListItemRegisterDepartModel> list = (ArrayList<ListItemRegisterDepartModel>) result;
		((DepartListFragment) target).onLoadFinished(list);
	}

}
