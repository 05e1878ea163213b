/*
 * Caches the support FragmentManager in fragmentManager during onCreate, so subclasses can use it
 * only after calling super.onCreate; before that it is null.
 */
package zj.health.patient.activitys.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Base of the screens that host fragments; fragmentManager is the support FragmentManager.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

	protected FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getSupportFragmentManager();
	}
}
