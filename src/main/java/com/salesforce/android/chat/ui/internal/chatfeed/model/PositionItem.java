/*
 * Holds one int position set in the constructor; no setter changes it.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.model;

public class PositionItem {

    private int position;

    public PositionItem(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
