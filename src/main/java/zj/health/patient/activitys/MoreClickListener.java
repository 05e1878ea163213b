/*
 * Shows the home more-actions popup on tap and routes the taps on its items. The popup is built
 * once and reused. Its first item starts a manual update check, and any other item asks
 * HomeActivity to exit.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.pinghuzhongyi.R;
import com.pelvofen.widget.titlepup.TitlePopup;

/**
 * The home screen's more button: a popup with "check for update" and "exit".
 */
public class MoreClickListener implements View.OnClickListener, TitlePopup.OnItemOnClickListener {

	private final Activity activity;
	private TitlePopup popup;

	public MoreClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is built on the first tap only; later taps reuse it with its actions already
		// set.
		if (popup == null) {
			popup = new TitlePopup(activity, R.layout.layout_register_time);
			popup.listResId = R.id.list_view;
			popup.itemLayoutId = R.layout.list_item_symptom_age;
			popup.itemContentId = R.id.symptom_list_item_age;
			popup.setActions(activity.getResources().getStringArray(R.array.home_more_actions));
			popup.fixedHeight = true;
			popup.itemClickListener = this;
			popup.setWidth(120);
		}
		popup.show(v, null);
	}

	@Override
	public void onItemClick(int position) {
		// Any position but 0 counts as exit, so home_more_actions must keep the update check
		// first.
		if (position == 0) {
			UpdateUitl.checkUpdate(activity, true);
		} else {
			// HomeActivity is singleTask: it gets this intent in onNewIntent and closes.
			Intent intent = new Intent(activity, HomeActivity.class);
			intent.putExtra("exit", true);
			activity.startActivity(intent);
		}
	}
}
