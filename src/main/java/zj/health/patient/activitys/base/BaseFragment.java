/*
 * Base for the app's fragments: it adds a boolean under the key saved to every saved state, so the
 * state bundle is never empty.
 */
package zj.health.patient.activitys.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments.
 */
public abstract class BaseFragment extends Fragment {

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// support-v4 r7 throws a NullPointerException when it saves an off-screen pager fragment
		// whose state is empty, so the state always holds a key.
		outState.putBoolean("saved", true);
	}
}
