/*
 * Screen that hosts UserBookHistoryFragment under a header titled with the user's registration
 * record. The fragment does all the loading and showing.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class UserRegisterHistoryActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_list_fragment);

        new HeaderView(this).setTitle(R.string.user_register_record);

        UserBookHistoryFragment fragment = UserBookHistoryFragment.newInstance();
        // This runs on every onCreate, including after recreation, so a new fragment replaces
        // whatever list_container held.
        this.fragmentManager.beginTransaction().replace(R.id.list_container, fragment).commit();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
