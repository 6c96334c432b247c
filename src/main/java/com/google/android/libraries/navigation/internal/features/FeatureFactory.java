/*
 * Contract for building a Feature from a key point, implemented by singleton enums such as
 * RootFeatureFactory.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.apps.gmm.map.api.model.IntPoint;

public interface FeatureFactory {
   Feature create(IntPoint keyPoint);
}
