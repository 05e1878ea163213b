/*
 * Drives the user screens through Robolectric against the in-memory HospitalServer that ServerTest
 * starts fresh for each test: login, the user centre's rows, profile editing, password change and
 * the treatment-card list. Every test except the login test first signs in through login(), so the
 * server's token and AppContext.isLogin are set the same way the app sets them. Server data is
 * rebuilt from its seed for every test. That is why fixed values can be asserted directly: the
 * patient name 张三, the original password and exactly two bound cards at the start.
 */
package com.lanrelor.rubik.user.pinghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.pinghu.UserRegisterHistoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.ServerTest;
import zj.health.patient.model.TreateCardModel;

public class UserTest extends ServerTest {

	@Test
	public void loginChecksThePasswordAndOpensTheUserCentre() {
		LoginActivity login = launch(LoginActivity.class, new Intent());
		// With both fields empty the submit button is disabled.
		assertFalse(login.submitButton.isEnabled());
		// "12345" is too short to be a phone number, so the screen rejects it locally. The toast
		// is compared at once, with no wait, because no request is made.
		type(login, R.id.login_phone, "12345");
		type(login, R.id.login_password, PASSWORD);
		click(login, R.id.login_submit);
		assertEquals(login.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());

		type(login, R.id.login_phone, PHONE);
		// A wrong password passes the local checks and reaches the server, which answers with an
		// error message. The reply arrives over HTTP, so the toast has to be waited for rather
		// than read at once.
		type(login, R.id.login_password, "654321");
		click(login, R.id.login_submit);
		waitForToast("手机号或密码错误");
		assertFalse(AppContext.isLogin);

		type(login, R.id.login_password, PASSWORD);
		click(login, R.id.login_submit);
		// A successful login finishes the login screen and sets AppContext.isLogin. The name shown
		// in the user centre comes from the server's login reply.
		waitUntil(login::isFinishing);
		assertTrue(AppContext.isLogin);
		UserCenterActivity centre = next(login, UserCenterActivity.class);
		assertEquals("张三", text(centre, R.id.user_center_name));
	}

	@Test
	public void userCentreRowsOpenTheUserScreens() {
		login();
		UserCenterActivity centre = launch(UserCenterActivity.class, new Intent());
		int[] rows = { R.id.user_center_info, R.id.user_center_pass, R.id.user_center_cards, R.id.user_center_records };
		Class<?>[] screens = { UpdateUserInfoActivity.class, UpdatePassActivity.class, TreateCardManagerActivity.class,
				UserRegisterHistoryActivity.class };
		// started() takes the intent out of Robolectric's queue, so each pass sees only the screen
		// that its own click started.
		for (int i = 0; i < rows.length; i++) {
			click(centre, rows[i]);
			assertEquals(screens[i].getName(), started(centre));
		}
	}

	@Test
	public void userInfoLoadsChecksAndSavesTheProfile() {
		login();
		UpdateUserInfoActivity info = launch(UpdateUserInfoActivity.class, new Intent());
		// The profile is fetched after launch, so the test waits for the name to appear. The ID
		// number and sex come from the server's patient record.
		waitUntil(() -> "张三".equals(info.nameEdit.getText().toString()));
		assertEquals("33010219800101123X", info.idCardEdit.getText().toString());
		assertTrue(info.maleRadio.isChecked());

		// This number differs from the accepted one only in its last character. The screen refuses
		// it with valid_idcard before sending anything.
		info.idCardEdit.setText("330102198001011230");
		click(info, R.id.submit);
		assertEquals(info.getString(R.string.valid_idcard), ShadowToast.getTextOfLatestToast());

		info.idCardEdit.setText("33010219800101123X");
		info.nameEdit.setText("张三丰");
		click(info, R.id.submit);
		waitUntil(info::isFinishing);
		// After a successful save the screen stores the new name in AppConfig under real_name. A
		// fresh launch then reads the name back from the server, which proves the server kept it.
		assertEquals("张三丰", AppConfig.getInstance(info).get("real_name"));
		UpdateUserInfoActivity again = launch(UpdateUserInfoActivity.class, new Intent());
		waitUntil(() -> "张三丰".equals(again.nameEdit.getText().toString()));
	}

