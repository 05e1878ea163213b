/*
 * Shows the vaccine list screen and holds four long values. On a fresh start they come from the
 * launch intent; after recreation they come from the saved state. Bundles is called on this
 * activity both when saving and when restoring, so any new field to keep must go through that same
 * path.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.pinghuzhongyi.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The health pedia's vaccine list for the date and scope given in the intent, kept through
 * Bundles.
 */
public class VaccineListActivity extends BaseActivity {

	long year;
	long month;
	long scope;
	long day;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_vaccine_list);
		new HeaderView(this).setTitle(R.string.vaccine_title);
		// The intent is read only on a fresh start, and a missing extra gives 0. After recreation
		// the intent is not read again.
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			year = intent.getLongExtra("year", 0);
			month = intent.getLongExtra("month", 0);
			scope = intent.getLongExtra("scope", 0);
			day = intent.getLongExtra("day", 0);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
}
