/*
 * Holds the parsed result of a registration request, a numeric id and the reg_id string.
 */
package com.lanrelor.rubik.registration.pinghu.model;

import org.json.JSONObject;

public class RegisterResult {

    public String regId;
    public int id;

    /**
     * The no-argument constructor leaves id at 0 and regId null.
     */
    public RegisterResult() {
    }

    public RegisterResult(JSONObject json) {
        if (json != null) {
            this.id = json.optInt("id");
            this.regId = json.optString("reg_id");
        }
    }
}
