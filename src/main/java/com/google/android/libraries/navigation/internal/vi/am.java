/*
 * Empty d implementation; its constructor ignores the given ai.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.prompt2.d;

final class am implements d {
   am(ai owner) {
   }
}
