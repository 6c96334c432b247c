/*
 * Unchecked exception whose fixed message reports a send attempted without a chat session.
 */
package com.salesforce.android.chat.core.exception;

public class ChatSessionMissingException extends RuntimeException {
    public ChatSessionMissingException() {
        super("Unable to send message because chat session does not exist");
    }
}
