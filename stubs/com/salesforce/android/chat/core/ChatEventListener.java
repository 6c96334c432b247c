// Stand-in for the customer-service SDK's chat core (not served): events other than messages.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEvent;
import com.salesforce.android.chat.core.model.ChatRequest;
import com.salesforce.android.chat.core.model.CustomEvent;

public interface ChatEventListener {
    void onCustomEvent(CustomEvent event);

    void onChatRequest(ChatRequest request);

    void onChatEvent(ChatEvent event);
}
