/*
 * Wraps one HTTP request, built with this task as its callback and given its own API code, and
 * turns the JSON response into an AssayModel. Nothing here starts the request, so the caller must
 * run httpRequest.
 */
package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.report.pinghu.model.AssayModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Fetches one assay report; the result goes to the target's onLoadFinish.
 */
public class PhysicalAssayTask extends RequestCallBackAdapter {

	public AppHttpRequest httpRequest;

	public PhysicalAssayTask(Activity context, Object object) {
		super(context, object);
		httpRequest = new AppHttpRequest(context, this);
		httpRequest.apiCode = "R001002";
	}

	@Override
	public Object parse(JSONObject json) {
		return new AssayModel(json);
	}

}
