/*
 * Holds one examination summary row for ListItemReportExaminationAdapter, read from JSON by fixed
 * keys.
 */
package com.lanrelor.rubik.report.pinghu.model;

import org.json.JSONObject;

public class ExaminationListItemMode {

    public String itemId;
    public String entryDate;
    public String patientName;
    public String itemName;
    public String entryName;
    public String doctorName;

    public ExaminationListItemMode(JSONObject jsonObject) {
        // A null object leaves all six fields null. Each absent key yields an empty string from
        // optString.
        if (jsonObject != null) {
            itemId = jsonObject.optString("item_id");
            entryDate = jsonObject.optString("entry_date");
            patientName = jsonObject.optString("patient_name");
            itemName = jsonObject.optString("item_name");
            entryName = jsonObject.optString("entry_name");
            doctorName = jsonObject.optString("doctor_name");
        }
    }

    public ExaminationListItemMode() {

    }

}
