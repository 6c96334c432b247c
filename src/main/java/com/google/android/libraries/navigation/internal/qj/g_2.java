/*
 * Interface with one method that returns an ah of Integer.
 */
package com.google.android.libraries.navigation.internal.qj;

import com.google.android.libraries.navigation.internal.zt.ah;

public interface g_2 {
    ah<Integer> a();
}
