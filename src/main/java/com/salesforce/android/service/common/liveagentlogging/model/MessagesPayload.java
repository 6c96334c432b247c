/*
 * Holds a list of message objects that Gson maps from the JSON field messages; toString prints the
 * class name followed by that list.
 */
package com.salesforce.android.service.common.liveagentlogging.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class MessagesPayload {
    @SerializedName("messages")
    private List<Object> messages;

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "%s: %s", MessagesPayload.class.getSimpleName(), messages.toString());
    }
}
