/*
 * Looks up the header's title, back and home views in the activity when it is constructed, so the
 * activity's content view must already be set. It wires back to finish and home to reopen the
 * app's home screen through ActivityUtils, and each setter returns this so calls can be chained.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.resource.R;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.utils.ViewUtils;

/**
 * Drives the header that each screen's layout includes: the title, the back button
 * (header_left_small, which finishes the screen) and the home button.
 */
public class HeaderView {

	private final Activity activity;
	private final TextView titleView;
	private final View backView;
	private final View homeView;

	public HeaderView(final Activity activity) {
		this.activity = activity;
		// A layout without these ids leaves a view null, and the setOnClickListener calls below
		// then throw NullPointerException.
		titleView = (TextView) BK.findById(activity, R.id.header_title);
		backView = BK.findById(activity, R.id.header_left_small);
		homeView = BK.findById(activity, R.id.header_right_small);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		homeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With CLEAR_TOP, every screen above an existing home screen is closed.
				ActivityUtils.startActivity(activity, AppContext.getInstance().getHomeClass());
			}
		});
	}

	public HeaderView setTitle(int resId) {
		titleView.setText(resId);
		return this;
	}

	public HeaderView setTitle(CharSequence title) {
		titleView.setText(title);
		return this;
	}

	public HeaderView showBack() {
		ViewUtils.setGone(backView, false);
		return this;
	}

	public HeaderView hideBack() {
		ViewUtils.setGone(backView, true);
		return this;
	}

	public HeaderView showHome() {
		ViewUtils.setGone(homeView, false);
		return this;
	}
}
