/*
 * Stateless item with no fields; its constructor takes nothing and does nothing.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.model;

public class SeparatorItem {

    public SeparatorItem() {
    }

}
