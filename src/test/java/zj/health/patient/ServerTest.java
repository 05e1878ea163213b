/*
 * Holds the setup and helpers that the Robolectric tests share. launch builds an activity that has
 * run through setup. next checks and opens whatever screen an activity started. waitUntil pumps
 * the main looper so that work posted back from HTTP replies actually runs. The server field is
 * replaced per test, and a test may stop it and start another as long as it also updates
 * AppHttpRequest.serverUrl.
 */
package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.pinghu.LoginActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import hospital.HospitalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Runs each test against a fresh hospital server stand-in on a free loopback port, with the app
 * pointed at it and logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

	public static final String PHONE = "13800000000";
	public static final String PASSWORD = "123456";

	protected HospitalServer server;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the operating system choose a free port, so several servers never collide.
		server = HospitalServer.start(0);
		AppHttpRequest.serverUrl = server.url();
		// These flags are static and last across tests in the same JVM. Without this reset, one
		// test's login or demo mode would carry over into the next test.
		AppContext.isLogin = false;
		AppConfig.demoMode = false;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling first runs the callbacks that reply threads posted to the main looper. The
			// condition is then checked against the updated screen.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				// fail throws an AssertionError, which ends the loop and the test.
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Waits for a toast with this text. */
	public static void waitForToast(String text) {
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		// setup() takes the activity through create, start, resume and making it visible, so its
		// views are ready to use.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Launches the screen that the activity started last, which must be of this class. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		// getNextStartedActivity removes the intent from the queue, so a later call sees only
		// screens started after this one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return launch(cls, intent);
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The class of the screen that the activity started last. */
	public static String started(Activity activity) {
		// This also consumes the intent. It throws a NullPointerException if the activity started
		// nothing.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	public static boolean shown(View view) {
		return view.getVisibility() == View.VISIBLE;
	}

	/** Logs in through the login screen, as the patient would. */
	public static void login() {
		LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("from", 1));
		type(login, com.lanrelor.rubik.user.pinghu.R.id.login_phone, PHONE);
		type(login, com.lanrelor.rubik.user.pinghu.R.id.login_password, PASSWORD);
		click(login, com.lanrelor.rubik.user.pinghu.R.id.login_submit);
		// The login screen finishes only after the server accepts the credentials, so any later
		// token check can succeed.
		waitUntil(login::isFinishing);
	}
}
