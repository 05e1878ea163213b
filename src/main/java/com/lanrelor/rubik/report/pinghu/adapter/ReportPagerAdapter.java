/*
 * Drives a two-tab pager in which both pages are ReportSearchFragment instances, each given its
 * position. The tab titles come from string resources, read through the app-wide context.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.report.pinghu.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.report.pinghu.ReportSearchFragment;

public class ReportPagerAdapter extends FragmentPagerAdapter {

    public ReportPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int i) {
        // The page index is passed to the new fragment. FragmentPagerAdapter calls this only when
        // no fragment for that position exists yet.
        return ReportSearchFragment.newInstance(i);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // Index 0 gets report_jyd. Every other index, including 1, gets report_jcd.
        if (i == 0) {
            return AppContext.getInstance().getString(R.string.report_jyd);
        }
        return AppContext.getInstance().getString(R.string.report_jcd);
    }

}
