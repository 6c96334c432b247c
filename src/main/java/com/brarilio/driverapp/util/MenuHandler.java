/*
 * Menu selection hook that reports every item as not handled by always returning false.
 */
package com.brarilio.driverapp.util;

import android.app.Activity;
import android.view.MenuItem;

public class MenuHandler {

	public static boolean onMenuItemSelected(Activity activity, MenuItem item) {
		return false;
	}

}
