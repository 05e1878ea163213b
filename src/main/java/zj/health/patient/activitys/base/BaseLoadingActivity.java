/*
 * Declares onResult, the callback through which a subclass gets its tasks' results.
 */
package zj.health.patient.activitys.base;

/**
 * A screen whose tasks show a loading dialog and hand their result to onResult.
 */
public abstract class BaseLoadingActivity extends BaseActivity {

	public abstract void onResult(Object result);
}
