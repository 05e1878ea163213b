/*
 * Pages through the user's booking history and opens the details of a tapped record.
 * PagedItemFragment drives loading through the list, request listener and adapter that are created
 * here. Each tapped row starts UserRegisterDetailActivity with its id and waits for a result. When
 * that screen returns result code 1002, the whole list is reloaded.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.pinghu.adapter.ListItemBookHistoryAdapter;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterBookHistoryModel;
import com.lanrelor.rubik.registration.pinghu.task.ListUserBookHistoryTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.Toaster;

public class UserBookHistoryFragment extends PagedItemFragment {

	public static UserBookHistoryFragment newInstance() {
		return new UserBookHistoryFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected final List createList() {
		return new ArrayList();
	}

	@Override
	protected final ListPagerRequestListener createRequestListener() {
		return new ListUserBookHistoryTask(getActivity(), this);
	}

	@Override
	protected final FactoryAdapter createAdapter(List list) {
		return new ListItemBookHistoryAdapter(getActivity(), list);

	}

	@Override
	public final void onLoadFinished(List list) {
		// A null or empty page shows a toast. It is still handed to the base class so the list
		// state updates.
		if (list == null || list.size() == 0) {
			Toaster.show(getActivity(), R.string.tip_no_data);
		}
		super.onLoadFinished(list);
	}

	@Override
	public final void onListItemClick(ListView listview, View view, int pos, long id) {
		super.onListItemClick(listview, view, pos, id);

		// The base class decides whether rows respond to taps at this moment.
		if (isItemClickable()) {
			ListItemRegisterBookHistoryModel history = (ListItemRegisterBookHistoryModel) listview
					.getItemAtPosition(pos);

			Intent intent = new Intent(getActivity(),
					UserRegisterDetailActivity.class);
			intent.putExtra("id", history.id);
			// requestCode 111 lets onActivityResult tell this request apart from any other.
			startActivityForResult(intent, requestCode);

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the request code and result code 1002 must match. Any other result leaves the list
		// as it is.
		if (requestCode == this.requestCode && resultCode == 1002) {
			refresh();
		}
	}

	private final int requestCode = 111;

}
