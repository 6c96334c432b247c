/*
 * Interface that joins CachedData and PayloadHolder into one type and declares nothing of its own.
 */
package com.google.android.libraries.navigation.internal.empty;

import com.google.android.libraries.navigation.internal.markers.CachedData;
import com.google.android.libraries.navigation.internal.markers.PayloadHolder;

public interface EmptyResult2 extends CachedData, PayloadHolder {
}
