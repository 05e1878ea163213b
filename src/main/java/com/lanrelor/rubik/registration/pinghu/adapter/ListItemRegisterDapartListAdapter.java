package com.lanrelor.rubik.registration.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import com.lanrelor.rubik.registration.pinghu.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * Department list that can be narrowed by name through
 * ListItemRegisterDapartListAdapter$DiseaseLetterFilter.
 */
public class ListItemRegisterDapartListAdapter extends FactoryAdapter
		implements Filterable {
	private ListItemRegisterDapartListAdapter$DiseaseLetterFilter filter;

	public ListItemRegisterDapartListAdapter(Context context, List<?> list) {
		super(context, list);
	}

	@Override
	protected final FactoryAdapter.ViewHolderFactory createViewHolder(View view) {

		return new ListItemRegisterDapartListAdapter$ViewHolder(this, view);
	}

	@Override
	protected final int layoutId() {
		return R.layout.list_item_singel_key;
	}

	/**
	 * Full, unfiltered list, copied by the filter on its first run. Filtering replaces items but
	 * leaves this copy unchanged.
	 */
	ArrayList originalList;

	/**
	 * Guards copying of originalList, which the filter does on its worker thread.
	 */
	final Object lock = new Object();

	@Override
	public Filter getFilter() {
		// One filter is created on first request and reused afterwards.
		if (filter == null) {
			filter = new ListItemRegisterDapartListAdapter$DiseaseLetterFilter(this);
		}
		return filter;
	}
}
