/*
 * Receives the typing flag each time ChatEventHub gets a typing change.
 */
package com.salesforce.android.chat.ui.chatevents;

public interface TypingListener {

    void onTypingChanged(boolean typing);

}
