/*
 * Fragment that shows a list loaded page by page. onActivityCreated builds the list, the adapter,
 * a hidden load-more footer and the request listener, then refresh asks for the first page. The
 * listener hands each page to onLoadFinished: the first page after a refresh replaces the items,
 * and later pages append. After each page the footer follows hasMore, and emptyView shows only
 * while items is empty.
 */
package zj.health.patient.ui;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.R;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * A list loaded page by page through the ListPagerRequestListener that createRequestListener
 * makes. While more pages are to be had, a "load more" row ends the list; a tap on it asks for
 * the next page, and isItemClickable() is false for that tap.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class PagedItemFragment extends ListFragment {

	protected List items;
	protected TextView emptyView;
	private FactoryAdapter adapter;
	private ListPagerRequestListener requestListener;
	private TextView loadMoreView;
	// True from refresh until the next page arrives, marking that the items must be cleared before
	// appending.
	private boolean firstPage;
	private boolean itemClickable;

	protected abstract List createList();

	protected abstract ListPagerRequestListener createRequestListener();

	protected abstract FactoryAdapter createAdapter(List list);

	public int getLoadMoreText() {
		return R.string.load_more;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_paged_list, container, false);
		emptyView = (TextView) view.findViewById(R.id.emptyview);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		items = createList();
		adapter = createAdapter(items);
		loadMoreView = new TextView(getActivity());
		loadMoreView.setText(getLoadMoreText());
		loadMoreView.setPadding(0, 30, 0, 30);
		loadMoreView.setGravity(android.view.Gravity.CENTER);
		// A ListView keeps the room of a gone footer, so the row sits in a frame that shrinks with it.
		FrameLayout footer = new FrameLayout(getActivity());
		footer.addView(loadMoreView);
		getListView().addFooterView(footer);
		// Hidden until the first page tells whether more pages exist.
		ViewUtils.setGone(loadMoreView, true);
		setListAdapter(adapter);
		// Created after the adapter and footer, so a listener that answers at once already finds
		// items, adapter and footer set.
		requestListener = createRequestListener();
		refresh();
	}

	/** Loads the first page again; the list is replaced when it arrives. */
	public void refresh() {
		firstPage = true;
		requestListener.load();
	}

	/** A page has arrived. */
	public void onLoadFinished(List list) {
		if (firstPage) {
			items.clear();
			firstPage = false;
		}
		// A null page still ends the refresh: right after a refresh it clears the items and shows
		// the empty view.
		if (list != null) {
			items.addAll(list);
		}
		adapter.notifyDataSetChanged();
		ViewUtils.setGone(emptyView, !items.isEmpty());
		ViewUtils.setGone(loadMoreView, !requestListener.hasMore());
	}

	public void setEmptyText(int resId) {
		emptyView.setText(resId);
	}

	public boolean isItemClickable() {
		return itemClickable;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Positions at or past the count minus the footers are the footer. For example, 10 rows
		// plus one footer gives a count of 11, so position 10 is not clickable and calls loadMore.
		itemClickable = position < l.getCount() - l.getFooterViewsCount();
		if (!itemClickable && requestListener.hasMore()) {
			requestListener.loadMore();
		}
	}
}
