/*
 * Checks HomeActivity against the test server: the banner pager and its automatic turning, the
 * login icon, the menu grid, the more menu, the two-press exit and the update prompt, plus the
 * hospital web page and VaccineListActivity's saved fields. home() builds a new activity each time
 * and keeps its controller. Tests use that controller to pause, resume or deliver intents to the
 * same instance that home() returned.
 */
package zj.health.patient.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.pinghuzhongyi.R;
import com.lanrelor.rubik.registration.pinghu.RegisterNoteActivity;
import com.lanrelor.rubik.report.pinghu.ReportSearchActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.pinghu.LoginActivity;
import com.lanrelor.rubik.user.pinghu.UserCenterActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import zj.health.patient.ServerTest;

public class HomeActivityTest extends ServerTest {

	private ActivityController<HomeActivity> controller;

	private HomeActivity home() {
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		return controller.get();
	}

	private HomeActivity homeWithBanners() {
		HomeActivity home = home();
		// The server seeds three banners. The wait ends once that reply has replaced the single
		// default page.
		waitUntil(() -> home.pagerAdapter.getPageCount() == 3);
		return home;
	}

	@Test
	public void bannerShowsTheServersPagesAndTurnsWhileShown() throws Exception {
		// With the server stopped the banner request fails. The pager keeps one default page, and
		// the note text shows the hospital name.
		server.stop();
		HomeActivity offline = home();
		assertEquals(1, offline.pagerAdapter.getPageCount());
		assertEquals("平湖市中医院", offline.noteText.getText().toString());

		// A stopped server cannot restart, so a new one is started on a new port and the app is
		// pointed at it again.
		server = hospital.HospitalServer.start(0);
		AppHttpRequest.serverUrl = server.url();
		HomeActivity home = homeWithBanners();
		assertEquals(3, home.dotRow.getChildCount());
		assertEquals(3, home.viewPager.dotViews.size());
		assertEquals("平湖市中医院欢迎您", home.noteText.getText().toString());

		// Four seconds of main-looper time bring one turn, from page 0 to 1, and the note text
		// follows the current page's title.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(1, home.viewPager.getCurrentItem());
		assertEquals("预约挂号 足不出户", home.noteText.getText().toString());

		// Once paused, eight more seconds bring no turn, so turning runs only while the screen is
		// shown.
		controller.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		assertEquals(1, home.viewPager.getCurrentItem());

		server.banners.clear();
		HomeActivity empty;
		synchronized (server) { // the stand-in answers under this lock, so no banner list comes during the start
			empty = home();
		}
		HomePagerAdapter first = empty.pagerAdapter;
		// The empty reply replaces pagerAdapter with a new instance, and its page count is 1 just
		// like the default's. The test therefore waits for a different instance, not for a count.
		waitUntil(() -> empty.pagerAdapter != first);
		assertEquals(1, empty.pagerAdapter.getPageCount());
		assertEquals("平湖市中医院", empty.pagerAdapter.getPageTitle(0));
	}

