/*
 * PhenotypeConfig that accepts a FlagStore and keeps no reference to it.
 */
package com.google.android.libraries.navigation.internal.config2;

final class NoOpCallback implements PhenotypeConfig {
  NoOpCallback(FlagStore config) {
  }
}
