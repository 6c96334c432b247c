/*
 * Empty ci implementation; ci.u_2 holds the shared instance.
 */
package com.google.android.libraries.navigation.internal.binding2;

final class ck implements ci {
}
