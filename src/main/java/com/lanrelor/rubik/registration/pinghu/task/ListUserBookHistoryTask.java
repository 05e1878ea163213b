/*
 * Loads the paged booking history with API code G002009 and passes it to
 * UserBookHistoryFragment.onLoadFinished. parse builds ListItemRegisterBookHistoryModel items from
 * the response's list array. load calls refresh, loadMore calls execute, and hasMore returns
 * whatever the request reports.
 */
package com.lanrelor.rubik.registration.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.pinghu.UserBookHistoryFragment;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterBookHistoryModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListUserBookHistoryTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	private AppHttpPageRequest request;
	public ListUserBookHistoryTask(Activity context,Object object) {
		super(context, object);
		request = new AppHttpPageRequest(context, this);
		request.apiCode = "G002009";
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
		// A missing list key gives null from optJSONArray, and that null is passed on to
		// ParseUtil.parseList.
		JSONArray jsonArray = json.optJSONArray("list");
		ArrayList<ListItemRegisterBookHistoryModel> list = new ArrayList<ListItemRegisterBookHistoryModel>();
		ParseUtil.parseList(list,jsonArray, ListItemRegisterBookHistoryModel.class);
		return list;
	}

	@Override
	public void onResult(Object result) {
		// target must be a UserBookHistoryFragment, or the cast on the following line throws
		// ClassCastException.
		ArrayList<ListItemRegisterBookHistoryModel> list = (ArrayList<ListItemRegisterBookHistoryModel>) result;
		((UserBookHistoryFragment) target).onLoadFinished(list);
	}

}
