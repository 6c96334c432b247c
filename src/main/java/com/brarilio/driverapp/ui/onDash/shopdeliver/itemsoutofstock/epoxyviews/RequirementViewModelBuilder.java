/*
 * Chained setters for RequirementViewModel. Data is required and non-null, ids are given as
 * numbers, and the callback is optional and may be null.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.epoxyviews;

import com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockItem;

public interface RequirementViewModelBuilder {

    RequirementViewModelBuilder withData(OutOfStockItem.Requirement data);

    RequirementViewModelBuilder withNumberIds(Number... ids);

    RequirementViewModelBuilder withCallback(com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock.OutOfStockCallbacks callback);
}
