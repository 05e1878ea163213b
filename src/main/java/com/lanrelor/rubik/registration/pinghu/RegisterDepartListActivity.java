/*
 * Hosts the department list fragment under a header and a search view. It passes the launch type
 * into the fragment, makes the fragment the search view's listener and turns on instant search.
 * The type comes from the intent on first launch and from the saved-state helper after recreation.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class RegisterDepartListActivity extends BaseFragmentActivity {
    /**
     * These are the launch types the department list reads: 0 leads to the doctor list, while 1
     * and 2 go straight to schedules.
     */
    public static int TYPE_DEFAULT = 0;
    public static int TYPE_ALTERNATE = 1;
    public static int TYPE_SPECIAL = 2;

    int type;

    private HeaderView header;
    private CustomSearchView searchView;
    private DepartListFragment departFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            type = getIntent().getIntExtra("type", TYPE_DEFAULT);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        setContentView(R.layout.layout_search_list_fragment);
        header = new HeaderView(this);
        header.setTitle(R.string.depart_list_title);

        searchView = new CustomSearchView(this);
        searchView.setSearchButtonVisible(true)//
                .setHint(R.string.register_search_depart);

        departFragment = DepartListFragment.newInstance(type);
        departFragment.searchView = searchView;
        departFragment.searchView.searchListener = departFragment;
        departFragment.searchView.instantSearch = true;
        // Replaces the hint set a few lines above, since both calls target the same search view.
        departFragment.searchView.setHint(R.string.depart_searh_hint);

        // Runs on every onCreate, including after recreation, and swaps in a new fragment for
        // whatever the container held.
        this.fragmentManager.beginTransaction().replace(R.id.list_container, departFragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
