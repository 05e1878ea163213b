/*
 * Lists departments page by page through the base paged fragment, which gets its list, request
 * task and adapter from the three create methods, with the task keyed by the screen type. Tapping
 * a department opens the doctor list or the schedule screen, depending on the type. The host
 * activity's search view calls onSearch, which filters the already loaded items by name into a
 * separate list and puts a new adapter on the list view.
 */
package com.lanrelor.rubik.registration.pinghu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.pinghu.adapter.ListItemRegisterDapartListAdapter;
import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDepartModel;
import com.lanrelor.rubik.registration.pinghu.task.ListRegisterDepartTask;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.CustomSearchView;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DepartListFragment extends PagedItemFragment implements CustomSearchView.OnSearchListener {

    CustomSearchView searchView;
    int type = 0;

    /**
     * Sets the type both on the field and in the arguments bundle under "type". The request task
     * reads the field, so build this fragment through this factory to get a non-zero type.
     */
    public static DepartListFragment newInstance(int type) {
        DepartListFragment f = new DepartListFragment();
        f.type = type;
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    protected final List createList() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createRequestListener() {
        return new ListRegisterDepartTask(this.getActivity(), this, this.type);
    }

    @Override
    protected final FactoryAdapter createAdapter(List data) {
        return new ListItemRegisterDapartListAdapter(this.getActivity(), data);
    }

    private ArrayList filteredDeparts;

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Stops after the base handling when the base class reports that taps are disabled.
        if (!isItemClickable()) return;
        ListItemRegisterDepartModel depart = (ListItemRegisterDepartModel) l.getItemAtPosition(position);
        // Type 0 goes to the doctor list, and any other type goes straight to the schedule screen.
        // Both get the same two extras, which the doctor list reads as dept_code and dept_name.
        if (this.type == 0) {
            Intent i = new Intent(getActivity(), RegisterDoctorListActivity.class);
            i.putExtra("dept_code", depart.deptId);
            i.putExtra("dept_name", depart.deptName);
            startActivity(i);
        } else {
            Intent i = new Intent(getActivity(), RegisterScheduleActivity.class);
            i.putExtra("dept_code", depart.deptId);
            i.putExtra("dept_name", depart.deptName);
            startActivity(i);
        }
    }

    @Override
    public final int getLoadMoreText() {
        return R.string.depart_load_more;
    }

    @Override
    public final void onSearch(String query) {
        // With nothing loaded there is nothing to filter, so the current list is left as it is.
        if (items == null || items.isEmpty()) return;
        // The filtered list is reused across searches and cleared instead of being reallocated.
        if (filteredDeparts == null) filteredDeparts = new ArrayList();
        else filteredDeparts.clear();
        // A null, empty or whitespace-only query restores every loaded department.
        if (query == null || TextUtils.isEmpty(query.trim())) {
            filteredDeparts.addAll(items);
        } else {
            for (ListItemRegisterDepartModel d : (List<ListItemRegisterDepartModel>) items) {
                // This is a case-sensitive substring test on the untrimmed query: "Eye" matches
                // "Eye Clinic" but "eye" does not.
                if (d.deptName.contains(query)) filteredDeparts.add(d);
            }
        }
        this.getListView().setAdapter(new ListItemRegisterDapartListAdapter(this.getActivity(), filteredDeparts));
        // Shows the empty view when no department matched and hides it otherwise.
        if (filteredDeparts.isEmpty()) ViewUtils.setGone(this.emptyView, false);
        else ViewUtils.setGone(this.emptyView, true);
    }
}
