package com.lanrelor.rubik.registration.pinghu.adapter;

import android.annotation.SuppressLint;
import android.widget.Filter;

import com.lanrelor.rubik.registration.pinghu.model.ListItemRegisterDepartModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps departments whose name contains the typed text anywhere, ignoring case, not only names
 * that start with it.
 */
@SuppressLint("DefaultLocale")
class ListItemRegisterDapartListAdapter$DiseaseLetterFilter extends Filter {

    final ListItemRegisterDapartListAdapter adapter;

    ListItemRegisterDapartListAdapter$DiseaseLetterFilter(ListItemRegisterDapartListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs on the Filter worker thread and reads only copies of originalList, so the list on
     * screen is not touched here.
     */
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults results = new FilterResults();

        // Keep a copy of the full list the first time a filter runs
        if (adapter.originalList == null)
            synchronized (adapter.lock) {

                adapter.originalList = new ArrayList(adapter.items);
            }
        // A null or empty constraint brings back the full original list.
        if (constraint == null || constraint.length() == 0) {
            ArrayList allValues;
            synchronized (adapter.lock) {
                allValues = new ArrayList(adapter.originalList);

            }
            results.values = allValues;
            results.count = allValues.size();

        } else {

            // Lowercasing uses the default locale, which is why the lint warning is suppressed.
            // For example, "card" matches "Cardiology".
            String prefix = constraint.toString().toLowerCase();

            ArrayList values;
            synchronized (adapter.lock) {
                values = new ArrayList(adapter.originalList);
            }

            int count = values.size();
            ArrayList matches = new ArrayList();

            for (int i = 0; i < count; i++) {
                ListItemRegisterDepartModel model = (ListItemRegisterDepartModel) values
                        .get(i);
                // Every item must have a non-null deptName.
                String name = model.deptName.toLowerCase();

                if (name.contains(prefix)) {
                    matches.add(model);
                }
            }

            results.values = matches;
            results.count = matches.size();

        }

        return results;
    }

    /**
     * Runs on the UI thread and replaces the adapter's items with the filtered copy.
     */
    @Override
    protected void publishResults(CharSequence constraint,
                                  FilterResults results) {

        adapter.items = (List<ListItemRegisterDepartModel>) results.values;

        if (results.count >= 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

}
