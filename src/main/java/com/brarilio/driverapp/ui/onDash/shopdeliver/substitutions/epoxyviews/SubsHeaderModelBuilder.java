/*
 * One chainable subtitle setter, implemented by SubsHeaderModel.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews;

public interface SubsHeaderModelBuilder {
  SubsHeaderModelBuilder subtitle(CharSequence subtitle);
}
