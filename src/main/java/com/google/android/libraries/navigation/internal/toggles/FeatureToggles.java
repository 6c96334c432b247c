/*
 * Interface exposing two boolean toggles, each returned as bb<Boolean> for implementations to
 * supply.
 */
package com.google.android.libraries.navigation.internal.toggles;

import com.google.android.libraries.navigation.internal.aax.bb;

/** Supplies two boolean feature toggles. */
public interface FeatureToggles {

  bb<Boolean> primaryToggle();

  bb<Boolean> secondaryToggle();
}
