/*
 * One chainable subtitle setter, implemented by LargeDividerModel.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews;

public interface LargeDividerModelBuilder {
  LargeDividerModelBuilder subtitle(CharSequence subtitle);
}