	@Test
	public void passwordChangeNeedsTheOldOneAndTakesEffect() {
		login();
		UpdatePassActivity pass = launch(UpdatePassActivity.class, new Intent());
		type(pass, R.id.user_old_pass, PASSWORD);
		type(pass, R.id.user_new_pass, "abc12345");
		// New and confirm passwords differ, so the local check fails and no request is made.
		type(pass, R.id.user_config_pass, "abc12346");
		click(pass, R.id.submit);
		assertEquals(pass.getString(R.string.user_pass_not_same), ShadowToast.getTextOfLatestToast());

		// Confirm is set to match the new password so that the local check passes. The server then
		// refuses the wrong old password with 原密码错误.
		type(pass, R.id.user_old_pass, "999999");
		type(pass, R.id.user_config_pass, "abc12345");
		click(pass, R.id.submit);
		waitForToast("原密码错误");

		type(pass, R.id.user_old_pass, PASSWORD);
		click(pass, R.id.submit);
		waitUntil(pass::isFinishing);
		// On success the screen finishes with result code 1002.
		assertEquals(1002, shadowOf(pass).getResultCode());

		// Logging in with the new password proves that the server replaced the stored one.
		LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("from", 1));
		type(login, R.id.login_phone, PHONE);
		type(login, R.id.login_password, "abc12345");
		click(login, R.id.login_submit);
		waitUntil(login::isFinishing);
	}

	/**
	 * The card list loads over HTTP after launch. The helper waits until the adapter exists and
	 * holds exactly count rows, and fails after waitUntil's ten seconds.
	 */
	private static TreateCardManagerActivity cards(Intent intent, int count) {
		TreateCardManagerActivity manager = launch(TreateCardManagerActivity.class, intent);
		waitUntil(() -> manager.adapter != null && manager.adapter.getCount() == count);
		return manager;
	}

	/** Fills the bind form with a valid card of this number and this phone, and submits it. */
	private static void bind(TreateCardBindActivity bind, String card, String phone) {
		type(bind, R.id.treate_name, "王五");
		type(bind, R.id.treate_card, card);
		type(bind, R.id.treate_idcard, "330102198512034564");
		type(bind, R.id.treate_phone, phone);
		type(bind, R.id.treate_address, "平湖市");
		click(bind, R.id.treat_add_ssubmit);
	}

	@Test
	public void cardsAreBoundModifiedAndUnbound() {
		login();
		// The server seeds two cards.
		TreateCardManagerActivity manager = cards(new Intent(), 2);
		click(manager, R.id.add_btn);
		TreateCardBindActivity bind = next(manager, TreateCardBindActivity.class);
		// A seven-digit phone fails the local phone check. The form stays open, so the same screen
		// is reused below.
		bind(bind, "000777777", "1390000");
		assertEquals(bind.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
		// With the card number empty, submit is disabled.
		type(bind, R.id.treate_card, "");
		assertFalse(bind.submitButton.isEnabled());
		// This bind succeeds and the server adds a third card. That card is at position 2 when the
		// list reloads.
		bind(bind, "000777777", "13900000001");
		waitUntil(bind::isFinishing);

		manager = cards(new Intent(), 3);
		// A long press on the new card opens a dialog. Its neutral button starts the edit screen,
		// and idling the looper lets that start take place.
		manager.listView.getOnItemLongClickListener().onItemLongClick(manager.listView, null, 2, 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		TreateCardBindActivity modify = next(manager, TreateCardBindActivity.class);
		assertEquals("王五", text(modify, R.id.treate_name));
		type(modify, R.id.treate_address, "嘉兴市");
		click(modify, R.id.treat_add_ssubmit);
		// The edit screen stays open after a change, so success is read from its toast and not
		// from finishing.
		waitForToast("修改成功!");

		manager = cards(new Intent(), 3);
		// The reloaded list shows the edited address, so the server stored the change.
		assertEquals("嘉兴市", ((TreateCardModel) manager.adapter.getItem(2)).address);
		final TreateCardManagerActivity list = manager;
		list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, null, 2, 2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button deletes the card. The loop then deletes the two seeded cards, from
		// position 1 down to 0.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> list.adapter.getCount() == 2);
		for (int left = 1; left >= 0; left--) {
			final int count = left;
			list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, null, left, left);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// When the last card is gone, the wait checks that tipView is shown instead of
			// checking the adapter count.
			waitUntil(() -> count == 0 ? shown(list.tipView) : list.adapter.getCount() == count);
		}
		assertFalse(shown(list.listView));
	}

	@Test
	public void addingIsRefusedAtFourCards() {
		login();
		// Two more cards on top of the two seeded ones make four.
		for (String card : new String[] { "000777771", "000777772" }) {
			TreateCardBindActivity bind = launch(TreateCardBindActivity.class, new Intent());
			bind(bind, card, "13900000001");
			waitUntil(bind::isFinishing);
		}
		TreateCardManagerActivity manager = cards(new Intent(), 4);
		click(manager, R.id.add_btn);
		// The add button is refused with tip_max_4_cards instead of opening the bind screen.
		assertEquals(manager.getString(R.string.tip_max_4_cards), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void selectModeReturnsTheTappedCard() {
		login();
		// In select mode, tapping a row returns that card instead of opening anything. Row 1 is
		// the second seeded card.
		TreateCardManagerActivity manager = cards(new Intent().putExtra("type", "select_treate_card"), 2);
		shadowOf(manager.listView).performItemClick(1);
		assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
		TreateCardModel card = shadowOf(manager).getResultIntent().getParcelableExtra("data");
		assertEquals("000654321", card.treateCard);
	}
}
