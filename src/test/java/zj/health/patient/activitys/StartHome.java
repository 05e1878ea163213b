/*
 * Prints every non-empty text in the visible view tree of HomeActivity, once the data from the
 * server has reached the screen.
 */
package zj.health.patient.activitys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelor.rubik.pinghuzhongyi.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import zj.health.patient.ServerTest;

/**
 * The start, not a test: starts the hospital server stand-in, opens HomeActivity against it, waits
 * for the server's banner list and prints the texts that the home screen shows.
 * Run it with: mvn -q test -Dtest=StartHome
 */
public class StartHome extends ServerTest {

	@Test
	public void start() {
		System.out.println("hospital server stand-in at " + server.url());
		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		final String appName = home.getString(R.string.app_name);
		// The note text starts as the app name. It changes only when the banner reply arrives, so
		// this wait means the server's data is on screen.
		waitUntil(() -> !appName.equals(home.noteText.getText().toString()));
		System.out.println("== home screen ==");
		print(home.getWindow().getDecorView());
	}

	private static void print(View view) {
		// An invisible view is skipped along with its whole subtree, so texts inside hidden groups
		// are not printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
