/*
 * Chainable setters for an item details row: pick callbacks, a numeric row id, and the required
 * item data.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter;

import com.brarilio.driverapp.ui.onDash.itemlist.ItemListRow;

public interface ItemDetailsViewModelBuilder {
    ItemDetailsViewModelBuilder setPickCallbacks(PickItemCallbacks callbacks);

    ItemDetailsViewModelBuilder withId(long id);

    ItemDetailsViewModelBuilder setData(ItemListRow.ItemRow data);
}
