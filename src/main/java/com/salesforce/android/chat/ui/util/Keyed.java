package com.salesforce.android.chat.ui.util;

/**
 * KeyedLookup.indexByKey files each implementation under the value returned here.
 */
public interface Keyed {

    /**
     * @return The key this object is indexed by.
     */
    int getKey();

}
