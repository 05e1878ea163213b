/*
 * Screen that takes a patient's card code, name and ID from the launching intent, shows the name
 * and code in the layout, and puts a ReportAssayListFragment built from those three values into
 * the list container. After recreation the three fields come back through Bundles instead of the
 * intent, and onSaveInstanceState stores them for that path.
 */
package com.lanrelor.rubik.report.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.pinghu.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportAssayListActivity extends BaseFragmentActivity {
	private TextView nameView;
	private TextView medicardView;
	String patientCode;
	String patientName;
	String patientId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_report_examination_fragment);
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (intent != null) {
				// getExtras() is used without a null check, so the launching intent must carry
				// extras. A missing key only leaves its field null.
				patientCode = intent.getExtras().getString("patientCode");
				patientName = intent.getExtras().getString("patientName");
				patientId = intent.getExtras().getString("patientId");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		new HeaderView(this).showBack().setTitle(R.string.report_jyd_list);
		nameView = (TextView) BK.findById(this, R.id.name);
		nameView.setText(patientName);
		medicardView = (TextView) BK.findById(this, R.id.medicard);
		medicardView.setText(patientCode);

		// The fragment is replaced on every onCreate, including after a restore, so a new fragment
		// always gets the current three values.
		ReportAssayListFragment fragment = ReportAssayListFragment
				.newInstance(patientCode, patientName, patientId);
		fragmentManager.beginTransaction().replace(R.id.list_container, fragment).commit();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
}
