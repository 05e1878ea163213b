/*
 * Maps one doctor JSON entry to four public string fields, which ListRegisterSchedulesTask uses as
 * list items.
 */
package com.lanrelor.rubik.registration.pinghu.model;

import org.json.JSONObject;

public class ListItemRegisterDoctorModel {
	
	public String deptCode;
	public String deptName;
	public String doctorCode;
	public String doctorName;
	
	public ListItemRegisterDoctorModel(JSONObject json) {
		// A null json leaves all four fields null, and an absent key gives an empty string.
		if (json != null) {
			this.deptCode = json.optString("dept_code");
			this.deptName = json.optString("dept_name");
			this.doctorCode = json.optString("doctor_code");
			this.doctorName = json.optString("doctor_name");
		}
	}

}
