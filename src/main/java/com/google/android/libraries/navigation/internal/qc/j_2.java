/*
 * Phases of h_2: ids are held back in STARTUP and sent in RUN.
 */
package com.google.android.libraries.navigation.internal.qc;

enum j_2 {
  STARTUP,
  RUN;
}
