/*
 * Implementation of ci that adds no fields or behaviour of its own.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

import com.google.android.libraries.navigation.internal.binding2.ci;

public class EmptyStepState implements ci {
  public EmptyStepState() {
  }
}
