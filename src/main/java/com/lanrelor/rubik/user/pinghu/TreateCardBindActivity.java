/*
 * Screen that binds a new treatment card or, when the intent's type extra is "1", edits an
 * existing one with its fields prefilled from intent extras. A shared text watcher enables the
 * submit button only while the name, ID card, phone and card fields are non-empty. On click, the
 * ID card and phone are validated, then a bind or modify task is sent with the form values. The
 * task's result comes back through onResult into handleResult, which closes the screen. The
 * activity is registered on the event bus only between onResume and onPause.
 */
package com.lanrelor.rubik.user.pinghu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.user.pinghu.task.TreateCardBindTask;
import com.lanrelor.rubik.user.pinghu.task.TreateCardMondifyTask;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

public class TreateCardBindActivity extends BaseLoadingActivity implements View.OnClickListener {
	Button submitButton;
	EditText nameInput;
	EditText cardInput;
	EditText idCardInput;
	EditText phoneInput;
	EditText addressInput;

	private AppConfig appConfig;
	/**
	 * Written into the saved-state Bundle by onSaveInstanceState through the generated helper.
	 */
	int from;
	/**
	 * Read both here and in onClick, so the title, prefill and chosen task always agree on the
	 * mode.
	 */
	private String type;

	@Override
	public final void onResult(Object o) {
		// The task result is cast to Integer before handling, so the task must deliver an Integer.
		handleResult((Integer) o);
	}

	@SuppressWarnings("unchecked")
	@Override protected void onCreate(android.os.Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_treate_card_bind);
		this.type = getIntent().getStringExtra("type");
		if (UserCenterActivity.needTreateCard) {
			findViewById(R.id.treate_sign).setVisibility(View.VISIBLE);
		}
		submitButton = (Button) BK.findById(this, R.id.treat_add_ssubmit);
		nameInput = (EditText) BK.findById(this, R.id.treate_name);
		cardInput = (EditText) BK.findById(this, R.id.treate_card);
		idCardInput = (EditText) BK.findById(this, R.id.treate_idcard);
		phoneInput = (EditText) BK.findById(this, R.id.treate_phone);
		addressInput = (EditText) BK.findById(this, R.id.treate_address);
		submitButton.setOnClickListener(this);
		// type "1" opens the screen to modify an existing card
		if ("1".equals(type)) {
			new HeaderView(this).setTitle(R.string.treate_card_mondify_title);
			 nameInput.setText(getIntent().getStringExtra("name"));
			 cardInput.setText(getIntent().getStringExtra("treateCard"));
			 idCardInput.setText(getIntent().getStringExtra("idcard"));
			 phoneInput.setText(getIntent().getStringExtra("phone"));
			 addressInput.setText(getIntent().getStringExtra("address"));
			 submitButton.setText(getString(R.string.treate_card_modify));
		} else {
			new HeaderView(this).setTitle(R.string.treate_card_bind_title);
		}
		appConfig = AppConfig.getInstance(this);
		// One watcher serves all five fields, so any edit re-checks the whole form. Address is
		// watched even though isFormFilled never looks at it.
		nameInput.addTextChangedListener(textWatcher);
		idCardInput.addTextChangedListener(textWatcher);
		cardInput.addTextChangedListener(textWatcher);
		addressInput.addTextChangedListener(textWatcher);
		phoneInput.addTextChangedListener(textWatcher);
	}

	private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
		@Override public void afterTextChanged(Editable s) {
			submitButton.setEnabled(isFormFilled());
		}
	};

	/**
	 * Address is optional. With name "A", ID card, phone and card filled and address blank, this
	 * returns true.
	 */
	final boolean isFormFilled() {
		return !TextUtils.isEmpty(this.nameInput.getText())
				&& !TextUtils.isEmpty(this.idCardInput.getText())
				&& !TextUtils.isEmpty(this.phoneInput.getText())
				&& !TextUtils.isEmpty(this.cardInput.getText());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with unregister in onPause, so bus events reach this activity only while it is in
		// the foreground.
		BusProvider.getInstance().register(this);
		// The modify prefill in onCreate calls setText before the watchers are attached. This
		// re-check is what sets the button state for prefilled fields.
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

	public final void handleResult(Integer resultId){
		// Any result closes the screen; only 1 also shows a toast. The application context keeps
		// the toast valid after finish.
		finish();
		if (1 == resultId) {
			Toaster.show(getApplicationContext(), "修改成功!");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.treat_add_ssubmit) {
			// ID card is checked before phone. The first failure shows its own message and returns
			// before any task is created.
			if (!ValidUtils.isValidIdCard(this.idCardInput)) {
				Toaster.show(this, R.string.valid_idcard);
				return;
			}
			if (!ValidUtils.isValidPhone(phoneInput)) {
				Toaster.show(this, R.string.valid_phone);
				return;
			}
			if ("1".equals(type)) {
				TreateCardMondifyTask task = new TreateCardMondifyTask(this, this);
				// Modify sends the card's id from the intent extra plus the same five form fields
				// that bind sends.
				task.addParam("id", getIntent().getStringExtra("id"));
				task.addParam("name", nameInput.getText().toString());
				task.addParam("id_card", idCardInput.getText().toString());
				task.addParam("treate_card", cardInput.getText().toString());
				task.addParam("phone", phoneInput.getText().toString());
				task.addParam("address", addressInput.getText().toString());
				task.request.execute();
			} else {
				TreateCardBindTask task = new TreateCardBindTask(this, this);
				task.addParam("name", nameInput.getText().toString());
				task.addParam("id_card", idCardInput.getText().toString());
				task.addParam("treate_card", cardInput.getText().toString());
				task.addParam("phone", phoneInput.getText().toString());
				task.addParam("address", addressInput.getText().toString());
				task.request.execute();
			}
		}
	}

}
