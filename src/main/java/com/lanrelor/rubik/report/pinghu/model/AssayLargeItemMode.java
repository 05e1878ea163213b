/*
 * Holds one lab test result read from a JSON object, including a nested list of sub-items built as
 * AssaySmallItemModel.
 */
package com.lanrelor.rubik.report.pinghu.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

public class AssayLargeItemMode {
    public String itemName;
    public String rangeLow;
    public String rangeHigh;
    public String unit;
    public String result;
    public String changeFlag;
    public String state;
    public ArrayList lowItemList;

    public AssayLargeItemMode(JSONObject j) {
        // A null object leaves every field null. Otherwise, optString turns each absent key into
        // an empty string.
        if (j != null) {
            itemName = j.optString("item_name");
            unit = j.optString("unit");
            state = j.optString("state");
            result = j.optString("result");
            rangeLow = j.optString("range_low");
            rangeHigh = j.optString("range_high");
            changeFlag = j.optString("change_flag");
            // The list_low array goes to ParseUtil.parseList with AssaySmallItemModel as the
            // element type. When that key is absent, null is passed instead.
            lowItemList = ParseUtil.parseList(lowItemList, j.optJSONArray("list_low"), AssaySmallItemModel.class);
        }
    }

    public AssayLargeItemMode() {

    }

}
