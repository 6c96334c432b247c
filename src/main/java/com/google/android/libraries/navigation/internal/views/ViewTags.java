package com.google.android.libraries.navigation.internal.views;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ViewTag;

/** ViewTags contains commonly used view tags. */
public final class ViewTags {
  /** Tag for an onClick listener. */
  public static final ViewTag<View.OnClickListener> ON_CLICK = new ViewTag<>();
}
