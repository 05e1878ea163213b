/*
 * Keeps the running Application in a static field set in onCreate, so other code can reach its
 * context and package name without being passed one. getContext and getPackage throw until
 * onCreate has run, because instance is still null then.
 */
package com.lanrelor.resource;

import android.app.Application;
import android.content.Context;

import zj.health.patient.activitys.HomeActivity;

/**
 * The application: keeps the login state of this run and gives the modules the app's context.
 */
public class AppContext extends Application {

	/** Set by a successful login. */
	public static boolean isLogin = false;

	private static AppContext instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static AppContext getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance.getApplicationContext();
	}

	public static String getPackage() {
		return instance.getPackageName();
	}

	public Class<?> getHomeClass() {
		return HomeActivity.class;
	}
}
