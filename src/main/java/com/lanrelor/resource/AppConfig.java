/*
 * Keeps string settings and patient values in one private SharedPreferences file behind a single
 * shared instance. getInstance builds or returns that instance, put and get store and read strings
 * by key, and load copies the stored title into the public field.
 */
package com.lanrelor.resource;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and the logged-in patient's values, over SharedPreferences.
 */
public class AppConfig {

	/** A demo build opens no login and shows the local hospital page. */
	public static boolean demoMode = false;

	/** The login screen, opened by name from the modules. */
	public static String loginActivityName = "com.lanrelor.rubik.user.pinghu.LoginActivity";

	private static AppConfig instance;

	private final Context context;
	private final SharedPreferences preferences;

	/** The title shown on detail screens, read by load(). */
	public String title;

	private AppConfig(Context context) {
		this.context = context.getApplicationContext();
		preferences = this.context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
	}

	public static synchronized AppConfig getInstance(Context context) {
		// Rebuilt whenever the application context differs from the cached one, so a stale context
		// is never kept.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new AppConfig(context);
		}
		return instance;
	}

	public void put(String key, String value) {
		// commit writes to disk before returning, unlike apply.
		preferences.edit().putString(key, value).commit();
	}

	public String get(String key) {
		// Returns null for a key that was never stored.
		return preferences.getString(key, null);
	}

	public void load() {
		// Falls back to the app name when no title has been stored.
		title = preferences.getString("title", context.getString(R.string.app_name));
	}
}
