/*
 * Chainable builder with a single subtitle setter returning itself.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews;

public interface PlainTextModelBuilder {
  PlainTextModelBuilder subtitle(CharSequence subtitle);
}
