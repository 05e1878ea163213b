/*
 * Robolectric tests of the report screens: the search screen's two tabs with their login and card
 * checks, the assay list and detail with the flags on each item, and the examination list and
 * detail. search and page reach the tab fragments through the pager, and chooseCard fills in a
 * card as the card picker would. controller carries the search activity between these helpers and
 * the test bodies.
 */
package com.lanrelor.rubik.report.pinghu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.report.pinghu.R;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemAssayItemAdapter;
import com.lanrelor.rubik.report.pinghu.model.AssayLargeItemMode;
import com.lanrelor.rubik.report.pinghu.model.ExaminationListItemMode;
import com.lanrelor.rubik.report.pinghu.task.ReportGetTreateCardListTask;
import com.pelvofen.widget.HackyViewPager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import zj.health.patient.ServerTest;
import zj.health.patient.model.TreateCardModel;

public class ReportTest extends ServerTest {

	/**
	 * The patientId the assertions expect: the tail of the id number that chooseCard supplies,
	 * also passed on directly by patient().
	 */
	private static final String ID_TAIL = "01123X";

	/**
	 * Set by search and read by page and chooseCard, so search must run first in each test that
	 * uses them.
	 */
	private ActivityController<ReportSearchActivity> controller;

	private ReportSearchFragment search(int tab) {
		controller = Robolectric.buildActivity(ReportSearchActivity.class).setup();
		ReportSearchActivity activity = controller.get();
		HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.pager);
		// The tab strip's first child holds one view for each tab, in pager order.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
		tabs.getChildAt(tab).performClick();
		waitUntil(() -> pager.getCurrentItem() == tab);
		return page(tab);
	}

	private ReportSearchFragment page(int tab) {
		// FragmentPagerAdapter tags each page's fragment with the pager's id and the position.
		return (ReportSearchFragment) controller.get().getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
	}

	private void chooseCard(ReportSearchFragment fragment) throws Exception {
		fragment.userDetailsLayout.performClick();
		Intent pick = shadowOf(fragment.getActivity()).getNextStartedActivity();
		assertEquals("select_treate_card", pick.getStringExtra("type"));
		// The search screen is left for the card list and comes back (the r7 state-saving fault).
		controller.pause().saveInstanceState(new Bundle()).stop().restart().start().resume();
		TreateCardModel card = new TreateCardModel(new JSONObject().put("id", 1).put("name", "张三")
				.put("id_card", "33010219800101123X").put("treate_card", "000123456").put("phone", PHONE));
		// The result goes straight to the fragment with request code 0, carrying the card under
		// data as the picker would.
		fragment.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("data", card));
	}

	@Test
	public void searchShowsTwoTabsAndAsksForLoginFirst() {
		ReportSearchFragment fragment = search(1);
		ReportSearchActivity activity = controller.get();
		ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
		assertEquals(activity.getString(R.string.report_jyd), ((TextView) tabs.getChildAt(0)).getText().toString());
		assertEquals(activity.getString(R.string.report_jcd), ((TextView) tabs.getChildAt(1)).getText().toString());
		assertTrue(shown(activity.findViewById(R.id.header_right_small)));

		// Without login, the card area opens LoginActivity with from set to 1.
		fragment.userDetailsLayout.performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.lanrelor.rubik.user.pinghu.LoginActivity", intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("from", 0));
	}

	@Test
	public void submitChecksTheFieldsAndOpensTheAssayList() throws Exception {
		login();
		ReportSearchFragment fragment = search(0);
		// Submitting with no card only shows report_enable_tip.
		fragment.getView().findViewById(R.id.submit).performClick();
		assertEquals(fragment.getString(R.string.report_enable_tip), ShadowToast.getTextOfLatestToast());

		chooseCard(fragment);
		assertEquals("000123456", fragment.treateCardView.getText().toString());
		// mediCardCheck is static, so it is reset in finally to keep other tests unaffected; while
		// it is on, a card number like A123 is refused with valid_medi_card.
		ReportSearchActivity.mediCardCheck = true;
		try {
			fragment.treateCardView.setText("A123");
			fragment.getView().findViewById(R.id.submit).performClick();
			assertEquals(fragment.getString(R.string.valid_medi_card), ShadowToast.getTextOfLatestToast());
			fragment.treateCardView.setText("000123456");
			fragment.getView().findViewById(R.id.submit).performClick();
		} finally {
			ReportSearchActivity.mediCardCheck = false;
		}
		Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
		assertEquals(ReportAssayListActivity.class.getName(), intent.getComponent().getClassName());
		// The assay list gets the last six characters of the id number as patientId; the
		// 15-character number set next gives its own last six.
		assertEquals(ID_TAIL, intent.getStringExtra("patientId"));
		((TextView) fragment.getView().findViewById(R.id.id_card)).setText("330102800101123");
		fragment.getView().findViewById(R.id.submit).performClick();
		assertEquals("101123", shadowOf(fragment.getActivity()).getNextStartedActivity().getStringExtra("patientId"));

		// A reloaded card list keeps the entered card when any card of it matches.
		fragment.nameView.setText("李四");
		fragment.treateCardView.setText("000654321");
		JSONArray cards = new JSONArray().put(new JSONObject().put("name", "张三").put("treate_card", "000123456"))
				.put(new JSONObject().put("name", "李四").put("treate_card", "000654321"));
		// parse and onResponse are called directly with a two-card list, skipping any request. The
		// card area stays shown because the entered name and card match the second card.
		ReportGetTreateCardListTask task = new ReportGetTreateCardListTask(fragment.getActivity(), fragment);
		task.onResponse(task.parse(new JSONObject().put("list", cards)));
		assertTrue(shown(fragment.userDetailsLayout));
	}

	@Test
	public void examTabKeepsItsKindThroughARecreate() throws Exception {
		login();
		search(1);
		// After the rebuild, tab 1 must still be the examination kind, so submit opens the
		// examination list.
		controller.recreate();
		ReportSearchFragment fragment = page(1);
		chooseCard(fragment);
		fragment.getView().findViewById(R.id.submit).performClick();
		assertEquals(ReportExaminationListActivity.class.getName(), started(fragment.getActivity()));
	}

	/**
	 * Intent extras for the list screens; only the name differs between the matching patient and
	 * another one.
	 */
	private static Intent patient(String name) {
		return new Intent().putExtra("patientCode", "000123456").putExtra("patientName", name).putExtra("patientId", ID_TAIL);
	}

	private static ListView list(Activity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// Returns only once the list holds at least two entries, counting any header or footer.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
		return list;
	}


	@Test
	public void assayListOpensTheReportWithItsItems() {
		ReportAssayListActivity assays = launch(ReportAssayListActivity.class, patient("张三"));
		assertEquals("000123456", text(assays, R.id.medicard));
		shadowOf(list(assays)).performItemClick(0);
		ReportPhysicalAssayActivity assay = next(assays, ReportPhysicalAssayActivity.class);
		ViewGroup info = (ViewGroup) assay.findViewById(R.id.report_report_jy_info);
		ViewGroup items = (ViewGroup) assay.findViewById(R.id.report_report_jy_list_item);
		waitUntil(() -> items.getChildCount() > 0);
		// The first info row is the report code, and each item row shows a reference-range prefix
		// and a non-empty result.
		assertEquals(assay.getString(R.string.report_code), text(info.getChildAt(0), R.id.key));
		assertTrue(text(items.getChildAt(0), R.id.item_range).startsWith("参考范围："));
		for (int i = 0; i < items.getChildCount(); i++) {
			String result = text(items.getChildAt(i), R.id.item_result);
			assertTrue(result.length() > 0);
		}
	}

	/**
	 * Opens one assay by code and checks that it shows the given number of info rows before
	 * returning its item rows.
	 */
	private static ViewGroup assay(String code, int rows) {
		ReportPhysicalAssayActivity assay = launch(ReportPhysicalAssayActivity.class, new Intent().putExtra("assayCode", code)
				.putExtra("patientCard", "000123456").putExtra("patientName", "张三").putExtra("patientId", ID_TAIL));
		ViewGroup items = (ViewGroup) assay.findViewById(R.id.report_report_jy_list_item);
		waitUntil(() -> items.getChildCount() > 0);
		assertEquals(rows, ((ViewGroup) assay.findViewById(R.id.report_report_jy_info)).getChildCount());
		return items;
	}

	private static int flag(ViewGroup items, int i) {
		ImageView state = (ImageView) items.getChildAt(i).findViewById(R.id.item_state);
		// 0 means no drawable; otherwise the value is the resource id the drawable was created
		// from, as Robolectric records it.
		return state.getDrawable() == null ? 0 : shadowOf(state.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void assayDetailShowsTheGivenRowsAndEachFlag() {
		ViewGroup blood = assay("A20261220001", 8);
		assertEquals(R.drawable.ico_report_height, flag(blood, 0));
		View row = blood.getChildAt(0);
		// Rebinding the first row with an empty item must clear its flag, showing that recycled
		// rows do not keep a stale flag.
		new ListItemAssayItemAdapter(row.getContext(), Arrays.asList(new AssayLargeItemMode(new JSONObject())))
				.getView(0, row, blood);
		assertEquals(0, flag(blood, 0));
		assertEquals(0, flag(blood, 1));
		assertEquals(R.drawable.ico_report_lower, flag(blood, 2));
		// A second assay code gives six info rows and the negative and positive flags.
		ViewGroup urine = assay("A20261221002", 6);
		assertEquals(R.drawable.ico_report_negative, flag(urine, 0));
		assertEquals(R.drawable.ico_report_positive, flag(urine, 1));
	}

	@Test
	public void assayListOfAnotherPatientIsEmpty() {
		// Another patient name gets no assays, so the empty view shows tip_no_searh_result.
		ReportAssayListActivity assays = launch(ReportAssayListActivity.class, patient("王五"));
		TextView empty = (TextView) assays.findViewById(R.id.emptyview);
		waitUntil(() -> shown(empty));
		assertEquals(assays.getString(R.string.tip_no_searh_result), empty.getText().toString());
	}

	@Test
	public void examListOpensTheReportWithItsDoctor() {
		ReportExaminationListActivity exams = launch(ReportExaminationListActivity.class, patient("张三"));
		ListView list = list(exams);
		// The doctor is taken from the list item, so the detail's entry name can be compared with
		// it.
		String doctor = ((ExaminationListItemMode) list.getItemAtPosition(0)).doctorName;
		shadowOf(list).performItemClick(0);
		ReportPhysicalExaminationActivity exam = next(exams, ReportPhysicalExaminationActivity.class);
		waitUntil(() -> text(exam, R.id.report_name).length() > 0);
		assertTrue(text(exam, R.id.report_result).length() > 0);
		assertTrue(text(exam, R.id.report_conclusion).length() > 0);
		assertEquals(doctor, text(exam, R.id.report_entry_name));
	}
}
