/*
 * Shows the registration notice with three entry buttons, each opening the department list with
 * type 0, 1 or 2 once the user is logged in. The second button stays hidden unless the static
 * showSubmitSecond flag is set before this screen is created. A separate toggle expands or
 * collapses an extra section and swaps its icon to match.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanrelor.resource.AppContext;
import com.pelvofen.utils.ViewUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Utils;

@SuppressWarnings("deprecation")
public class RegisterNoteActivity extends BaseActivity implements View.OnClickListener {

    View moreView;

    private final String loginActivityName = "com.lanrelor.rubik.user.pinghu.LoginActivity";
    private final String updateUserInfoActivityName = "com.lanrelor.rubik.user.pinghu.UpdateUserInfoActivity";

    public static boolean enableDepartList = false;
    public static boolean enableDoctorList = false;
    public static boolean showSubmitSecond = false;
    public static boolean showNoteDetails = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_note);

        // The flag is read only here, so changing it affects only screens created afterwards.
        if (showSubmitSecond) {
            findViewById(R.id.register_note_submit_2).setVisibility(View.VISIBLE);
        }

        moreView = BK.findById(this, R.id.register_note_more);
        openImage = (ImageView) BK.findById(this, R.id.register_note_open);
        BK.findById(this, R.id.register_note_submit_1).setOnClickListener(this);
        // The listener is attached even while this button is hidden, so it responds only once the
        // button is shown.
        BK.findById(this, R.id.register_note_submit_2).setOnClickListener(this);
        BK.findById(this, R.id.register_note_submit_3).setOnClickListener(this);
        BK.findById(this, R.id.register_note_open).setOnClickListener(this);

        // The title comes from a theme attribute, so each theme can set its own.
        new HeaderView(this).setTitle(Utils.resolveAttribute(this, R.attr.register_title));
    }

    ImageView openImage;

    /**
     * When the user is not logged in, starts the login screen by class name with "from" set to 1
     * and returns false so the caller stops. The original tap is not replayed after login, so the
     * user has to tap again.
     */
    private boolean checkLogin() {
        if (!AppContext.isLogin) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(this, loginActivityName));
            intent.putExtra("from", 1);

            startActivity(intent);
            return false;
        }
        return true;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.register_note_submit_1) {
            if (checkLogin()) {
                Intent intent = new Intent(this, RegisterDepartListActivity.class);
                intent.putExtra("type", RegisterDepartListActivity.TYPE_DEFAULT);
                startActivity(intent);
            }
        } else if (id == R.id.register_note_submit_2) {
            if (checkLogin()) {
                Intent intent = new Intent(this, RegisterDepartListActivity.class);
                intent.putExtra("type", RegisterDepartListActivity.TYPE_ALTERNATE);
                startActivity(intent);
            }
        } else if (id == R.id.register_note_submit_3) {
            if (checkLogin()) {
                Intent intent = new Intent(this, RegisterDepartListActivity.class);
                intent.putExtra("type", RegisterDepartListActivity.TYPE_SPECIAL);
                startActivity(intent);
            }
        } else if (id == R.id.register_note_open) {
            // If the section is visible, a tap collapses it and shows the open icon. Otherwise the
            // tap expands it and shows the close icon.
            if (moreView.getVisibility() == View.VISIBLE) {
                ViewUtils.setGone(moreView, true);
                openImage.setImageResource(R.drawable.btn_register_note_open_selector);
            } else {
                ViewUtils.setGone(moreView, false);
                openImage.setImageResource(R.drawable.btn_register_note_close_selector);
            }
        }
    }
}
