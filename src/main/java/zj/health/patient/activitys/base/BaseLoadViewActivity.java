/*
 * Switches between a loading view and a content view that subclasses name by id.
 */
package zj.health.patient.activitys.base;

import com.pelvofen.utils.ViewUtils;

/**
 * A screen that shows its loading view while its request runs and its content view after; the
 * result arrives in onLoadFinish.
 */
public abstract class BaseLoadViewActivity extends BaseActivity {

	public abstract void onLoadFinish(Object result);

	protected abstract int getLoadingViewId();

	protected abstract int getContentViewId();

	/**
	 * The two views are toggled oppositely: true hides the content and shows the loading view,
	 * false does the reverse. Both ids must exist in the current layout.
	 */
	public final void showLoading(boolean loading) {
		ViewUtils.setGone(findViewById(getLoadingViewId()), !loading);
		ViewUtils.setGone(findViewById(getContentViewId()), loading);
	}
}
