/*
 * Links a paged list screen to one paged HTTP request for examination reports. load restarts the
 * request through refresh, loadMore fetches the next page through execute, and hasMore asks the
 * request. The list array of each response is parsed into ExaminationListItemMode objects and
 * passed to the target fragment's onLoadFinished.
 */
package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.report.pinghu.model.ExaminationListItemMode;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.ParseUtil;

/**
 * Loads the patient's examination reports page by page for a PagedItemFragment target.
 */
public class ExaminationListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	public AppHttpPageRequest httpRequest;

	public ExaminationListTask(Activity context, Object object) {
		super(context, object);
		// This task is the request's callback object; the API code is set right after, before any
		// load.
		httpRequest = new AppHttpPageRequest(context, this);
		httpRequest.apiCode = "R001003";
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
		httpRequest.refresh();
	}

	@Override
	public void loadMore() {
		httpRequest.execute();
	}

	@Override
	public boolean hasMore() {
		return httpRequest.hasMore();
	}

	@Override
	public Object parse(JSONObject json) {
		return ParseUtil.parseList(new ArrayList<ExaminationListItemMode>(), json.optJSONArray("list"), ExaminationListItemMode.class);
	}

	/**
	 * The constructor's target must be a PagedItemFragment, or the cast here throws.
	 */
	@Override
	public void onResult(Object result) {
		((PagedItemFragment) target).onLoadFinished((ArrayList<ExaminationListItemMode>) result);
	}

}
