/*
 * Shows the patient's stored real name and four clickable rows, all sharing this activity as their
 * click listener. onClick matches the clicked view's id to one screen and starts it. The name is
 * read from AppConfig each time the screen resumes, not once at creation.
 */
package com.lanrelor.rubik.user.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.pinghu.UserRegisterHistoryActivity;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The logged-in user's home: the patient's name and the rows that open the user screens.
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener {

	/** Whether the profile and card forms require a treatment card. */
	public static boolean needTreateCard = false;
	/** Whether the profile form shows the card-case image. */
	public static boolean showCardCase = false;

	TextView nameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_center);
		new HeaderView(this).setTitle(R.string.user_center_title);
		nameView = (TextView) BK.findById(this, R.id.user_center_name);
		// All four rows share this listener, so a new row needs both a setOnClickListener call
		// here and a branch in onClick.
		BK.findById(this, R.id.user_center_info).setOnClickListener(this);
		BK.findById(this, R.id.user_center_pass).setOnClickListener(this);
		BK.findById(this, R.id.user_center_cards).setOnClickListener(this);
		BK.findById(this, R.id.user_center_records).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume, so a name saved in the profile screen shows on return.
		nameView.setText(AppConfig.getInstance(this).get("real_name"));
	}

	@Override
	public void onClick(View v) {
		// Ids not matched below fall through and do nothing.
		int id = v.getId();
		if (id == R.id.user_center_info) {
			startActivity(new Intent(this, UpdateUserInfoActivity.class));
		} else if (id == R.id.user_center_pass) {
			startActivity(new Intent(this, UpdatePassActivity.class));
		} else if (id == R.id.user_center_cards) {
			startActivity(new Intent(this, TreateCardManagerActivity.class));
		} else if (id == R.id.user_center_records) {
			startActivity(new Intent(this, UserRegisterHistoryActivity.class));
		}
	}
}
