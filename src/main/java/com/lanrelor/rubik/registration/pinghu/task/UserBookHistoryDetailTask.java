/*
 * Fetches one registration detail with API code G002010 for UserRegisterDetailActivity. Besides
 * parsing, parse sets the activity's titleText from AppConfig and its subtitleText from the
 * response's id, then returns a UserRegisterDetailModel that onResult passes to showDetail. load
 * runs the request once, loadMore does nothing and hasMore is false.
 */
package com.lanrelor.rubik.registration.pinghu.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.pinghu.UserRegisterDetailActivity;
import com.lanrelor.rubik.registration.pinghu.model.UserRegisterDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class UserBookHistoryDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	public AppHttpRequest request;
	public UserBookHistoryDetailTask(Activity context, Object object) {
		super(context, object);
		request = new AppHttpRequest(context, this);
		request.apiCode = "G002010";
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
		request.execute();
	}

	@Override
	public void loadMore() {
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public Object parse(JSONObject json) {
		// target must be a UserRegisterDetailActivity in both parse and onResult, or the casts
		// throw ClassCastException.
		UserRegisterDetailActivity activity = (UserRegisterDetailActivity) target;
		AppConfig config = AppConfig.getInstance(activity);
		// load is called before config.title is read, so the title is taken from the loaded
		// config.
		config.load();
		activity.titleText = config.title;
		// subtitleText uses optString, so a missing id sets it to an empty string, not null.
		activity.subtitleText = json.optString("id");
		return new UserRegisterDetailModel(json);
	}

	@Override
	public void onResult(Object result) {
		UserRegisterDetailModel userRegisterDetailModel = (UserRegisterDetailModel) result;
		((UserRegisterDetailActivity)target).showDetail(userRegisterDetailModel);
	}

}
