/*
 * Provides a started ConnectivityMonitor through the f_2 method a(): each call reads the current
 * Context and ConnectivityConfig from the two providers, builds a new monitor and starts it before
 * returning it.
 */
package com.google.android.libraries.navigation.internal.devicestatus;

import android.content.Context;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.netconfig.ConnectivityConfig;

/**
 * Factory to create a ConnectivityMonitor and start it.
 */
public final class ConnectivityMonitorFactory implements f_2 {
	private final a<Context> contextProvider;
	private final a<ConnectivityConfig> configProvider;

	private ConnectivityMonitorFactory(a<Context> contextProvider, a<ConnectivityConfig> configProvider) {
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
	}

	public static ConnectivityMonitorFactory create(a<Context> contextProvider, a<ConnectivityConfig> configProvider) {
		return new ConnectivityMonitorFactory(contextProvider, configProvider);
	}

	/**
	 * Each call builds a new monitor, so repeated calls to a() return separate started instances.
	 */
	private final ConnectivityMonitor buildAndStart() {
		ConnectivityMonitor monitor = createMonitor(this.contextProvider.a(), this.configProvider.a());
		monitor.start();
		return monitor;
	}

	/**
	 * Unlike a(), this static path returns the monitor without starting it; the caller must call
	 * start() itself.
	 */
	public static ConnectivityMonitor createMonitor(Context context, ConnectivityConfig config) {
		return new ConnectivityMonitor(context, config);
	}

	@Override
	public final Object a() {
		return buildAndStart();
	}
}
