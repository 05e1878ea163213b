/*
 * Paged list of one patient's assay entries, driven by the PagedItemFragment base. createList
 * supplies the backing list, createRequestListener builds an AssayListTask that carries the
 * patient fields as request parameters, and createAdapter renders the loaded models. The three
 * patient fields come from the arguments set by newInstance, or from saved state after recreation.
 * Tapping an item opens ReportPhysicalAssayActivity with that item's assay number and the same
 * patient fields.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.pinghu.R;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemReportAssayAdapter;
import com.lanrelor.rubik.report.pinghu.model.AssayListItemMode;
import com.lanrelor.rubik.report.pinghu.task.AssayListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class ReportAssayListFragment extends PagedItemFragment {
	String treateCard;
	String patientName;
	String patientIdCard;

	/**
	 * The argument keys "treateCard", "name" and "id" must match the keys read back in onCreate.
	 */
	public static ReportAssayListFragment newInstance(String treateCard,
			String patientName, String patientIdCard) {
		ReportAssayListFragment fragement = new ReportAssayListFragment();
		Bundle args = new Bundle();
		args.putString("treateCard", treateCard);
		args.putString("name", patientName);
		args.putString("id", patientIdCard);
		fragement.setArguments(args);
		return fragement;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Bundle bundle = getArguments();
			if (bundle != null) {
				treateCard = bundle.getString("treateCard");
				patientName = bundle.getString("name");
				patientIdCard = bundle.getString("id");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected final List createList() {
		return new ArrayList();
	}

	@Override
	protected final ListPagerRequestListener createRequestListener() {
		AssayListTask task = new AssayListTask(getActivity(), this);
		// The card code is sent as patient_id and the ID-card value as id_card. onCreate must have
		// filled the fields before this runs, otherwise null values are added.
		task.httpRequest.add("patient_id", treateCard);
		task.httpRequest.add("patient_name", patientName);
		task.httpRequest.add("id_card", patientIdCard);
		return task;
	}

	@Override
	protected final FactoryAdapter createAdapter(List models) {
		ListItemReportAssayAdapter adapter = new ListItemReportAssayAdapter(
				getActivity(), models);
		// The card code is handed to the adapter after construction, not through its constructor.
		adapter.treateCard = treateCard;
		return adapter;
	}

	@Override
	public final void onLoadFinished(List models) {
		// The empty text is set before the base handler runs, so a null or zero-size result shows
		// the no-result tip.
		if (models == null || models.size() == 0) {
			setEmptyText(R.string.tip_no_searh_result);
		}
		super.onLoadFinished(models);
	}

	@Override
	public final void onListItemClick(ListView parent, View container, int position,
			long identifier) {
		super.onListItemClick(parent, container, position, identifier);
		// The base handler runs first, and the item is only acted on when the base class reports
		// items as clickable.
		if (isItemClickable()) {
			AssayListItemMode model = (AssayListItemMode) parent
					.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(),
					ReportPhysicalAssayActivity.class);
			// These extra keys must match the ones ReportPhysicalAssayActivity reads: assayCode,
			// patientCard, patientName and patientId.
			intent.putExtra("assayCode", model.assayNo);
			intent.putExtra("patientCard", treateCard);
			intent.putExtra("patientName", patientName);
			intent.putExtra("patientId", patientIdCard);
			startActivity(intent);
		}
	}
}
