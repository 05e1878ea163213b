/*
 * Search form for one report type. The searchType set by newInstance chooses which list screen
 * submit opens: 0 opens the assay list and 1 the examination list. The patient fields are filled
 * from a card picked in TreateCardManagerActivity, reached by tapping the details or bind area,
 * whose OK result swaps which views are visible. Submit requires all four fields to be filled and,
 * when ReportSearchActivity.mediCardCheck is true, requires the card code to pass
 * ValidUtils.isMediCard. It then sends the code, the name and the last six characters of the ID.
 */
package com.lanrelor.rubik.report.pinghu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.pinghu.R;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.report.pinghu.task.ReportGetTreateCardListTask;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.activitys.base.BaseFragment;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.Toaster;

public class ReportSearchFragment extends BaseFragment implements View.OnClickListener {
	int searchType;
	private Button submitButton;
	public TextView nameView;
	private TextView phoneView;
	public RelativeLayout userDetailsLayout;
	public TextView treateCardView;
	private TextView idCardView;
	public LinearLayout bindButtonLayout;

	public static ReportSearchFragment newInstance(int searchType) {
		ReportSearchFragment fragement = new ReportSearchFragment();
		Bundle args = new Bundle();
		// The key "type" is read back in onCreate. getInt returns 0 when the key is absent, which
		// selects the assay list.
		args.putInt("type", searchType);
		fragement.setArguments(args);
		return fragement;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Bundle bundle = getArguments();
			if (bundle != null) {
				searchType = bundle.getInt("type");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_fragment_report,
				container, false);
		submitButton = (Button) BK.findById(view, R.id.submit);
		submitButton.setOnClickListener(this);
		nameView = (TextView) BK.findById(view, R.id.name);
		phoneView = (TextView) BK.findById(view, R.id.phone);
		userDetailsLayout = (RelativeLayout) BK.findById(view, R.id.user_details);
		userDetailsLayout.setOnClickListener(this);
		treateCardView = (TextView) BK.findById(view, R.id.treate_card);
		idCardView = (TextView) BK.findById(view, R.id.id_card);
		bindButtonLayout = (LinearLayout) BK.findById(view, R.id.bind_btn);
		bindButtonLayout.setOnClickListener(this);
		return view;
	}

	@Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        BK.inject(this, view);
       
    }
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The visibility changes happen before the data check, so they apply even when no card
		// data comes back.
		if (resultCode == Activity.RESULT_OK) {
			ViewUtils.setGone(submitButton, false);
			ViewUtils.setGone(userDetailsLayout, false);
			ViewUtils.setGone(bindButtonLayout, true);
			if (data == null)
				return;
			// The result intent is expected to carry a TreateCardModel under "data". If it does
			// not, model is null and the next line throws.
			TreateCardModel model = data.getParcelableExtra("data");
			nameView.setText(model.name);
			phoneView.setText(model.phone);
			treateCardView.setText(model.treateCard);
			idCardView.setText(model.idCard);
		}
		// Android's RESULT_OK is -1, so this check is separate from the branch above and never
		// runs together with it.
		if (resultCode == 1003) {// 添加了卡重新  获取数据
			ReportGetTreateCardListTask task = new ReportGetTreateCardListTask(getActivity(), this);
			task.request.execute();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.submit) {
			// All four fields must be non-empty. For example, a name, ID and phone with an empty
			// card code fail and show the tip.
			boolean isFilledIn = !(TextUtils.isEmpty(nameView.getText())
					|| TextUtils.isEmpty(idCardView.getText())
					|| TextUtils.isEmpty(phoneView.getText())
					|| TextUtils.isEmpty(treateCardView.getText()));
			if (!isFilledIn) {
				Toaster.show(AppContext.getInstance(),
						getString(R.string.report_enable_tip));
			} else if (ReportSearchActivity.mediCardCheck
					&& !ValidUtils.isMediCard(treateCardView.getText()
							.toString())) {
				Toaster.show(getActivity(), R.string.valid_medi_card);
			} else {
				Intent intent = new Intent();
				// A value other than 0 or 1 sets no target class on the intent.
				switch (searchType) {
				case 0:
					intent.setClass(getActivity(),
							ReportAssayListActivity.class);
					break;
				case 1:
					intent.setClass(getActivity(),
							ReportExaminationListActivity.class);
					break;
				default:
					break;
				}
				// The extra keys match those read by both list activities. The ID must have at
				// least six characters, or substring gets a negative start and throws. An
				// 18-character ID keeps characters 12 to 17.
				intent.putExtra("patientCode", treateCardView
						.getText().toString());
				intent.putExtra("patientName", nameView
						.getText().toString());
				// Only the last six characters of the ID card are sent, of an 18-digit ID as of a
				// 15-digit one.
				intent.putExtra("patientId", idCardView
						.getText().toString()
						.substring(idCardView.getText().length() - 6));
				startActivity(intent);
			}
		}
		// Both the bind area and the details area open the same card-selection screen.
		if (v.getId() == R.id.bind_btn || v.getId() == R.id.user_details) {
			Context context = getActivity();
			if (AppContext.isLogin) {
				Intent intent = new Intent();
				intent.setClassName(context,
						"com.lanrelor.rubik.user.pinghu.TreateCardManagerActivity");
				intent.putExtra("type", "select_treate_card");
				// Request code 0 routes the chosen card back to onActivityResult.
				startActivityForResult(intent, 0);
			} else {
				// Not logged in: open the login screen first
				Intent intent = new Intent();
				// The login screen is started through the context and not for a result, so
				// onActivityResult is not called on return from it.
				intent.putExtra("from", 1);
				intent.setClassName(context,
						AppConfig.loginActivityName);
				context.startActivity(intent);
			}
		}
	}
}
