/*
 * Immutable holder for one int index, set once by a package-private constructor.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.model;

public class IndexItem {

    private final int index;

    /* package */ IndexItem(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

}
