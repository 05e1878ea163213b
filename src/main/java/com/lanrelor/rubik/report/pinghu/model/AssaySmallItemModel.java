/*
 * Reads two strings from a JSON object. A null object leaves both null, and absent keys give empty
 * strings.
 */
package com.lanrelor.rubik.report.pinghu.model;

import org.json.JSONObject;

/**
 * One sub-item of an assay result row (the row's list_low array).
 */
public class AssaySmallItemModel {
    public String itemName;
    public String result;

    public AssaySmallItemModel(JSONObject j) {
        if (j != null) {
            itemName = j.optString("item_name");
            result = j.optString("result");
        }
    }

}
