/*
 * Shows a fixed layout under a titled header. Nothing is loaded here, so the details shown come
 * only from the layout resource.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.lanrelor.rubik.pinghuzhongyi.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The hospital's name, address and phone, kept in the app (demo mode).
 */
public class HospitalDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_detail);
		new HeaderView(this).setTitle(R.string.hospital_title);
	}
}
