/*
 * Requests the bound cards and turns the data's list array into TreateCardModel objects in a new
 * ArrayList. The default onResult passes that list to the target's onLoadFinish when the target is
 * a BaseLoadViewActivity, and TreateCardUnbindTask runs this task again to refresh the list.
 */
package com.lanrelor.rubik.user.pinghu.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.ParseUtil;

/**
 * Loads the bound treatment cards; the list goes to the target's onLoadFinish.
 */
public class TreateCardListTask extends RequestCallBackAdapter {

	public AppHttpRequest request;

	public TreateCardListTask(Activity context, Object object) {
		super(context, object);
		request = new AppHttpRequest(context, this);
		request.apiCode = "U001020";
	}

	@Override
	public Object parse(JSONObject json) {
		return ParseUtil.parseList(new ArrayList(), json.optJSONArray("list"), TreateCardModel.class);
	}
}
