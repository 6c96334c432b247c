/*
 * Chained builder for the remove-taxes Epoxy row. Each setter returns the builder, so data,
 * callback and id can be set in one expression.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.epoxyviews;

import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesCallbacks;
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesItem.RemoveTaxesItem;

public interface RemoveTaxesModelBuilder {
    RemoveTaxesModelBuilder callback(RewardsAndTaxesCallbacks rewardsAndTaxesCallbacks);

    RemoveTaxesModelBuilder data(RemoveTaxesItem removeTaxesItem);

    RemoveTaxesModelBuilder id(CharSequence charSequence);
}
