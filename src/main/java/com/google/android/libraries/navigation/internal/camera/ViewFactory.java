/*
 * Declares a factory that assembles a MapController from display, tile, camera, marker, lifecycle
 * and host inputs plus several flags and labels, and a method that describes its state at a
 * caller-chosen verbosity.
 */
package com.google.android.libraries.navigation.internal.camera;

import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.mapview3.MapHost;

import java.util.concurrent.ScheduledExecutorService;

public abstract interface ViewFactory
{
	/**
	 * Every input is passed by position, and several neighbouring parameters share a type
	 * (boolean, String), so arguments must be given in exactly this order.
	 */
	public abstract MapController make(String name, DisplayInfo displayInfo, TileConfig tileConfig, String tag, TileSettings tileSettings, ScheduledExecutorService executor, View view, ClickListener clickListener1, boolean enabled, String label, boolean visible, TextView textView, CameraTracker cameraTracker, MarkerOptions2 markerOptions, ControlState controlState, boolean compact, ViewBinder viewBinder, NightModeSetting nightModeSetting, CameraStateController cameraStateController, boolean interactive, MapTypeSource mapTypeSource, MapHost mapHost, MapLifecycleManager lifeCycleManager);

	public abstract String describeState(boolean verbose);
}
