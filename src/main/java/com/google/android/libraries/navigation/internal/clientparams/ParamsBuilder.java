/*
 * A contract for deriving TileOptions from a TileResponse and a locale; ParamsFetcher holds one
 * through a Provider and hands it to ClientInfoBuilder.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.mapstyle.TileOptions;
import com.google.android.libraries.navigation.internal.mapstyle.TileResponse;

import java.util.Locale;

public interface ParamsBuilder {
    TileOptions buildParams(TileResponse tileResponse, Locale locale);
}
