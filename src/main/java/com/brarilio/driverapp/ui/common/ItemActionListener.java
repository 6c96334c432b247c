/*
 * Callback for a named action raised on an item's view at a given position.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;

public interface ItemActionListener {
    void onItemAction(View view, int position, String action);
}
