/*
 * Joins bo and ao into one interface without adding any methods.
 */
package com.google.android.libraries.navigation.internal.fk;

import com.google.android.libraries.navigation.internal.proto.bo;
import com.google.android.libraries.navigation.internal.stroke.ao;

public interface f_2 extends bo, ao {
}
