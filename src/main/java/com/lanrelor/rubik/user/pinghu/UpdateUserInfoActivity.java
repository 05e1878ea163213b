/*
 * Form for editing the user's name, treatment card, ID card, address and sex. The user info task
 * runs on every create. The submit button is enabled by isFormFilled. A click validates the ID
 * card and sends all five values through UpdateUserInfoTask. On a RegisterSuccessEvent received
 * while resumed, the same values are written to AppConfig and the screen closes. If the screen was
 * opened with a nonzero from, result 1003 is set first.
 */
package com.lanrelor.rubik.user.pinghu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.user.pinghu.event.RegisterSuccessEvent;
import com.lanrelor.rubik.user.pinghu.task.GetUserInfoTask;
import com.lanrelor.rubik.user.pinghu.task.UpdateUserInfoTask;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

public class UpdateUserInfoActivity extends BaseLoadingActivity implements View.OnClickListener {
	Button submitButton;
	public EditText nameEdit;
	public EditText treateCardEdit;
	public EditText idCardEdit;
	public EditText addressEdit;
	public RadioButton maleRadio;
	public RadioButton femaleRadio;
	ImageView caseImage;

	/**
	 * Zero means no result code is set on success. It comes from the intent on first creation and
	 * from saved state after recreation.
	 */
	int from;
	public AppConfig appConfig;

	@Override
	public final void onResult(Object result) {
	}

	@Override protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_user_change_info);

		if (UserCenterActivity.needTreateCard) {
			findViewById(R.id.treate_sign).setVisibility(View.VISIBLE);
		}

		submitButton = (Button) BK.findById(this, R.id.submit);
		nameEdit = (EditText) BK.findById(this, R.id.user_update_name);
		treateCardEdit = (EditText) BK.findById(this, R.id.user_update_treate);
		idCardEdit = (EditText) BK.findById(this, R.id.user_update_idcard);
		addressEdit = (EditText) BK.findById(this, R.id.user_update_address);
		maleRadio = (RadioButton) BK.findById(this, R.id.user_update_sex);
		femaleRadio = (RadioButton) BK.findById(this, R.id.user_update_sex_1);
		caseImage = (ImageView) BK.findById(this, R.id.trcard_case);

		if (UserCenterActivity.showCardCase) {
			caseImage.setVisibility(View.VISIBLE);
			caseImage.setOnClickListener(this);
		}

		submitButton.setOnClickListener(this);
		new HeaderView(this).setTitle(R.string.user_change_info_title);

		appConfig = AppConfig.getInstance(this);

		// On recreation the intent extra is not read again; the saved value is restored instead.
		if (savedInstanceState == null) {
			from = getIntent().getIntExtra("from", 0);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}

		nameEdit.addTextChangedListener(textWatcher);
		idCardEdit.addTextChangedListener(textWatcher);
		treateCardEdit.addTextChangedListener(textWatcher);
		// The sex radio buttons have no watcher, so changing them never changes whether submit is
		// enabled.
		addressEdit.addTextChangedListener(textWatcher);

		// Runs on every onCreate, including recreation after a configuration change.
		new GetUserInfoTask(this, this).request.execute();
	}

	private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
		@Override public void afterTextChanged(Editable s) {
			submitButton.setEnabled(isFormFilled());
		}
	};

	final boolean isFormFilled() {
		// The treatment card is required only when needTreateCard is set. For example, with name,
		// ID card and address filled and the card blank, this returns true only if the flag is
		// false.
		return !TextUtils.isEmpty(nameEdit.getText()) && !TextUtils.isEmpty(idCardEdit.getText()) && !TextUtils.isEmpty(addressEdit.getText())
				&& (!UserCenterActivity.needTreateCard || !TextUtils.isEmpty(treateCardEdit.getText()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		BusProvider.getInstance().register(this);
		submitButton.setEnabled(isFormFilled());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override protected void onPause() {
		super.onPause();
		BusProvider.getInstance().unregister(this);
	}

	@Subscribe public void success(RegisterSuccessEvent event) {
		// Values are read from the fields when the event arrives, not taken from the request that
		// was sent.
		appConfig.put("real_name", nameEdit.getText().toString());
		appConfig.put("id_card", idCardEdit.getText().toString());
		appConfig.put("treate_card", treateCardEdit.getText().toString());
		appConfig.put("addresss", addressEdit.getText().toString());
		// Uses the same sex encoding as the request: "1" when male is checked, otherwise "2".
		appConfig.put("user_sex", maleRadio.isChecked() ? "1" : "2");
		// Result 1003 is set only for callers that passed a nonzero from.
		if (from != 0) {
			this.setResult(1003);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.submit) {
			// Only the ID card is validated here; the other fields only need to be non-empty to
			// enable the button.
			if (!ValidUtils.isValidIdCard(idCardEdit)) {
				Toaster.show(this, R.string.valid_idcard);
				return;
			}
			UpdateUserInfoTask task = new UpdateUserInfoTask(this, this);
			String name = nameEdit.getText().toString();
			String treate_card = treateCardEdit.getText().toString();
			String id_card = idCardEdit.getText().toString();
			// If male is not checked, "2" is sent, including when neither radio button is checked.
			String sex = maleRadio.isChecked() ? "1" : "2";
			String address = addressEdit.getText().toString();
			task.request.add("name", name);
			task.request.add("treate_card", treate_card);
			task.request.add("id_card", id_card);
			task.request.add("sex", sex);
			task.request.add("address", address);
			task.request.execute();
		}
	}

}
