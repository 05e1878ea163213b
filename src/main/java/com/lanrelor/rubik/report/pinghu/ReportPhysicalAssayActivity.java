/*
 * Detail screen for one assay. onCreate reads the patient fields and assay code, binds the views,
 * then starts a PhysicalAssayTask with those values as request parameters. When loading completes,
 * onLoadFinish casts the result to AssayModel and passes it to showAssay. showAssay fills a
 * key/value list of report header fields and, when present, a list of result items.
 * getLoadingViewId and getContentViewId give the base class the ids of the loading and content
 * views.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.pinghu.R;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemAssayItemAdapter;
import com.lanrelor.rubik.report.pinghu.model.AssayModel;
import com.lanrelor.rubik.report.pinghu.task.PhysicalAssayTask;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

public class ReportPhysicalAssayActivity extends BaseLoadViewActivity {
	LinearListView reportInfoList;
	LinearListView reportItemList;
	LinearLayout signInfoLayout;
	LinearLayout listTitlesLayout;
	LinearLayout sensitivityHintsLayout;
	String patientCard;
	String patientName;
	String assayCode;
	String patientId;

	@Override
	public final void onLoadFinish(Object result) {
		// The task must deliver an AssayModel, otherwise this cast throws ClassCastException.
		AssayModel model = (AssayModel) result;
		showAssay(model);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_physical_assay);
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (intent != null) {
				// Extras must be present on the launching intent. The keys match those put by
				// ReportAssayListFragment on item click.
				patientCard = intent.getExtras().getString("patientCard");
				patientName = intent.getExtras().getString("patientName");
				patientId = intent.getExtras().getString("patientId");
				assayCode = intent.getExtras().getString("assayCode");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		BK.inject(this);
		reportInfoList = (LinearListView) BK.findById(this, R.id.report_report_jy_info);
		reportItemList = (LinearListView) BK.findById(this, R.id.report_report_jy_list_item);
		signInfoLayout = (LinearLayout) BK.findById(this, R.id.sign_info);
		listTitlesLayout = (LinearLayout) BK.findById(this, R.id.list_titles);
		sensitivityHintsLayout = (LinearLayout) BK.findById(this, R.id.sensitivity_hints);
		new HeaderView(this).showBack().setTitle(R.string.report_jyd_detail);
		PhysicalAssayTask task = new PhysicalAssayTask(this, this);
		// The ID value goes as id_card and the assay code as flow_id. The request starts only
		// after every view is bound, because the result is written into them.
		task.httpRequest.add("patient_name", patientName);
		task.httpRequest.add("patient_id", patientCard);
		task.httpRequest.add("id_card", patientId);
		task.httpRequest.add("flow_id", assayCode);
		task.httpRequest.execute();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	/**
	 * A null model leaves both lists empty and the screen unchanged.
	 */
	public final void showAssay(AssayModel model) {
		if (model != null) {
			if (model != null) {
				ArrayList list = new ArrayList();
				list.add(new KeyValueModel(getString(R.string.report_code),
						model.assayNo));
				list.add(new KeyValueModel(getString(R.string.report_name),
						model.assayName));

				list.add(new KeyValueModel(getString(R.string.report_send_name),
						model.sendName));
				// Rows are added in display order: code, name, sender, entry name, send time,
				// entry time, audit time, department. Entry name, entry time and department go
				// through the static KeyValueModel.add helper instead of the constructor used for
				// the other rows.
				KeyValueModel.add(list,
						getString(R.string.report_entry_name), model.entryName);
				list.add(new KeyValueModel(getString(R.string.report_send_time),
						model.sendTime));
				KeyValueModel.add(list,
						getString(R.string.report_entry_time), model.entryTime);
				list.add(new KeyValueModel(getString(R.string.report_audit_time),
						model.auditTime));
				KeyValueModel.add(list, getString(R.string.report_dept_name), model.deptName);
				reportInfoList.setAdapter(new DetailKeyValueAdapter(this, list));
			}
			// The item list and its margins are only set when the model carries items.
			if (model.itemList != null) {
				reportItemList
						.setAdapter(new ListItemAssayItemAdapter(this, model.itemList));
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				// 10dp side margins converted to pixels
				layoutParams.leftMargin = (int) (10 * metrics.density + 0.5);
				// Adding 0.5 before the int cast rounds to the nearest pixel. For example, density
				// 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26 px on each side.
				layoutParams.rightMargin = (int) (10 * metrics.density + 0.5);
				// These params replace the ones from the layout file, setting full width and
				// wrap-content height.
				reportItemList.setLayoutParams(layoutParams);
			}
		}
	}

	@Override
	protected final int getLoadingViewId() {
		return R.id.report_jy_loading;
	}

	@Override
	protected final int getContentViewId() {
		return R.id.report_jy_content;
	}
}
