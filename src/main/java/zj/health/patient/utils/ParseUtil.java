/*
 * Turns a JSON array into model objects by calling each class's JSONObject constructor through
 * reflection.
 */
package zj.health.patient.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public final class ParseUtil {

	private ParseUtil() {
	}

	/**
	 * Adds an item of cls, built through its JSONObject constructor, for each object of the array,
	 * and returns the list (a new one when null is given). A null array returns the list as given.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static ArrayList parseList(ArrayList list, JSONArray array, Class cls) {
		if (array == null) {
			return list;
		}
		if (list == null) {
			list = new ArrayList();
		}
		try {
			for (int i = 0; i < array.length(); i++) {
				// optJSONObject yields null for an element that is not an object, and the
				// constructor then gets null. Any reflective failure, including one thrown inside
				// the constructor, is wrapped as the same IllegalArgumentException.
				list.add(cls.getConstructor(JSONObject.class).newInstance(array.optJSONObject(i)));
			}
		} catch (Exception e) {
			throw new IllegalArgumentException(cls.getName() + " has no JSONObject constructor", e);
		}
		return list;
	}
}
