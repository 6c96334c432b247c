/*
 * Stateless item: it holds no fields and its constructor does nothing.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.model;

public class DividerItem {

    public DividerItem() {
    }

}
