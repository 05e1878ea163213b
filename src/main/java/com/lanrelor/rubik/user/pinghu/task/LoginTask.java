/*
 * Sends the login request with whatever parameters the caller put on request before execute. On
 * success parse stores the token, name and phone in AppConfig and marks the app logged in, then
 * returns 1, which the default onResult passes to the target.
 */
package com.lanrelor.rubik.user.pinghu.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Logs in with phone and encrypted password. The result goes to the target's onResult.
 */
public class LoginTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public LoginTask(Activity context, Object object) {
		super(context, object);
		request = new AppHttpRequest(context, this);
		request.apiCode = "U001001";
	}

	@Override
	public Object parse(JSONObject json) {
		// Later requests carry the stored token.
		AppConfig appConfig = AppConfig.getInstance(activity);
		// An answer without a token stores an empty string, and AppHttpRequest.params then sends
		// no token at all.
		appConfig.put("token", json.optString("token"));
		appConfig.put("real_name", json.optString("name"));
		appConfig.put("phone", json.optString("phone"));
		AppContext.isLogin = true;
		return 1;
	}
}
