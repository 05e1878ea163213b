/*
 * Takes a phone number and password, validates them when submit is pressed, and sends them through
 * a LoginTask with this activity as the target. The submit button is enabled or disabled by a text
 * watcher on both fields and is set again on resume. After the task reports a result, onResult
 * either opens the user center or just closes this screen.
 */
package com.lanrelor.rubik.user.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanrelor.rubik.user.pinghu.task.LoginTask;
import com.pelvofen.utils.AesUtils;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

/**
 * Logs in with phone and password. Opened with the "from" extra 1 it returns to the caller,
 * otherwise it opens the user center.
 */
public class LoginActivity extends BaseLoadingActivity {

	Button submitButton;
	EditText phoneEdit;
	EditText passEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login);
		new HeaderView(this).setTitle(R.string.login_title);
		submitButton = (Button) BK.findById(this, R.id.login_submit);
		phoneEdit = (EditText) BK.findById(this, R.id.login_phone);
		passEdit = (EditText) BK.findById(this, R.id.login_password);
		// The phone is checked before the password; the first failure shows a toast and aborts.
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ValidUtils.isValidPhone(phoneEdit)) {
					Toaster.show(LoginActivity.this, R.string.valid_phone);
					return;
				}
				// The password is validated as typed, without trimming, while the phone number
				// sent below is trimmed.
				String password = passEdit.getText().toString();
				if (!ValidUtils.isValidPassword(password)) {
					Toaster.show(LoginActivity.this, R.string.valid_pass);
					return;
				}
				LoginTask task = new LoginTask(LoginActivity.this, LoginActivity.this);
				task.request.add("phone", phoneEdit.getText().toString().trim());
				// Only the AesUtils.encrypt output of the password goes into the request, not the
				// typed text.
				task.request.add("password", AesUtils.encrypt(password));
				task.request.execute();
			}
		});
		phoneEdit.addTextChangedListener(textWatcher);
		passEdit.addTextChangedListener(textWatcher);
	}

	/**
	 * A field initializer runs before onCreate, so textWatcher is already set when the listeners
	 * are added there.
	 */
	private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
		@Override public void afterTextChanged(Editable s) {
			submitButton.setEnabled(isFormFilled());
		}
	};

	/**
	 * The submit button is enabled only while both fields are non-empty.
	 */
	final boolean isFormFilled() {
		return !TextUtils.isEmpty(phoneEdit.getText())
				&& !TextUtils.isEmpty(passEdit.getText());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The watcher fires only on a text change, so the state is set here too; with both fields
		// empty at start, the button stays disabled.
		submitButton.setEnabled(isFormFilled());
	}

	@Override
	public final void onResult(Object result) {
		// A missing extra reads as 0, so only an explicit 1 skips opening the user center.
		if (getIntent().getIntExtra("from", 0) != 1) {
			startActivity(new Intent(this, UserCenterActivity.class));
		}
		// finish runs in both cases, so the login screen does not stay on the back stack.
		finish();
	}
}
