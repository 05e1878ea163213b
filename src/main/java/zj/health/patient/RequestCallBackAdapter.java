/*
 * Holds the activity the request is shown on and the target that receives the result, which may be
 * different objects. AppHttpRequest.execute calls onStart and onFinish around the request, and
 * onResponse routes a parsed result through onResult, which subclasses override to handle it
 * themselves. A target that is neither of the two base activity types receives nothing.
 */
package zj.health.patient;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;

import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.DialogHelper;
import zj.health.patient.utils.Toaster;

/**
 * Base of the app's tasks. onStart and onFinish run around each request: a loading view screen
 * shows its loading view meanwhile, a loading screen a dialog. A result goes to onResult, which by
 * default hands it to the target's onResult (BaseLoadingActivity) or onLoadFinish
 * (BaseLoadViewActivity). Errors are shown as a toast.
 */
public abstract class RequestCallBackAdapter implements RequestCallback {

	protected final Activity activity;
	protected final Object target;
	/**
	 * Set by onStart only for a BaseLoadingActivity that is not finishing; for other screens it
	 * stays null, which is why onFinish checks it.
	 */
	private Dialog loadingDialog;

	public RequestCallBackAdapter(Activity activity, Object target) {
		this.activity = activity;
		this.target = target;
	}

	public void onStart() {
		if (activity instanceof BaseLoadViewActivity) {
			((BaseLoadViewActivity) activity).showLoading(true);
		} else if (activity instanceof BaseLoadingActivity && !activity.isFinishing()) {
			loadingDialog = DialogHelper.createDialog(activity);
			loadingDialog.show();
		}
	}

	public void onFinish(Message msg) {
		if (activity instanceof BaseLoadViewActivity) {
			((BaseLoadViewActivity) activity).showLoading(false);
		}
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public void onResult(Object result) {
		// BaseLoadingActivity is tested first, so a target that is both types gets onResult and
		// not onLoadFinish.
		if (target instanceof BaseLoadingActivity) {
			((BaseLoadingActivity) target).onResult(result);
		} else if (target instanceof BaseLoadViewActivity) {
			((BaseLoadViewActivity) target).onLoadFinish(result);
		}
	}

	@Override
	public void onResponse(Object obj) {
		onResult(obj);
	}

	@Override
	public void onError(Message msg) {
		// A subclass that maps a code to a resource replaces the server's text. Example: what -1
		// with getErrorResId returning 0 shows the network error text that AppHttpRequest put in
		// obj.
		int resId = getErrorResId(msg.what);
		if (resId != 0) {
			Toaster.show(activity, resId);
		} else {
			Toaster.show(activity, (CharSequence) msg.obj);
		}
	}

	@Override
	public int getErrorResId(int code) {
		return 0;
	}

	@Override
	public int getLoadingResId() {
		return 0;
	}

	@Override
	public void onComplete() {
	}
}
