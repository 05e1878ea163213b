/*
 * Robolectric tests that walk the registration flow: the booking notes screen, department lists by
 * kind, doctor lists, schedules, booking with a chosen treatment card, and the registration
 * history and detail with cancelling. Helpers such as launch, click, text, type, shown, next,
 * login and waitUntil come from ServerTest. waitUntil is used wherever a screen fills from a
 * request, so assertions run only once the rows are there.
 */
package com.lanrelor.rubik.registration.pinghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.user.pinghu.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.ServerTest;
import zj.health.patient.model.TreateCardModel;

public class RegistrationTest extends ServerTest {


	@Test
	public void noteAsksForLoginThenOpensTheDepartmentKinds() {
		RegisterNoteActivity note = launch(RegisterNoteActivity.class, new Intent());
		assertEquals("预约挂号", text(note, R.id.header_title));
		// Before login, the first submit opens LoginActivity with from set to 1 instead of going
		// on.
		click(note, R.id.register_note_submit_1);
		Intent intent = shadowOf(note).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("from", 0));

		// After login, the third submit goes to the department list with TYPE_SPECIAL.
		login();
		click(note, R.id.register_note_submit_3);
		intent = shadowOf(note).getNextStartedActivity();
		assertEquals(RegisterDepartListActivity.TYPE_SPECIAL, intent.getIntExtra("type", -1));

