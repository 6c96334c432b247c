/*
 * Holds at most one listener and passes each fire() call to it; firing before any listener is set
 * does nothing.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.model;

public class ActionHolder {

    private ActionListener listener;

    /* package */ ActionHolder() {
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void fire() {
        if (listener != null) {
            listener.onAction();
        }
    }

    public interface ActionListener {
        void onAction();
    }

}
