/*
 * Maps a registration detail JSON object to fifteen public string fields, one for each snake_case
 * key such as reg_no or is_able_delete. UserBookHistoryDetailTask builds it from its response.
 */
package com.lanrelor.rubik.registration.pinghu.model;

import org.json.JSONObject;

public class UserRegisterDetailModel {
	
	public String deptName;
	public String doctName;
	public String date;
	public String time;
	public String regNo;
	public String idCard;
	public String treatmentCard;
	public String name;
	public String regId;
	public String fee;
	public String status;
	public String phone;
	public String orderPassword;
	/**
	 * id is kept as a string here, while RegisterResult and the history list model read id with
	 * optInt.
	 */
	public String id;
	/**
	 * isAbleDelete holds the raw text of is_able_delete and is not parsed into a boolean.
	 */
	public String isAbleDelete;

	public UserRegisterDetailModel(JSONObject json){
		
		// A null json leaves all fields null, and any absent key becomes an empty string.
		if (json != null) {
			this.id = json.optString("id");
			this.deptName = json.optString("dept_name");
			this.doctName = json.optString("doct_name");
			this.date = json.optString("date");
			this.time = json.optString("time");
			this.regNo = json.optString("reg_no");
			this.idCard = json.optString("id_card");
			this.treatmentCard = json.optString("treatment_card");
			this.name = json.optString("name");
			this.regId = json.optString("reg_id");
			this.fee = json.optString("fee");
			this.status = json.optString("status");
			this.phone = json.optString("phone");
			this.orderPassword = json.optString("order_password");
			this.isAbleDelete = json.optString("is_able_delete");
		}
		
	}

}