	@Test
	public void loginIconFollowsTheLoginState() {
		HomeActivity home = home();
		// getCreatedFromResId tells which drawable the icon was built from.
		assertEquals(R.drawable.btn_user_unlogin_selector, shadowOf(home.loginButton.getDrawable()).getCreatedFromResId());
		click(home, R.id.home_login);
		assertEquals(LoginActivity.class.getName(), started(home));

		AppContext.isLogin = true;
		// The icon is re-read on resume, so pausing and resuming picks up the changed flag.
		controller.pause().resume();
		assertEquals(R.drawable.btn_user_logined_selector, shadowOf(home.loginButton.getDrawable()).getCreatedFromResId());
		click(home, R.id.home_login);
		assertEquals(UserCenterActivity.class.getName(), started(home));

		AppConfig.demoMode = true;
		// In demo mode the login button opens nothing, even when logged in, and shows
		// function_tip.
		click(home, R.id.home_login);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(home.getString(R.string.function_tip), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuEntriesOpenTheirScreensOrTheTip() {
		HomeActivity home = home();
		int[] items = { R.id.home_item_1, R.id.home_item_2, R.id.home_item_3, R.id.home_item_6, R.id.home_item_8 };
		Class<?>[] screens = { RegisterNoteActivity.class, ReportSearchActivity.class, SymptomCheckActivity.class,
				HospitalWebDetailActivity.class, VaccineListActivity.class };
		for (int i = 0; i < items.length; i++) {
			click(home, items[i]);
			assertEquals(screens[i].getName(), started(home));
		}
		for (int id : new int[] { R.id.home_item_4, R.id.home_item_5, R.id.home_item_7 }) {
			// Resetting the toasts keeps an earlier item's function_tip from satisfying this
			// item's assertion.
			ShadowToast.reset();
			click(home, id);
			assertNull(shadowOf(home).getNextStartedActivity());
			assertEquals(home.getString(R.string.function_tip), ShadowToast.getTextOfLatestToast());
		}
		AppConfig.demoMode = true;
		// In demo mode, item 6 opens HospitalDetailActivity in place of the web page, and that
		// screen shows the hospital address.
		click(home, R.id.home_item_6);
		HospitalDetailActivity detail = next(home, HospitalDetailActivity.class);
		assertEquals("浙江省平湖市", text(detail, R.id.hospital_address));
	}

	@Test
	public void navigationShowsTheServersHospitalPage() {
		HospitalWebDetailActivity web = launch(HospitalWebDetailActivity.class, new Intent());
		// The web screen loads the page that the server serves for GET /hospital.
		assertEquals(server.url() + "hospital", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
	}

	@Test
	public void vaccineListKeepsItsFieldsThroughARecreate() throws Exception {
		Intent intent = new Intent().putExtra("year", 2026L).putExtra("month", 12L).putExtra("scope", 1L).putExtra("day", 16L);
		Bundle state = new Bundle();
		// The first activity saves its state into the bundle. A second one, built with an empty
		// intent, can get day back only from that bundle, which the reflective read checks.
		Robolectric.buildActivity(VaccineListActivity.class, intent).setup().saveInstanceState(state);
		VaccineListActivity restored = Robolectric.buildActivity(VaccineListActivity.class, new Intent()).setup(state).get();
		java.lang.reflect.Field day = VaccineListActivity.class.getDeclaredField("day");
		day.setAccessible(true);
		assertEquals(16L, day.getLong(restored));
		assertEquals(restored.getString(R.string.vaccine_title), text(restored, R.id.header_title));
	}

	@Test
	public void moreOffersUpdateCheckAndExit() {
		HomeActivity home = homeWithBanners();
		click(home, R.id.home_more);
		ListView list = (ListView) shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
		// The more popup lists two entries: update check at 0 and exit at 1.
		assertEquals(2, list.getAdapter().getCount());

		shadowOf(list).performItemClick(0);
		// The server's default latestVersionCode of 1 makes the check end with update_latest.
		waitForToast(home.getString(R.string.update_latest));

		click(home, R.id.home_more);
		shadowOf(list).performItemClick(1);
		// The exit entry starts an intent carrying exit=true. Delivering that intent back through
		// newIntent makes the home screen finish.
		Intent exit = shadowOf(home).getNextStartedActivity();
		assertTrue(exit.getBooleanExtra("exit", false));
		controller.newIntent(exit);
		assertTrue(home.isFinishing());
	}

	@Test
	public void backClosesOnlyOnASecondPress() {
		HomeActivity home = home();
		// The first back press only shows exit_tip. The second press finishes the screen.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(home.isFinishing());
		assertEquals(home.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	@Test
	public void startOffersANewerVersion() {
		// A higher server version makes the start-up check show a dialog that names the new
		// version.
		server.latestVersionCode = 2;
		server.latestVersionName = "2.0";
		home();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("2.0"));
	}
}
