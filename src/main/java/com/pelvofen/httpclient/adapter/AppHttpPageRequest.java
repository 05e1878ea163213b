/*
 * Adds paging to AppHttpRequest: params appends the current page number and the pager's page size,
 * and onData, which runs only for a success answer, records has_more and advances the page. The
 * callback must implement ListPagerRequestListener, or the constructor throws ClassCastException.
 */
package com.pelvofen.httpclient.adapter;

import android.content.Context;

import com.pelvofen.httpclient.RequestCallback;

import org.json.JSONObject;

import java.util.Map;

import zj.health.patient.ui.ListPagerRequestListener;

/**
 * A paged call: sends page_no and page_size as the callback's ListPagerRequestListener sets them.
 * execute() asks for the next page, refresh() for the first page again.
 */
public class AppHttpPageRequest extends AppHttpRequest {

	private final ListPagerRequestListener pager;
	private int pageNo;
	private boolean hasMore;

	public AppHttpPageRequest(Context context, RequestCallback callback) {
		super(context, callback);
		pager = (ListPagerRequestListener) callback;
		pageNo = pager.getFirstPage();
	}

	public void refresh() {
		pageNo = pager.getFirstPage();
		execute();
	}

	public boolean hasMore() {
		return hasMore;
	}

	@Override
	protected Map<String, Object> params() {
		Map<String, Object> all = super.params();
		all.put("page_no", pageNo);
		all.put("page_size", pager.getPageSize());
		return all;
	}

	@Override
	protected void onData(JSONObject data) {
		hasMore = data.optBoolean("has_more");
		// The page advances only on success, so a failed call asks for the same page again.
		// Example: if getFirstPage returns 1, two successful calls send page_no 1 and then 2, the
		// next execute sends 3, and refresh sends 1 again.
		pageNo++;
	}
}
