/*
 * Requests the profile of the logged-in user and writes it straight into UpdateUserInfoActivity's
 * edit fields and sex radios. parse hands the data object on unchanged so that onResult can read
 * it, and the target given to the constructor must be that activity.
 */
package com.lanrelor.rubik.user.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.user.pinghu.UpdateUserInfoActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Loads the user's profile into the fields of UpdateUserInfoActivity.
 */
public class GetUserInfoTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public GetUserInfoTask(Activity context, Object object) {
		super(context, object);
		request = new AppHttpRequest(context, this);
		request.apiCode = "U001002";
	}

	@Override
	public Object parse(JSONObject json) {
		return json;
	}

	@Override
	public void onResult(Object result) {
		JSONObject json = (JSONObject) result;
		// This override skips the default hand-off, so the activity's own onResult is never called
		// for this task; optString gives an empty string for a missing key, which clears that
		// field.
		UpdateUserInfoActivity activity = (UpdateUserInfoActivity) target;
		activity.nameEdit.setText(json.optString("name"));
		activity.treateCardEdit.setText(json.optString("treate_card"));
		activity.idCardEdit.setText(json.optString("id_card"));
		activity.addressEdit.setText(json.optString("address"));
		// Sex "2" is female, anything else male, as the screen sends it.
		boolean female = "2".equals(json.optString("sex"));
		activity.maleRadio.setChecked(!female);
		activity.femaleRadio.setChecked(female);
	}
}
