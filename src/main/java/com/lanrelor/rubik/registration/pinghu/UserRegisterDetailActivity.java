/*
 * Shows the details of one registration, fetched by id through UserBookHistoryDetailTask, and
 * offers one action depending on type. In type 0, the default, the button cancels the
 * registration: a confirm dialog calls back into onClick(DialogInterface, int), which sends
 * CancelRegisterTask. In type 1 the header's back arrow is hidden and the button goes to the home
 * screen. The activity listens both to its button and to the dialog. Pressing back in either mode
 * also leads through backToHome.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.pinghu.adapter.RegisterDetailKeyValueAdapter;
import com.lanrelor.rubik.registration.pinghu.model.UserRegisterDetailModel;
import com.lanrelor.rubik.registration.pinghu.task.CancelRegisterTask;
import com.lanrelor.rubik.registration.pinghu.task.UserBookHistoryDetailTask;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.KeyValueModel;
import zj.health.patient.utils.UIHelper;

public class UserRegisterDetailActivity extends BaseLoadViewActivity implements
        View.OnClickListener, android.content.DialogInterface.OnClickListener {

    Button submitButton;
    TextView tipView;
    LinearListView listView;

    /**
     * Type is 0 or 1. A missing extra gives 0. Any other value sets no title or button text, and
     * showDetail then fills nothing.
     */
    int type;
    /**
     * Registration id from the intent, or 0 when the extra is missing. The same id is used for the
     * detail request and for the cancel request.
     */
    int id;

    public String titleText;
    public String subtitleText;

    /**
     * The value of isAbleDelete that keeps the cancel button visible.
     */
    private final String yesFlag = "Y";

    @Override
    public final void onLoadFinish(Object object) {
        showDetail((UserRegisterDetailModel) object);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);
        submitButton = (Button) BK.findById(this, R.id.submit);
        tipView = (TextView) BK.findById(this, R.id.register_tip);
        listView = (LinearListView) BK.findById(this, R.id.list_view);
        submitButton.setOnClickListener(this);

        if (savedInstanceState == null) {
            type = getIntent().getIntExtra("type", 0);
            id = getIntent().getIntExtra("id", 0);
        } else {
            // Restores type and id saved in onSaveInstanceState, so the same record is fetched
            // again after recreation.
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        switch (type) {
            case 0:
                new HeaderView(this).setTitle(R.string.register_info);
                submitButton.setText(R.string.register_cancle);
                break;
            case 1:
                // In type 1 the back arrow is hidden, so the submit button and the back key are
                // the ways out.
                new HeaderView(this).hideBack().setTitle(R.string.register_info);
                submitButton.setText(R.string.back_home);
                break;

        }
        tipView.setText(R.string.register_detail_tag);

        UserBookHistoryDetailTask task = new UserBookHistoryDetailTask(this,
                this);
        // The id is sent as a long for the detail request. The cancel request sends it as an int.
        task.request.add("id", (long) id);
        task.request.execute();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen. It always opens the home class and finishes
        // this one.
        backToHome();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.register_detail_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.register_detail_content;
    }

    /**
     * In type 0 any isAbleDelete value other than "Y", including "0" and null, hides the cancel
     * button. Type 1 only fills the list.
     */
    public final void showDetail(UserRegisterDetailModel model) {
        switch (type) {
            case 0:

                fillDetailList(model);

                // The cancel button stays only for registrations that may be cancelled
                if (!yesFlag.equals(model.isAbleDelete)) {
                    submitButton.setVisibility(View.GONE);
                }
                break;
            case 1:
                fillDetailList(model);
                break;
        }

    }

    /**
     * Builds the rows in a fixed order: department, doctor, date and time, sequence number,
     * patient name, card, ID card, phone, highlighted password, optional fee, then status. The
     * patient name and status labels get two trailing spaces.
     */
    private void fillDetailList(UserRegisterDetailModel model) {
        ArrayList<KeyValueModel> list = new ArrayList<KeyValueModel>();
        RegisterDetailKeyValueAdapter adapter;
        KeyValueModel.add(list, this.getString(R.string.register_doctor_dept),
                model.deptName);
        KeyValueModel.add(list, this.getString(R.string.register_doctor_name),
                model.doctName);
        // Date and time are joined with two spaces, for example "2" and "AM" become "2  AM".
        KeyValueModel.add(list, this.getString(R.string.register_regist_date), model.date
                + "  " + model.time);
        KeyValueModel.add(list, this.getString(R.string.register_seq_code),
                model.regNo);
        KeyValueModel.add(list, this.getString(R.string.register_patient_name)
                + "  ", model.name);
        KeyValueModel.add(list, this.getString(R.string.user_treate_card_text),
                model.treatmentCard);
        KeyValueModel.add(list, this.getString(R.string.register_patient_idcard),
                model.idCard);
        KeyValueModel.add(list, this.getString(R.string.register_patient_phone),
                model.phone);
        KeyValueModel.addHighlight(list,
                this.getString(R.string.register_doctor_password),
                model.orderPassword);

        // The fee row appears only for a non-empty fee, with 元 appended, so "15" shows as "15元". A
        // null or empty fee drops the row.
        if (!TextUtils.isEmpty(model.fee)) {
            KeyValueModel.add(list, this.getString(R.string.register_patient_fee),
                    model.fee + "元");
        }
        KeyValueModel.add(list,
                this.getString(R.string.register_status) + "  ", model.status);

        // Each call builds a new adapter, so a later load replaces the rows instead of adding to
        // them.
        adapter = new RegisterDetailKeyValueAdapter(this, list);
        listView.setAdapter(adapter);
    }

    /**
     * Only the positive button, and only in type 0, sends the cancel request. Any other button
     * sends nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        switch (type) {
            case 0:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    CancelRegisterTask task = new CancelRegisterTask(this, this);
                    task.request.add("id", id);
                    task.request.execute();
                }
                break;
        }
    }

    private void backToHome() {
        // Starting home and then finishing removes this screen from the back stack.
        ActivityUtils.startActivity(this, AppContext.getInstance().getHomeClass());
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled here. Other views passed in do nothing.
        if (v.getId() == R.id.submit) {
            switch (type) {
                case 0:
                    // This activity is the dialog's listener, so the user's choice arrives in
                    // onClick(DialogInterface, int).
                    UIHelper.createConfirmDialog(this, this).show();
                    break;
                case 1:
                    backToHome();
                    break;
            }
        }

    }

}
