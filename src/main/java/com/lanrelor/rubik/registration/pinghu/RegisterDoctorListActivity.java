/*
 * Loads the schedule list for one department, passed in as dept_code and dept_name, and shows each
 * entry as a doctor row. The two id methods tell the base loading activity which views to use.
 * onLoadFinish hands the task's result to showDoctors, which keeps it for filtering. The search
 * view filters that kept list by doctor name on each query, and tapping a row opens the schedule
 * screen for that doctor.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.pinghu.adapter.ListItemRegisterScheduleAdapter;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDoctorModel;
import com.lanrelor.rubik.registration.pinghu.task.ListRegisterSchedulesTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class RegisterDoctorListActivity extends BaseLoadViewActivity implements
        AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener {
    ListView listView;
    TextView emptyView;

    private ListItemRegisterScheduleAdapter adapter;
    /**
     * This screen's last loaded list, which the name filter reads.
     */
    private ArrayList doctors;

    String deptCode;
    String deptName;

    private CustomSearchView searchView;

    @Override
    public final void onLoadFinish(Object result) {
        showDoctors((ArrayList) result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_doctor);
        listView = (ListView) BK.findById(this, R.id.list_view);
        emptyView = (TextView) BK.findById(this, R.id.emptyview);

        // On first launch the department comes from the intent. After recreation it depends on the
        // saved-state helper.
        if (savedInstanceState == null) {
            deptCode = getIntent().getStringExtra("dept_code");
            deptName = getIntent().getStringExtra("dept_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        emptyView.setText(R.string.tip_no_searh_result);
        listView.setOnItemClickListener(this);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(deptName);

        // The request is sent from onCreate, so every recreation reloads the list from the
        // department code.
        ListRegisterSchedulesTask task = new ListRegisterSchedulesTask(this, this);
        task.request.add("dept_id", deptCode);
        task.request.execute();

        searchView = new CustomSearchView(this);
        searchView.instantSearch = true;
        searchView.setSearchButtonVisible(true);
        searchView.searchListener = this;
        searchView.setHint(R.string.doctor_search_tip);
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

    @Override
    protected final int getLoadingViewId() {
        return R.id.register_doctor_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }

    /**
     * Keeps the list for later searches and treats null like an empty list when toggling the empty
     * view.
     */
    public final void showDoctors(ArrayList doctors) {
        this.doctors = doctors;
        adapter = new ListItemRegisterScheduleAdapter(this, doctors);
        listView.setAdapter(adapter);
        if (doctors == null || doctors.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the schedule screen with the doctorId, doctorName and deptName extras, a different set
     * of keys from the one the department list sends.
     */
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        ListItemRegisterDoctorModel listDoctorModel = (ListItemRegisterDoctorModel) listView
                .getItemAtPosition(position);
        Intent intent = new Intent(this, RegisterScheduleActivity.class);
        intent.putExtra("doctorId", listDoctorModel.doctorCode);
        intent.putExtra("doctorName", listDoctorModel.doctorName);
        intent.putExtra("deptName", deptName);
        startActivity(intent);
    }

    @Override
    public final void onSearch(String query) {
        adapter = new ListItemRegisterScheduleAdapter(this, filterDoctors(query));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (adapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Does a case-insensitive substring match on doctorName, so the query "li" keeps both "Li Wei"
     * and "Ali". Returns an empty list when nothing has loaded yet.
     */
    private ArrayList filterDoctors(String query) {
        ArrayList filteredDoctors = new ArrayList();

        if (doctors != null) {
            for (Object obj : doctors) {
                ListItemRegisterDoctorModel model = (ListItemRegisterDoctorModel) obj;
                if (model.doctorName.toLowerCase().contains(query.toLowerCase())) {
                    filteredDoctors.add(model);
                }
            }
        }

        return filteredDoctors;
    }
}
