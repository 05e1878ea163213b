/*
 * Answers a tap by starting VaccineListActivity from the activity given at construction; the
 * intent carries no extras, so the list opens in its default state.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity;

/**
 * Opens the health pedia's vaccine list.
 */
public class HealthPediaClickListener implements View.OnClickListener {

	private final Activity activity;

	public HealthPediaClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, VaccineListActivity.class));
	}
}
