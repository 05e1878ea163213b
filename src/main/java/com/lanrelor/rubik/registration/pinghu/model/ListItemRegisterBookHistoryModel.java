/*
 * Maps one booking-history JSON entry to public fields. A missing key gives 0 for id and an empty
 * string for each of the other fields.
 */
package com.lanrelor.rubik.registration.pinghu.model;

import org.json.JSONObject;

public class ListItemRegisterBookHistoryModel {

	public String doctName;
	public String preDate;
	public String deptName;
	public int id;
	public String weekDay;

	/**
	 * json must not be null, because there is no null check and a null json throws
	 * NullPointerException.
	 */
	public ListItemRegisterBookHistoryModel(JSONObject json)
	{
		id = json.optInt("id");
		deptName = json.optString("dept_name");
		doctName = json.optString("doct_name");
		preDate = json.optString("pre_date");
		weekDay = json.optString("week_day");
	}

}
