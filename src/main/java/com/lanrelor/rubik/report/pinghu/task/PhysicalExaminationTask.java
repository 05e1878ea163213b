/*
 * Wraps one HTTP request with its own API code and this task as its callback, and turns the JSON
 * response into a PhysicalExaminationModel. The request is not started here, so the caller must
 * run httpRequest.
 */
package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.report.pinghu.model.PhysicalExaminationModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Fetches one examination report; the result goes to the target's onLoadFinish.
 */
public class PhysicalExaminationTask extends RequestCallBackAdapter {

	public AppHttpRequest httpRequest;

	public PhysicalExaminationTask(Activity context, Object object) {
		super(context, object);
		httpRequest = new AppHttpRequest(context, this);
		httpRequest.apiCode = "R001004";
	}

	@Override
	public Object parse(JSONObject json) {
		return new PhysicalExaminationModel(json);
	}

}
