/*
 * Holds one physical examination record read from JSON: the findings, result and conclusion, plus
 * the item's id, name, entry name and entry date.
 */
package com.lanrelor.rubik.report.pinghu.model;

import org.json.JSONObject;

public class PhysicalExaminationModel {

    public String itemId;
    public String findings;
    public String itemName;
    public String entryName;
    public String entryDate;
    public String result;
    public String conclusion;


    public PhysicalExaminationModel(JSONObject jsonObject) {
        // Null input leaves every field null. Absent keys in a non-null object become empty
        // strings.
        if (jsonObject != null) {
            itemId = jsonObject.optString("item_id");
            itemName = jsonObject.optString("item_name");
            entryDate = jsonObject.optString("entry_date");
            result = jsonObject.optString("result");
            conclusion = jsonObject.optString("conclusion");
            entryName = jsonObject.optString("entry_name");
            findings = jsonObject.optString("findings");
        }
    }

    public PhysicalExaminationModel() {

    }

}
