/*
 * Chained builder for the rewards-number Epoxy row. Each call returns the builder, so data,
 * callback and id can be set in one expression.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.epoxyviews;

import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesCallbacks;
import com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes.RewardsAndTaxesItem.RewardsNumberItem;

public interface RewardsModelBuilder {
    RewardsModelBuilder callback(RewardsAndTaxesCallbacks rewardsAndTaxesCallbacks);

    RewardsModelBuilder data(RewardsNumberItem rewardsNumberItem);

    RewardsModelBuilder id(CharSequence charSequence);
}
