// Stand-in for the customer-service SDK's chat core (not served): a typed event with a payload that
// the visitor sends to the agent's console.
package com.salesforce.android.chat.core.model;

public class ChatRequest {
    private final String type;
    private final String data;

    ChatRequest(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private String type;
        private String data;

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public ChatRequest build() {
            return new ChatRequest(type, data);
        }
    }
}
