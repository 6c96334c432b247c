/*
 * Chainable setters for a category header row: a title that becomes the row id, optional pick
 * callbacks, and the required header data.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter;

import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow;

public interface CategoryHeaderViewModelBuilder {
    CategoryHeaderViewModelBuilder setTitle(CharSequence title);

    CategoryHeaderViewModelBuilder setPickCallbacks(PickItemCallbacks pickControllerCallbacks);

    CategoryHeaderViewModelBuilder setData(ItemListRow.CategoryHeader data);
}