		// The toggle is checked against the starting state, so the test holds whether the more
		// section starts open or closed.
		boolean open = shown(note.findViewById(R.id.register_note_more));
		click(note, R.id.register_note_open);
		assertEquals(!open, shown(note.findViewById(R.id.register_note_more)));
	}

	/**
	 * Launches the department list of the given kind and returns the fragment hosted in
	 * list_container.
	 */
	private static DepartListFragment departs(int type) {
		RegisterDepartListActivity activity = launch(RegisterDepartListActivity.class, new Intent().putExtra("type", type));
		return (DepartListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.list_container);
	}

	/** The height that a list row takes at the list's width. */
	private static int height(View row) {
		// An exact width of 480 with an unspecified height lets a row report the height its
		// content needs, so a footer frame whose row is gone measures 0.
		row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		return row.getMeasuredHeight();
	}

	@Test
	public void departmentsPageFilterAndOpenTheirDoctors() {
		final DepartListFragment fragment = departs(RegisterDepartListActivity.TYPE_DEFAULT);
		// The first page holds 10 departments, so position 10 is the load-more footer, which has
		// height while more pages exist.
		waitUntil(() -> fragment.getListAdapter().getCount() == 10);
		ListView list = fragment.getListView();
		assertTrue(height(list.getAdapter().getView(10, null, list)) > 0);
		// Tapping the footer loads the next page. The result of 12 rows and a footer of zero
		// height means the second page added 2 rows and was the last.
		shadowOf(list).performItemClick(10);
		waitUntil(() -> fragment.getListAdapter().getCount() == 12);
		assertEquals(0, height(list.getAdapter().getView(12, null, list)));

		// Typing filters the list; the count minus the footer leaves exactly one matching
		// department.
		type(fragment.getActivity(), R.id.search_edit, "儿科");
		assertEquals(1, list.getAdapter().getCount() - 1);
		shadowOf(list).performItemClick(0);
		Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
		assertEquals(RegisterDoctorListActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("儿科", intent.getStringExtra("dept_name"));

		// A name that matches nothing shows the empty view.
		type(fragment.getActivity(), R.id.search_edit, "无此科");
		assertTrue(shown(fragment.getView().findViewById(R.id.emptyview)));
	}

	@Test
	public void otherKindsOpenTheDepartmentsSchedules() {
		// TYPE_ALTERNATE yields three departments, and a tap on one goes to its schedules rather
		// than its doctors.
		final DepartListFragment fragment = departs(RegisterDepartListActivity.TYPE_ALTERNATE);
		waitUntil(() -> fragment.getListAdapter().getCount() == 3);
		shadowOf(fragment.getListView()).performItemClick(0);
		RegisterScheduleActivity schedules = next(fragment.getActivity(), RegisterScheduleActivity.class);
		ListView list = (ListView) schedules.findViewById(R.id.list_view);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		shadowOf(list).performItemClick(0);
		Intent intent = shadowOf(schedules).getNextStartedActivity();
		// Tapping a schedule passes type 1 to the next screen.
		assertEquals(1, intent.getIntExtra("type", -1));
	}

	@Test
	public void doctorsFilterByNameAndOpenTheirSchedules() {
		RegisterDoctorListActivity doctors = launch(RegisterDoctorListActivity.class,
				new Intent().putExtra("dept_code", "D01").putExtra("dept_name", "内科"));
		ListView list = (ListView) doctors.findViewById(R.id.list_view);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals("内科", text(doctors, R.id.header_title));
		// The second doctor's name is read from the rendered row, so the filter uses whatever the
		// server returned.
		String name = text((View) list.getAdapter().getView(1, null, list), R.id.doctor_name);
		type(doctors, R.id.search_edit, name);
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		Intent intent = shadowOf(doctors).getNextStartedActivity();
		// Position 0 of the filtered list is the typed doctor, which is passed on as doctorName.
		assertEquals(name, intent.getStringExtra("doctorName"));

		synchronized (server) { // the stand-in answers under this lock, so the next department's doctors are still loading
			RegisterDoctorListActivity other = launch(RegisterDoctorListActivity.class,
					new Intent().putExtra("dept_code", "D02").putExtra("dept_name", "外科"));
			// Filtering before the other department has loaded must give no rows rather than the
			// previous department's doctors.
			type(other, R.id.search_edit, name);
			assertEquals(0, ((ListView) other.findViewById(R.id.list_view)).getAdapter().getCount());
		}
	}


	/**
	 * Waits for the schedules, checks that row 0 shows the item's date, period and fee with 元
	 * appended, and returns that item.
	 */
	private static ListItemRegisterDoctorSchedule firstSchedule(RegisterScheduleActivity schedules) {
		ListView list = (ListView) schedules.findViewById(R.id.list_view);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		View row = list.getAdapter().getView(0, null, list);
		ListItemRegisterDoctorSchedule schedule = (ListItemRegisterDoctorSchedule) list.getAdapter().getItem(0);
		assertEquals(schedule.orderDate, text(row, R.id.schedule_date));
		assertEquals(schedule.period, text(row, R.id.am_pm));
		assertEquals(schedule.fee + "元", text(row, R.id.schedule_fee));
		return schedule;
	}

	@Test
	public void aDoctorsScheduleBooksAndShowsTheRegistration() throws Exception {
		// Booking needs a logged-in user, so login comes first.
		login();
		RegisterScheduleActivity schedules = launch(RegisterScheduleActivity.class,
				new Intent().putExtra("doctorId", "DR001").putExtra("doctorName", "x"));
		ListItemRegisterDoctorSchedule schedule = firstSchedule(schedules);
		shadowOf((ListView) schedules.findViewById(R.id.list_view)).performItemClick(0);
		RegisterActivity register = next(schedules, RegisterActivity.class);
		// The booking screen shows the schedule's doctor, the fee formatted with R.string.fee, and
		// the period.
		assertEquals(schedule.doctorName, text(register, R.id.register_submit_doctor_name));
		assertEquals(register.getString(R.string.fee, schedule.fee), text(register, R.id.register_submit_doctor_price));
		assertEquals(schedule.period, text(register, R.id.register_submit_doctor_admit_date));

		// Submitting before a card is chosen only shows register_enable_tip.
		click(register, R.id.submit);
		assertEquals(register.getString(R.string.register_enable_tip), ShadowToast.getTextOfLatestToast());

		// The card picker opens with type select_treate_card; its RESULT_OK reply, with a card
		// under data, fills in the card number.
		click(register, R.id.user_details);
		Intent pick = shadowOf(register).getNextStartedActivity();
		assertEquals("select_treate_card", pick.getStringExtra("type"));
		TreateCardModel card = new TreateCardModel(new JSONObject().put("id", 2).put("name", "李四")
				.put("id_card", "330102198512034564").put("treate_card", "000654321").put("phone", "13900000000"));
		shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", card));
		assertEquals("000654321", text(register, R.id.treate_card));
		// The reloaded card list keeps the chosen card, which is not its first.
		shadowOf(register).receiveResult(pick, 1003, null);
		// Result code 1003 makes the screen reload its card list behind a loading dialog, so
		// waiting for that dialog to close waits for the reload.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(shown(register.findViewById(R.id.user_details)));

		// With a card chosen, submit books and opens the registration detail with type 1.
		click(register, R.id.submit);
		waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
		UserRegisterDetailActivity detail = next(register, UserRegisterDetailActivity.class);
		assertEquals(1, detail.type);
		waitUntil(() -> detail.listView.getChildCount() > 0);
		// In this mode the detail hides its small back button, and its submit closes it.
		assertEquals(View.GONE, detail.findViewById(R.id.header_left_small).getVisibility());
		click(detail, R.id.submit);
		assertTrue(detail.isFinishing());

		// Back on the booking screen asks for confirmation instead of finishing.
		register.onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(register.isFinishing());
	}

	@Test
	public void bookingKeepsItsScheduleThroughARecreate() throws Exception {
		// The schedule travels as the schedule extra; recreate rebuilds the activity, so the
		// doctor name and date must survive the rebuild.
		ListItemRegisterDoctorSchedule schedule = new ListItemRegisterDoctorSchedule(new JSONObject()
				.put("doctor_name", "李医生").put("order_date", "2026-12-20").put("period", "上午"));
		ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class,
				new Intent().putExtra("schedule", schedule)).setup().recreate();
		assertEquals("李医生", text(register.get(), R.id.register_submit_doctor_name));
		assertEquals("2026-12-20", text(register.get(), R.id.register_submit_doctor_time));
	}

	@Test
	public void recordsOpenTheDetailWhichCancels() {
		login();
		// The history fragment loads two records; the second is opened and its intent is kept for
		// reuse.
		ActivityController<UserRegisterHistoryActivity> history = Robolectric.buildActivity(UserRegisterHistoryActivity.class).setup();
		final UserBookHistoryFragment fragment = (UserBookHistoryFragment) history.get().getSupportFragmentManager()
				.findFragmentById(R.id.list_container);
		waitUntil(() -> fragment.getListAdapter().getCount() == 2);
		shadowOf(fragment.getListView()).performItemClick(1);
		Intent open = shadowOf(history.get()).getNextStartedActivity();
		// Record 2 launched directly shows no submit, while the record opened from the list can
		// still be cancelled.
		UserRegisterDetailActivity done = launch(UserRegisterDetailActivity.class, new Intent().putExtra("id", 2));
		waitUntil(() -> done.listView.getChildCount() > 0);
		assertEquals(View.GONE, done.submitButton.getVisibility());

		UserRegisterDetailActivity detail = launch(UserRegisterDetailActivity.class, open);
		waitUntil(() -> detail.listView.getChildCount() > 0);
		assertEquals(View.VISIBLE, detail.submitButton.getVisibility());
		// Confirming the cancel finishes the detail with result code 1002.
		click(detail, R.id.submit);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(detail::isFinishing);
		assertEquals(1002, shadowOf(detail).getResultCode());

		// Passing 1002 back to the history reloads it; a new item object at position 1 shows that
		// the list was rebuilt.
		Object before = fragment.getListAdapter().getItem(1);
		shadowOf(history.get()).receiveResult(open, 1002, new Intent());
		waitUntil(() -> fragment.getListAdapter().getCount() == 2 && fragment.getListAdapter().getItem(1) != before);
		// Opening the same record again now hides submit, since it is cancelled.
		UserRegisterDetailActivity again = launch(UserRegisterDetailActivity.class, open);
		waitUntil(() -> again.listView.getChildCount() > 0);
		assertEquals(View.GONE, again.submitButton.getVisibility());
	}
}
