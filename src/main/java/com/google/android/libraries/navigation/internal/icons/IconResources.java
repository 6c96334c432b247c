/*
 * Exposes one drawable resource id from the library's generated R class as a public constant.
 */
package com.google.android.libraries.navigation.internal.icons;

import com.google.android.libraries.navigation.R;

public final class IconResources {

    public static final int ADD_PLACE_ICON = R.drawable.ic_qu_addplace;
}
