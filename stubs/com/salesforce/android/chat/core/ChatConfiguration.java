// Stand-in for the customer-service SDK's chat core (not served): where and to whom a chat goes.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.FormField;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatConfiguration {
    private final String organizationId;
    private final String buttonId;
    private final String deploymentId;
    private final String liveAgentPod;
    private final List<FormField> preChatFields;

    ChatConfiguration(Builder builder) {
        organizationId = builder.organizationId;
        buttonId = builder.buttonId;
        deploymentId = builder.deploymentId;
        liveAgentPod = builder.liveAgentPod;
        preChatFields = Collections.unmodifiableList(new ArrayList<>(builder.preChatFields));
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getButtonId() {
        return buttonId;
    }

    public String getDeploymentId() {
        return deploymentId;
    }

    /** The chat server: a host name, or a URL with its scheme. */
    public String getLiveAgentPod() {
        return liveAgentPod;
    }

    public List<FormField> getPreChatFields() {
        return preChatFields;
    }

    public static class Builder {
        private final String organizationId;
        private final String buttonId;
        private final String deploymentId;
        private final String liveAgentPod;
        private final List<FormField> preChatFields = new ArrayList<>();

        public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
            this.organizationId = organizationId;
            this.buttonId = buttonId;
            this.deploymentId = deploymentId;
            this.liveAgentPod = liveAgentPod;
        }

        public Builder preChatField(FormField field) {
            preChatFields.add(field);
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
