/*
 * Chainable setters for a simple item row: a numeric row id and the required item data.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter;

import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow;

public interface ItemViewModelBuilder {
    ItemViewModelBuilder withId(long id);

    ItemViewModelBuilder setData(ItemListRow.LiteItemRow item);
}
