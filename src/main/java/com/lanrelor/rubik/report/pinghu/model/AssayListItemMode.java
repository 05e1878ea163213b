/*
 * Holds one assay summary row from the report list response, read field by field from JSON.
 */
package com.lanrelor.rubik.report.pinghu.model;

import org.json.JSONObject;

public class AssayListItemMode {
    public String assayNo;
    public String assayName;
    public String sample;
    public String sendTime;
    public String deptName;
    public String doctorName;

    public AssayListItemMode(JSONObject jsonObject) {
        // With a null object all six fields stay null. Keys missing from a non-null object give
        // empty strings, not null.
        if (jsonObject != null) {
            //dept_name, assay_no, doctor_name, sample, assay_name,  send_time
            assayNo = jsonObject.optString("assay_no");
            assayName = jsonObject.optString("assay_name");
            deptName = jsonObject.optString("dept_name");
            sample = jsonObject.optString("sample");
            sendTime = jsonObject.optString("send_time");
            doctorName = jsonObject.optString("doctor_name");
        }
    }

    /**
     * Leaves every field null.
     */
    public AssayListItemMode() {

    }

}
