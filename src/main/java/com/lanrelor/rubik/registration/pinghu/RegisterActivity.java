/*
 * Confirms a booking for one schedule handed over by the previous screen. It shows the department,
 * the doctor or registration type, the fee, the date and the period, and lets the user pick a
 * patient card before submitting. Patient details come back from the card manager screen through
 * onActivityResult, which fills the four text views that submit reads later. Submit checks that
 * those fields are filled and sends the schedule, period and patient data through a register task,
 * whose result reaches onResult and opens the registration detail screen. Both the header back
 * button and the system back key ask for confirmation before the screen closes.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.pinghu.model.RegisterResult;
import com.lanrelor.rubik.registration.pinghu.task.RegisterGetTreateCardListTask;
import com.lanrelor.rubik.registration.pinghu.task.RegisterTask;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.titlepup.TitlePopup;

import java.util.HashMap;
import java.util.Map;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.Toaster;

@SuppressWarnings("deprecation")
public class RegisterActivity extends BaseLoadingActivity implements View.OnClickListener {
    private TextView departView;
    private TextView doctorNameView;
    private TextView priceView;
    private TextView timeView;
    private TextView titleView;
    private TextView phoneView;
    private TextView idCardView;
    public TextView nameView;
    public TextView treateCardView;
    private Button submitButton;
    Button admitDateButton;
    public RelativeLayout userDetailsLayout;
    public LinearLayout bindLayout;
    /**
     * The schedule being booked. Every label and every submit parameter reads from it, so it must
     * be set before the views are filled in onCreate.
     */
    ListItemRegisterDoctorSchedule schedule;
    private TitlePopup periodPopup;
    /**
     * Zero-based index into the schedule_period array. Submit sends this value plus one.
     */
    int periodIndex = 0;
    private String period;
    private String treateCardNo;
    private AppConfig appConfig;
    int type;

    /**
     * Receives the register task's result. The cast throws if anything other than a RegisterResult
     * arrives.
     */
    @Override
    public final void onResult(Object result) {
        RegisterResult registerResult = (RegisterResult) result;
        openUserRegisterDetail(registerResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register);
        new HeaderView(this).setTitle(R.string.register_top_title2);
        // On first launch the schedule and type are read from the intent. After recreation they
        // come from the saved-state helper instead.
        if (savedInstanceState == null) {
            this.schedule = getIntent().getExtras().getParcelable("schedule");
            this.type = getIntent().getIntExtra("type", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        appConfig = AppConfig.getInstance(this);

        findViewById(R.id.header_left_small).setOnClickListener(this);
        departView = (TextView) BK.findById(this, R.id.register_submit_doctor_depart);
        doctorNameView = (TextView) BK.findById(this, R.id.register_submit_doctor_name);
        titleView = (TextView) BK.findById(this, R.id.register_title2);
        priceView = (TextView) BK.findById(this, R.id.register_submit_doctor_price);
        timeView = (TextView) BK.findById(this, R.id.register_submit_doctor_time);
        admitDateButton = (Button) BK.findById(this, R.id.register_submit_doctor_admit_date);
        userDetailsLayout = (RelativeLayout) BK.findById(this, R.id.user_details);
        userDetailsLayout.setOnClickListener(this);
        submitButton = (Button) BK.findById(this, R.id.submit);
        nameView = (TextView) BK.findById(this, R.id.name);
        phoneView = (TextView) BK.findById(this, R.id.phone);
        treateCardView = (TextView) BK.findById(this, R.id.treate_card);
        idCardView = (TextView) BK.findById(this, R.id.id_card);
        // The admit-date button gets its click listener here, and the period check further down
        // may remove it again.
        BK.findById(this, R.id.register_submit_doctor_admit_date).setOnClickListener(this);
        BK.findById(this, R.id.submit).setOnClickListener(this);
        bindLayout = (LinearLayout) BK.findById(this, R.id.bind_btn);
        BK.findById(this, R.id.bind_btn).setOnClickListener(this);

        departView.setText(schedule.deptName);
        period = schedule.period;
        // Type 1 relabels the second row and shows the registration type name in place of a
        // doctor's name.
        if (type == 1) {
            titleView.setText(R.string.register_dept_type);
            doctorNameView.setText(schedule.registerTypeName);
        } else {
            doctorNameView.setText(schedule.doctorName);
        }
        priceView.setText(getString(R.string.fee, schedule.fee));
        timeView.setText(schedule.orderDate);
        // The popup lists these period labels and periodIndex indexes the same array, so the
        // array's order must match the one-based sxw values sent on submit.
        final String[] stringArray = getResources().getStringArray(R.array.schedule_period);
        periodPopup = new TitlePopup(this, R.layout.layout_register_time);
        periodPopup.direction = TitlePopup.DIRECTION_ANCHOR_LEFT;
        periodPopup.listResId = R.id.list_view;
        periodPopup.itemLayoutId = R.layout.list_item_symptom_age;
        periodPopup.itemContentId = R.id.symptom_list_item_age;
        periodPopup.setActions(stringArray);
        periodPopup.fixedHeight = true;

        // A schedule whose period equals one of these two literals fixes the index at 0 or 1 and
        // removes the button's listener, so the popup cannot open and the period cannot change.
        // Any other period keeps index 0 and leaves the choice to the user.
        if ("上午".equals(period)) {
            periodIndex = 0;
            admitDateButton.setText(stringArray[periodIndex]);
            admitDateButton.setOnClickListener(null);
        }
        if ("下午".equals(period)) {
            periodIndex = 1;
            admitDateButton.setText(stringArray[periodIndex]);
            admitDateButton.setOnClickListener(null);
        }

        // Covers the case where neither literal matched: the button shows the label at the current
        // index, 0 by default.
        admitDateButton.setText(stringArray[periodIndex]);
        // Picking an item stores its position, which the next submit sends.
        periodPopup.itemClickListener = new TitlePopup.OnItemOnClickListener() {
            @Override
            public final void onItemClick(int position) {
                periodIndex = position;
                admitDateButton.setText(stringArray[periodIndex]);
            }
        };
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * Opens the detail screen with type 1 and the id from the register result.
     */
    public final void openUserRegisterDetail(RegisterResult registerResult) {
        Intent intent = new Intent(this, UserRegisterDetailActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", registerResult.id);
        startActivity(intent);
    }

    /**
     * Handles clicks from the period button, submit, the header back button and the two
     * card-selection views, choosing the action by view id.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.register_submit_doctor_admit_date) {
            periodPopup.setWidth(120);
            periodPopup.show(v, v);

        } else if (v.getId() == R.id.submit) {
            boolean enable = false;
            // All four patient fields must be non-empty. They are filled from the chosen card in
            // onActivityResult.
            if (!TextUtils.isEmpty(nameView.getText())
                    && !TextUtils.isEmpty(idCardView.getText())
                    && !TextUtils.isEmpty(phoneView.getText())
                    && !TextUtils.isEmpty(treateCardView.getText())) {
                enable = true;
            }

            if (enable) {
                // Without a schedule nothing is sent and no message is shown.
                if (schedule != null) {
                    RegisterTask task = new RegisterTask(this, this, type);
                    Map<String, String> param = new HashMap<String, String>();
                    param.put("schedule_id", Integer.toString(schedule.id));
                    // sxw is one-based: index 0 is sent as "1" and index 1 as "2".
                    param.put("sxw", Integer.toString(periodIndex + 1));
                    param.put("order_date", schedule.orderDate);
                    param.put("phone", phoneView.getText().toString());
                    param.put("id_card", idCardView.getText().toString());
                    param.put("card_no", treateCardView.getText().toString());
                    param.put("name", nameView.getText().toString());
                    task.addParams(param);
                    task.request.execute();
                }
            } else {
                Toaster.show(getApplicationContext(), getString(R.string.register_enable_tip));
            }

        } else if (v.getId() == R.id.header_left_small) {
            showQuitDialog();
        } else if (v.getId() == R.id.bind_btn || v.getId() == R.id.user_details) {
            Intent intent = new Intent();
            // The card manager is found by class name inside the app package at run time, so
            // renaming or moving that class breaks this link without a compile error. The type
            // extra is set to select_treate_card.
            intent.setClassName(AppContext.getPackage(), "com.lanrelor.rubik.user.pinghu.TreateCardManagerActivity");
            intent.putExtra("type", "select_treate_card");
            startActivityForResult(intent, 0);
        }
    }

    /**
     * The request code is not checked, and 0 is the only request started here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The layout switches from the bind button to the details and the submit button before the
        // data check, so the switch happens even when no data came back.
        if (resultCode == Activity.RESULT_OK) {
            ViewUtils.setGone(submitButton, false);
            ViewUtils.setGone(userDetailsLayout, false);
            ViewUtils.setGone(bindLayout, true);
            if (data == null) {
                return;
            } else {
                TreateCardModel treateCard = data.getParcelableExtra("data");
                // Keeps the card's id as a string, while the text views get the card's display
                // fields.
                treateCardNo = String.valueOf(treateCard.id);
                nameView.setText(treateCard.name);
                phoneView.setText(treateCard.phone);
                treateCardView.setText(treateCard.treateCard);
                idCardView.setText(treateCard.idCard);
            }
        }
        // Result code 1003 from the card screen reloads the card list through a separate task,
        // with this screen as its listener.
        if (resultCode == 1003) {
            new RegisterGetTreateCardListTask(this, this).request.execute();
        }

    }

    /**
     * Does not call super, so back always goes through the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        showQuitDialog();
    }

    private void showQuitDialog() {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle(R.string.tip);
        build.setMessage(R.string.register_quit);
        build.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Only the positive button finishes the activity. Cancel just closes the dialog.
        build.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                RegisterActivity.this.finish();
            }
        });
        build.create().show();
    }


}
