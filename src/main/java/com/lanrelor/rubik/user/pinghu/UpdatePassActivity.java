/*
 * Password change form. The submit button is enabled only while all three fields are non-empty. On
 * click, each password is checked against the same rule and the new password must equal the
 * confirmation. Then the old and new passwords are sent, AES-encrypted, through UpdatePassTask. A
 * RegisterSuccessEvent received while the activity is resumed sets result 1002 and closes the
 * screen.
 */
package com.lanrelor.rubik.user.pinghu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.user.pinghu.event.RegisterSuccessEvent;
import com.lanrelor.rubik.user.pinghu.task.UpdatePassTask;
import com.pelvofen.utils.AesUtils;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

public class UpdatePassActivity extends BaseLoadingActivity {

	Button submitButton;
	EditText oldPassEdit;
	EditText newPassEdit;
	EditText confirmPassEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_user_change_pass);
		new HeaderView(this).setTitle(R.string.user_change_pass_title);
		submitButton = (Button) BK.findById(this, R.id.submit);
		oldPassEdit = (EditText) BK.findById(this, R.id.user_old_pass);
		newPassEdit = (EditText) BK.findById(this, R.id.user_new_pass);
		confirmPassEdit = (EditText) BK.findById(this, R.id.user_config_pass);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One shared message covers whichever of the three fields fails.
				if (!ValidUtils.isValidPassword(oldPassEdit.getText().toString())
						|| !ValidUtils.isValidPassword(newPassEdit.getText().toString())
						|| !ValidUtils.isValidPassword(confirmPassEdit.getText().toString())) {
					Toaster.show(UpdatePassActivity.this, R.string.valid_pass);
					return;
				}
				// The confirmation is only compared here; it is never sent.
				if (!ValidUtils.isSame(newPassEdit.getText().toString(), confirmPassEdit.getText().toString())) {
					Toaster.show(UpdatePassActivity.this, R.string.user_pass_not_same);
					return;
				}
				UpdatePassTask task = new UpdatePassTask(UpdatePassActivity.this, UpdatePassActivity.this);
				// Both passwords are encrypted with AesUtils before being added to the request.
				task.request.add("old_psw", AesUtils.encrypt(oldPassEdit.getText().toString()));
				task.request.add("new_psw", AesUtils.encrypt(newPassEdit.getText().toString()));
				task.request.execute();
			}
		});
		oldPassEdit.addTextChangedListener(textWatcher);
		newPassEdit.addTextChangedListener(textWatcher);
		confirmPassEdit.addTextChangedListener(textWatcher);
	}

	private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {
		@Override public void afterTextChanged(Editable s) {
			submitButton.setEnabled(isFormFilled());
		}
	};

	final boolean isFormFilled() {
		return !TextUtils.isEmpty(oldPassEdit.getText())
				&& !TextUtils.isEmpty(newPassEdit.getText())
				&& !TextUtils.isEmpty(confirmPassEdit.getText());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with unregister in onPause, so success() runs only while the screen is in the
		// foreground.
		BusProvider.getInstance().register(this);
		submitButton.setEnabled(isFormFilled());
	}

	@Override protected void onPause() {
		super.onPause();
		BusProvider.getInstance().unregister(this);
	}

	@Subscribe public void success(RegisterSuccessEvent event) {
	    // Result code 1002 tells the calling activity that the password was changed.
	    setResult(1002);
		finish();
	}

	@Override
	public final void onResult(Object result) {

	}
}
