/*
 * Connects a paged list screen to one paged HTTP request. load restarts the request, loadMore asks
 * for the next page, and hasMore comes straight from the request. Each response's list array is
 * parsed into AssayListItemMode items and handed to the target fragment's onLoadFinished.
 */
package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.report.pinghu.model.AssayListItemMode;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.ParseUtil;

/**
 * Loads the patient's assay reports page by page for a PagedItemFragment target.
 */
public class AssayListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

	public AppHttpPageRequest httpRequest;

	public AssayListTask(Activity context, Object object) {
		super(context, object);
		// This task is passed to the request as its callback object, and the API code is set
		// before any load.
		httpRequest = new AppHttpPageRequest(context, this);
		httpRequest.apiCode = "R001001";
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
		// refresh is used here, while loadMore uses execute.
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
		return ParseUtil.parseList(new ArrayList<AssayListItemMode>(), json.optJSONArray("list"), AssayListItemMode.class);
	}

	/**
	 * The target given to the constructor must be a PagedItemFragment, or this cast throws.
	 */
	@Override
	public void onResult(Object result) {
		((PagedItemFragment) target).onLoadFinished((ArrayList<AssayListItemMode>) result);
	}

}
