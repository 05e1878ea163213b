/*
 * Fetches a card list with API code U001020 and checks it against the name and card number typed
 * into RegisterActivity. parse builds TreateCardModel items from the response's list array.
 * onResult reads nameView and treateCardView from the activity, and when the list is empty or no
 * card matches both values it applies setGone to userDetailsLayout and bindLayout.
 */
package com.lanrelor.rubik.registration.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.pinghu.RegisterActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.ParseUtil;

/*
 *  就诊卡列表
 */
public class RegisterGetTreateCardListTask extends RequestCallBackAdapter {

	public AppHttpRequest request;
	public RegisterGetTreateCardListTask(Activity context, Object object) {
		super(context, object);
		request = new AppHttpRequest(context, this);
		request.apiCode = "U001020";
	}
	@Override
	public Object parse(JSONObject json) {
		ArrayList<TreateCardModel> treateCardModels = new ArrayList<>();
        JSONArray array = json.optJSONArray("list");
		// parse returns the value that ParseUtil.parseList returns, not the list it built here,
		// and onResult casts its argument to List<TreateCardModel>.
		return ParseUtil.parseList(treateCardModels, array, TreateCardModel.class);
	}

	@Override
	public void onResult(Object result) {
		List<TreateCardModel> treateCardModels = (List<TreateCardModel>) result;
		// this.activity must be a RegisterActivity, or this cast throws ClassCastException.
		RegisterActivity activity = (RegisterActivity) this.activity;
		String name = activity.nameView.getText().toString();
		String treateCard = activity.treateCardView.getText().toString();
		// The empty case needs its own branch because the loop below does not run at all when the
		// size is 0.
		if (treateCardModels.size()<=0){
			ViewUtils.setGone(activity.userDetailsLayout,true);
			ViewUtils.setGone(activity.bindLayout,false);
		}
		// A card whose name and card number match the entered values keeps the form as it is. When
		// none matches, the bind layout is shown. Nothing here switches it back.
		for (int i = 0; i < treateCardModels.size(); i++) {
			// Both values must match exactly by String.equals. A card with the right name but a
			// different number counts as no match.
			if (name.equals(treateCardModels.get(i).name) && treateCard.equals(treateCardModels.get(i).treateCard)){
				return;
			}
			// For example, with three cards and none matching, i runs 0, 1, 2, and only at i == 2
			// (size - 1) are the layouts switched. A match at i == 1 returns before this check.
			if (i == treateCardModels.size() - 1){
				ViewUtils.setGone(activity.userDetailsLayout,true);
				ViewUtils.setGone(activity.bindLayout,false);
			}
		}
	}
}
