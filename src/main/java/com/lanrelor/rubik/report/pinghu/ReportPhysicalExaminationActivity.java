/*
 * Detail screen for one examination. onCreate reads the exam code, patient fields and doctor name
 * from the intent, binds six text views, and starts a PhysicalExaminationTask with the patient
 * fields and exam code as parameters. onLoadFinish casts the result to PhysicalExaminationModel
 * and showExamination copies its fields into the views. The doctor name shown comes from the
 * intent, not from the loaded model.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.pinghu.R;
import com.lanrelor.rubik.report.pinghu.model.PhysicalExaminationModel;
import com.lanrelor.rubik.report.pinghu.task.PhysicalExaminationTask;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class ReportPhysicalExaminationActivity extends BaseLoadViewActivity {
	TextView reportNameView;
	TextView reportDateView;
	TextView reportResultView;
	TextView reportConclusionView;
	TextView entryNameView;
	TextView reportEntryNameView;
	String patientCard;
	String patientName;
	String examCode;
	String patientId;
	String doctorName;

	@Override
	public final void onLoadFinish(Object result) {
		// The task must deliver a PhysicalExaminationModel, or this cast throws.
		PhysicalExaminationModel model = (PhysicalExaminationModel) result;
		showExamination(model);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_physical_examination);
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (intent != null) {
				examCode = intent.getExtras().getString("examCode");
				patientCard = intent.getExtras().getString("patientCard");
				patientName = intent.getExtras().getString("patientName");
				patientId = intent.getExtras().getString("patientId");
				// The key "doctor_name" matches the extra put by ReportExaminationListFragment.
				doctorName = intent.getExtras().getString("doctor_name");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		reportNameView = (TextView) BK.findById(this, R.id.report_name);
		reportDateView = (TextView) BK.findById(this, R.id.report_date);
		reportResultView = (TextView) BK.findById(this, R.id.report_result);
		reportConclusionView = (TextView) BK.findById(this, R.id.report_conclusion);
		entryNameView = (TextView) BK.findById(this, R.id.entry_name);
		reportEntryNameView = (TextView) BK.findById(this, R.id.report_entry_name);
		new HeaderView(this).showBack().setTitle(R.string.report_jcd_detail);
		PhysicalExaminationTask task = new PhysicalExaminationTask(this, this);
		// The request is sent last, after all the text views it fills have been found.
		task.httpRequest.add("patient_name", patientName);
		task.httpRequest.add("patient_id", patientCard);
		task.httpRequest.add("id_card", patientId);
		task.httpRequest.add("flow_id", examCode);
		task.httpRequest.execute();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	public final void showExamination(PhysicalExaminationModel model) {
		// A null model leaves every view with its layout text, including the doctor view.
		if (model != null) {
			reportNameView.setText(model.itemName);
			reportDateView.setText(model.entryDate);
			reportResultView.setText(model.findings);
			reportConclusionView.setText(model.result);
			entryNameView.setText(model.entryName);
			// The doctor name is taken from the intent extra captured in onCreate, so it is set
			// only when a model arrives.
			reportEntryNameView.setText(doctorName);
		}
	}

	@Override
	protected final int getLoadingViewId() {
		// These ids must exist in layout_physical_examination for the base class to find the
		// loading and content views.
		return R.id.exam_loading_view;
	}

	@Override
	protected final int getContentViewId() {
		return R.id.exam_content_view;
	}
}
