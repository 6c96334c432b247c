/*
 * Chainable setters AddSubstitutionModel implements; each returns the builder so subtitle and
 * callback calls can follow one another.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews;

import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionCallbacks;

public interface AddSubstitutionModelBuilder {
  AddSubstitutionModelBuilder subtitle(CharSequence subtitle);

  AddSubstitutionModelBuilder callback(SubstitutionCallbacks callback);
}
