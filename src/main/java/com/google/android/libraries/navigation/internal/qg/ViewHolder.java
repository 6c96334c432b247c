/*
 * Keeps an optional view that callers assign directly, and derives info for it on request,
 * returning null while no view is set.
 */
package com.google.android.libraries.navigation.internal.qg;

import android.view.View;

import com.google.android.libraries.navigation.internal.pu.d;
import com.google.android.libraries.navigation.internal.logging.e_2;

/** Holds an optional view. */
public final class ViewHolder {

  public View hostView;

  public final e_2 getViewInfo() {
    // The field is read once into a local so the null check and the call use the same reference.
    View view = hostView;
    return view != null ? d.a(view) : null;
  }
}
