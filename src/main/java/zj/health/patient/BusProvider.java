/*
 * Holds a single Otto Bus made when the class loads; every getInstance call returns that same bus.
 */
package zj.health.patient;

import com.squareup.otto.Bus;

/**
 * The app's one event bus.
 */
public final class BusProvider {

	private static final Bus BUS = new Bus();

	private BusProvider() {
	}

	public static Bus getInstance() {
		return BUS;
	}
}
