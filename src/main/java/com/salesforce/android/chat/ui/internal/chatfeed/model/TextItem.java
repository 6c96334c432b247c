/*
 * Immutable wrapper around a single string passed to the constructor.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.model;

public class TextItem {

    private final String text;

    public TextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
