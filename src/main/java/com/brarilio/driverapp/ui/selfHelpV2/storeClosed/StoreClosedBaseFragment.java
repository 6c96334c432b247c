/*
 * Base for store-closed screens that hold the shared StoreClosureData. The factory sets the data
 * right after building the fragment, and subclasses read it back through the getter.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import com.brarilio.driverapp.ui.BaseDialogFragment;

public abstract class StoreClosedBaseFragment extends BaseDialogFragment {

    private StoreClosureData storeClosureData;

    public void setStoreClosureData(StoreClosureData storeClosureData) {
        this.storeClosureData = storeClosureData;
    }

    public StoreClosureData getStoreClosureData() {
        return storeClosureData;
    }
}
