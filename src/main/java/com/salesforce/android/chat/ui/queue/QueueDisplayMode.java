/*
 * Enumerates three queue display modes: none, position, or estimated wait time.
 */
package com.salesforce.android.chat.ui.queue;

public enum QueueDisplayMode {
    None,
    Position,
    EstimatedWaitTime
}
