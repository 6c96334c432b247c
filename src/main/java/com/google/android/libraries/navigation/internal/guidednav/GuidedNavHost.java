/*
 * A SectionList that also exposes one GuidedNavState through getGuidedNavState.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.di.SectionList;

public interface GuidedNavHost extends SectionList {

  GuidedNavState getGuidedNavState();
}
