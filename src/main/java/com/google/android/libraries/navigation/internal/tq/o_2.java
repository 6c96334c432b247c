package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * No-op {@link l_2} implementation.
 */
final class o_2 implements l_2<ci> {

}
