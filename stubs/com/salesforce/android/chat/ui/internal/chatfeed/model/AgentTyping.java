// Stand-in for the customer-service SDK's chat UI (not served): the agent is typing.
package com.salesforce.android.chat.ui.internal.chatfeed.model;

public class AgentTyping {
    private final String name;
    private final String imageUrl;

    public AgentTyping(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
