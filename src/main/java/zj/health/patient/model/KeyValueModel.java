/*
 * Label and value pair for detail lists, with helpers that append a row only when the value is
 * non-empty, so a null or empty value leaves no row.
 */
package zj.health.patient.model;

import android.text.TextUtils;

import java.util.List;

/**
 * One row of a detail list: a label and its value. type 1 marks a highlighted row.
 */
public class KeyValueModel {

	public String key;
	public String value;
	public int type;

	public KeyValueModel(String key, String value) {
		this.key = key;
		this.value = value;
	}

	/** Adds the row only when the value is not empty. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void add(List list, String key, String value) {
		if (!TextUtils.isEmpty(value)) {
			list.add(new KeyValueModel(key, value));
		}
	}

	/** Adds a highlighted row, only when the value is not empty. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void addHighlight(List list, String key, String value) {
		if (!TextUtils.isEmpty(value)) {
			KeyValueModel model = new KeyValueModel(key, value);
			// Only 1 is set here; rows made through the constructor or add keep the default 0.
			model.type = 1;
			list.add(model);
		}
	}
}
