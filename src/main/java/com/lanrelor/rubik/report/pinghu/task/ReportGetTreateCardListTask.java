/*
 * Fetches the user's list of treatment cards and checks whether the name and card number typed
 * into a ReportSearchFragment match one of them. The constructor builds the HTTP request with this
 * object as its callback. parse turns the response's list array into TreateCardModel objects, and
 * onResponse receives that list and updates the fragment. A match leaves the fragment untouched.
 * An empty list, or no matching card, marks the user details layout gone and the bind button
 * layout not gone.
 */
package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.report.pinghu.ReportSearchFragment;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.ParseUtil;

public class ReportGetTreateCardListTask extends RequestCallBackAdapter {

    /**
     * Built with this task as its callback, so the response comes back through parse and then
     * onResponse.
     */
    public AppHttpRequest request;
    public ReportGetTreateCardListTask(Activity context, Object handler) {
        super(context, handler);
        request = new AppHttpRequest(context, this);
        //获取就诊卡列表
        request.apiCode = "U001020";
    }

    @Override
    public final Object parse(JSONObject json) {
        // json must be non-null; a missing "list" array is handed to parseList as null.
        return ParseUtil.parseList(new ArrayList(), json.optJSONArray("list"),
                TreateCardModel.class);
    }

    //就诊卡列表后显示列表
    @Override
    public final void onResponse(Object data) {
        List<TreateCardModel> treateCards = (List<TreateCardModel>) data;
        // target must be a ReportSearchFragment, or this cast throws ClassCastException.
        ReportSearchFragment fragment = (ReportSearchFragment) target;
        // The typed name and number are read once and compared exactly against each card,
        // including case and spaces.
        String treateCardName = fragment.nameView.getText().toString();
        String treateCardNo = fragment.treateCardView.getText().toString();
        //没有获取到就诊卡列表
        if (treateCards.size() <= 0) {
            // This sets the same view state as no match in the loop below.
            ViewUtils.setGone(fragment.userDetailsLayout, true);
            ViewUtils.setGone(fragment.bindButtonLayout, false);
        }
        // The no-match branch runs only at the last index, and only if no earlier card has
        // returned. With three cards and no match it fires at i = 2; a match at i = 1 returns
        // before that.
        for (int i = 0; i < treateCards.size(); i++) {
            //输入的就诊卡姓名和编号与就诊卡列表中的一张相匹配
            if (treateCardName.equals(treateCards.get(i).name) && treateCardNo.equals(treateCards.get(i).treateCard)) {
                return;
            }
            //输入的就诊卡姓名和编号与就诊卡列表没有相匹配的
            if (i == treateCards.size() - 1) {
                ViewUtils.setGone(fragment.userDetailsLayout, true);
                ViewUtils.setGone(fragment.bindButtonLayout, false);
            }
        }
    }
}
