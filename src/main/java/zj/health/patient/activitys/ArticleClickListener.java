/*
 * Ignores which view was tapped and always shows the same function_tip toast on the activity given
 * at construction; no screen is opened.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.view.View;

import com.lanrelor.rubik.pinghuzhongyi.R;

import zj.health.patient.utils.Toaster;

/**
 * This home entry is not offered yet: it shows the function tip.
 */
public class ArticleClickListener implements View.OnClickListener {

	private final Activity activity;

	public ArticleClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Toaster.show(activity, R.string.function_tip);
	}
}
