// Stand-in for the customer-service SDK's chat UI entry point (not served): from a chat configuration
// it makes the client that shows the pre-chat form, starts the chat session and opens the chat feed.
package com.salesforce.android.chat.ui;

import android.app.Activity;
import android.content.Context;
import com.salesforce.android.chat.core.ChatClient;
import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedController;
import com.salesforce.android.chat.ui.internal.prechat.PreChatController;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;

public class ChatUi {
    private final ChatConfiguration config;

    public ChatUi(ChatConfiguration config) {
        this.config = config;
    }

    /** Fails when the configuration names no chat server. */
    public Promise<ChatStarter> createClient(Context context) {
        String server = config.getLiveAgentPod();
        if (server == null || server.isEmpty()) {
            return Deferred.failed(new IllegalStateException("No chat server is set"));
        }
        return Deferred.<ChatStarter>resolved(new Client(context.getApplicationContext()));
    }

    private class Client implements ChatStarter {
        private final Context context;

        Client(Context context) {
            this.context = context;
        }

        @Override
        public Promise<Boolean> startChat(Activity activity) {
            final Deferred<Boolean> started = Deferred.create();
            Promise<Boolean> preChat = config.getPreChatFields().isEmpty()
                    ? Deferred.resolved(true)
                    : new PreChatController.Builder().context(activity).preChatFields(config.getPreChatFields()).build().show();
            preChat.onValue(new Promise.ValueListener<Boolean>() {
                @Override
                public void accept(Promise<?> promise, Boolean passed) {
                    if (!passed) {
                        started.setValue(false).finish();
                        return;
                    }
                    final ChatFeedController feed = ChatFeedController.begin();
                    ChatClient.start(config, new ChatClient.ChatClientListeners() {
                        @Override
                        public void attach(ChatClient client) {
                            feed.attach(client);
                        }
                    }).onValue(new Promise.ValueListener<ChatClient>() {
                        @Override
                        public void accept(Promise<?> promise, ChatClient client) {
                            context.startActivity(ChatFeedController.createIntent(context));
                            started.setValue(true).finish();
                        }
                    }).onFailure(new Promise.FailureListener() {
                        @Override
                        public void failed(Promise<?> promise, Throwable error) {
                            feed.endChat();
                            started.fail(error);
                        }
                    });
                }
            });
            return started;
        }
    }
}
