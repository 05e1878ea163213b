/*
 * Maps one department JSON entry to four public string fields, which ListRegisterDepartTask uses
 * as list items.
 */
package com.lanrelor.rubik.registration.pinghu.model;

import org.json.JSONObject;

public class ListItemRegisterDepartModel {
	
	public String deptName;
	public String describe;
	public String deptId;
	public String deptAddr;
	
	public ListItemRegisterDepartModel(JSONObject json) {
		
		// With a null json every field stays null, and missing keys become empty strings.
		if (json != null) {
			this.deptName = json.optString("dept_name");
			this.deptId = json.optString("dept_id");
			this.describe = json.optString("describe");
			this.deptAddr = json.optString("dept_addr");
		}
		
	}

}
