/*
 * Chainable setters for subtitle and callback that CannotReachCustomerModel implements, each
 * returning the builder for further calls.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews;

import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionCallbacks;

public interface CannotReachCustomerModelBuilder {
  CannotReachCustomerModelBuilder subtitle(CharSequence subtitle);

  CannotReachCustomerModelBuilder callback(SubstitutionCallbacks callback);
}
