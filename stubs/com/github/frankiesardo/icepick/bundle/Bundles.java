/*
 * Stand-in for Icepick's Bundles, which no registry serves at the version this app was written
 * against: written for this project. It keeps a target's annotated fields through a Bundle by
 * calling the static saveInstanceState / restoreInstanceState of the target's generated
 * <Class>$$Icicle class; a class with none has nothing to keep.
 */
package com.github.frankiesardo.icepick.bundle;

import android.os.Bundle;

import java.lang.reflect.Method;

public final class Bundles {

	private Bundles() {
	}

	public static void saveInstanceState(Object target, Bundle state) {
		call("saveInstanceState", target, state);
	}

	public static void restoreInstanceState(Object target, Bundle state) {
		call("restoreInstanceState", target, state);
	}

	private static void call(String name, Object target, Bundle state) {
		for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
			Class<?> icicle;
			try {
				icicle = Class.forName(cls.getName() + "$$Icicle", true, cls.getClassLoader());
			} catch (ClassNotFoundException e) {
				continue;
			}
			try {
				Method method = icicle.getDeclaredMethod(name, cls, Bundle.class);
				method.setAccessible(true);
				method.invoke(null, target, state);
			} catch (Exception e) {
				throw new IllegalStateException("Icicle of " + cls.getName() + " failed", e);
			}
			return;
		}
	}
}
