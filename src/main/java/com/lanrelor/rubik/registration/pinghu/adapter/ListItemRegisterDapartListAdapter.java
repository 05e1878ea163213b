/*
 * Adapter for the department list, with a filter that narrows it by typed text. ViewHolder shows
 * each department's name in a single-key row. DiseaseLetterFilter computes matches in
 * performFiltering, which Android's Filter runs on a worker thread. It then swaps the adapter's
 * items in publishResults on the UI thread. originalList keeps the unfiltered departments, so each
 * search starts again from the full list rather than from the last result.
 */
package com.lanrelor.rubik.registration.pinghu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanrelor.rubik.registration.pinghu.R;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDepartModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * Department list that can be narrowed by name through DiseaseLetterFilter.
 */
public class ListItemRegisterDapartListAdapter extends FactoryAdapter
		implements Filterable {
	/**
	 * Created on first request and reused after that.
	 */
	private DiseaseLetterFilter filter;

	public ListItemRegisterDapartListAdapter(Context context, List<?> list) {
		super(context, list);
	}

	@Override
	protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {

		return new ViewHolder(this, view);
	}

	@Override
	protected final int layoutId() {
		return R.layout.list_item_singel_key;
	}

	/**
	 * Snapshot of items taken the first time a filter runs. Every later filtering copies from it,
	 * so narrowing to "car" and then to "ca" widens the list again.
	 */
	ArrayList originalList;

	/**
	 * Guards copying into and out of originalList across the worker thread and the UI thread.
	 */
	final Object lock = new Object();

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new DiseaseLetterFilter(this);
		}
		return filter;
	}

	class ViewHolder implements
			FactoryAdapter.ViewHolderFactory {

		final ListItemRegisterDapartListAdapter adapter;
		TextView textView;

		public ViewHolder(ListItemRegisterDapartListAdapter adapter,
				View view) {
			this.adapter = adapter;

			textView = (TextView) BK.findById(view,
					R.id.list_item_single_key_text);

		}

		@Override
		public final void bind(Object item) {
			ListItemRegisterDepartModel model = (ListItemRegisterDepartModel) item;

			textView.setText(model.deptName);

		}

	}

	@SuppressLint("DefaultLocale")
	class DiseaseLetterFilter extends Filter {

		final ListItemRegisterDapartListAdapter adapter;

		DiseaseLetterFilter(ListItemRegisterDapartListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {

			FilterResults results = new FilterResults();

			// Keep a copy of the full list the first time a filter runs
			if (adapter.originalList == null)
				synchronized (adapter.lock) {

					adapter.originalList = new ArrayList(adapter.items);
				}
			// A null or empty constraint restores a copy of the full list.
			if (constraint == null || constraint.length() == 0) {
				ArrayList allValues;
				synchronized (adapter.lock) {
					allValues = new ArrayList(adapter.originalList);

				}
				results.values = allValues;
				results.count = allValues.size();

			} else {

				// Matching ignores case because both the constraint and each name are lower-cased.
				String prefix = constraint.toString().toLowerCase();

				ArrayList values;
				synchronized (adapter.lock) {
					values = new ArrayList(adapter.originalList);
				}

				int count = values.size();
				ArrayList matches = new ArrayList();

				for (int i = 0; i < count; i++) {
					ListItemRegisterDepartModel model = (ListItemRegisterDepartModel) values
							.get(i);
					String name = model.deptName.toLowerCase();

					// A match can be anywhere in the name, not only at the start. For example,
					// "ped" matches both "Pediatrics" and "Orthopedics".
					if (name.contains(prefix)) {
						matches.add(model);
					}
				}

				results.values = matches;
				results.count = matches.size();

			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
									  FilterResults results) {

			// Only items is replaced. originalList stays intact for later searches.
			adapter.items = (List<ListItemRegisterDepartModel>) results.values;

			// performFiltering sets count from a list size, so the data-changed branch is the one
			// these results take.
			if (results.count >= 0) {
				adapter.notifyDataSetChanged();
			} else {
				adapter.notifyDataSetInvalidated();
			}
		}

	}
}
