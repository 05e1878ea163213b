/*
 * Paged list of one patient's examination entries, run by the PagedItemFragment base.
 * createRequestListener builds an ExaminationListTask with the patient fields as parameters, and
 * createAdapter renders the loaded models. The patient fields come from the newInstance arguments
 * or from saved state. Tapping an entry opens ReportPhysicalExaminationActivity with its item id,
 * entry name and doctor name, plus the patient fields.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.pinghu.R;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemReportExaminationAdapter;
import com.lanrelor.rubik.report.pinghu.model.ExaminationListItemMode;
import com.lanrelor.rubik.report.pinghu.task.ExaminationListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class ReportExaminationListFragment extends PagedItemFragment {
	String treateCard;
	String patientName;
	String patientIdCard;

	/**
	 * The argument keys must match those read in onCreate: "treateCard", "name" and "id".
	 */
	public static ReportExaminationListFragment newInstance(
			String treateCard, String patientName, String patientIdCard) {
		ReportExaminationListFragment fragement = new ReportExaminationListFragment();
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
		ExaminationListTask task = new ExaminationListTask(getActivity(), this);
		// The parameter names match the ones the assay list sends: the card code goes as
		// patient_id and the ID value as id_card. The fields must already be set by onCreate.
		task.httpRequest.add("patient_name", patientName);
		task.httpRequest.add("patient_id", treateCard);
		task.httpRequest.add("id_card", patientIdCard);
		return task;
	}

	@Override
	protected final FactoryAdapter createAdapter(List models) {
		return new ListItemReportExaminationAdapter(getActivity(), models);
	}

	@Override
	public final void onLoadFinished(List models) {
		// Setting the empty text before calling the base handler makes a null or empty result show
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
		// The entry is only opened when the base class reports items as clickable.
		if (isItemClickable()) {
			ExaminationListItemMode model = (ExaminationListItemMode) parent
					.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(),
					ReportPhysicalExaminationActivity.class);
			// The item id travels as examCode. The detail screen also reads doctor_name and shows
			// it in place of any doctor field from its own loaded model.
			intent.putExtra("examCode", model.itemId);
			intent.putExtra("patientCard", treateCard);
			intent.putExtra("patientName", patientName);
			intent.putExtra("patientId", patientIdCard);
			intent.putExtra("entryname", model.entryName);
			intent.putExtra("doctor_name", model.doctorName);
			startActivity(intent);
		}
	}
}
