/*
 * Holds a full lab report read from JSON: header fields such as the sender, auditor and
 * department, plus a list of result items. Each element of list is parsed as an
 * AssayLargeItemMode, which in turn parses its own list_low sub-items, giving a three-level tree.
 */
package com.lanrelor.rubik.report.pinghu.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

public class AssayModel {
    public String assayNo;
    public String assayName;
    public String sampleType;
    public String entryName;
    public String entryTime;
    public String sendName;
    public String sendTime;
    public String auditName;
    public String auditTime;
    public String deptId;
    public String deptName;
    public ArrayList itemList;

    public AssayModel(JSONObject j) {
        // Null input leaves all fields null, itemList included. Absent string keys read as empty
        // strings.
        if (j != null) {
            //assay_no assay_name audit_name audit_time dept_id dept_name entry_name entry_time list sample_type send_name send_time
            assayNo = j.optString("assay_no");
            assayName = j.optString("assay_name");
            auditName = j.optString("audit_name");
            auditTime = j.optString("audit_time");
            deptId = j.optString("dept_id");
            deptName = j.optString("dept_name");
            entryName = j.optString("entry_name");
            entryTime = j.optString("entry_time");
            sampleType = j.optString("sample_type");
            sendName = j.optString("send_name");
            sendTime = j.optString("send_time");
            // The list array goes to ParseUtil.parseList with AssayLargeItemMode as the element
            // type. A missing key passes null.
            itemList = ParseUtil.parseList(itemList, j.optJSONArray("list"), AssayLargeItemMode.class);
        }
    }

    public AssayModel() {

    }

}
