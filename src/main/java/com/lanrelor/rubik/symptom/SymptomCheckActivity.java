/*
 * Shows a fixed layout under a titled header. It loads no data and handles no input here, so the
 * screen's content comes from the layout alone.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;

import com.lanrelor.rubik.pinghuzhongyi.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The self-check screen.
 */
public class SymptomCheckActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_symptom_check);
		new HeaderView(this).setTitle(R.string.symptom_title);
	}
}
