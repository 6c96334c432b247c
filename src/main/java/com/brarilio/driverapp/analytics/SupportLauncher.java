package com.brarilio.driverapp.analytics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.ui.onDash.DashState;
import com.brarilio.driverapp.ui.selfHelp.SalesforceSupportSection;
import com.salesforce.android.chat.core.ChatConfiguration;
import com.salesforce.android.chat.core.model.FormField;
import com.salesforce.android.chat.ui.ChatUi;
import com.salesforce.android.knowledge.core.KnowledgeConfig;
import com.salesforce.android.knowledge.core.KnowledgeSdk;
import com.salesforce.android.knowledge.core.model.Article;
import com.salesforce.android.knowledge.ui.ArticleLoaderBuilder;

/**
 * Opens the support channels: live chat with an agent (the dasher's details and the order go to the
 * agent as pre-chat fields), the help articles of the knowledge base and the support phone line.
 * The chat and knowledge servers are the one that the server setting names
 * (NetworkEnvironmentPrefs.serverUrlOverride); chat fails to start while it is unset.
 */
public final class SupportLauncher {
    static final String ORGANIZATION_ID = "YOUR_CHAT_ORGANIZATION_ID";
    static final String DEPLOYMENT_ID = "YOUR_CHAT_DEPLOYMENT_ID";
    static final String DEFAULT_BUTTON_ID = "YOUR_CHAT_BUTTON_ID";
    static final String KNOWLEDGE_CATEGORY_GROUP = "Dasher_Help";

    private SupportLauncher() {
    }

    public static ChatUi createChatUi(Context context, Dasher dasher, String orderId) {
        return createChatUiWithButton(context, dasher, orderId, DEFAULT_BUTTON_ID);
    }

    /** Without a dasher the agent gets only the order; the visitor fills in the rest on the form. */
    public static ChatUi createChatUiWithButton(Context context, Dasher dasher, String orderId, String buttonId) {
        String server = NetworkEnvironmentPrefs.serverUrlOverride();
        ChatConfiguration.Builder config = new ChatConfiguration.Builder(ORGANIZATION_ID, buttonId, DEPLOYMENT_ID, server);
        config.preChatField(new FormField("First Name", dasher == null ? null : dasher.getFirstName(), true));
        config.preChatField(new FormField("Last Name", dasher == null ? null : dasher.getLastName(), true));
        config.preChatField(new FormField("Email", dasher == null ? null : dasher.getEmail(), true));
        config.preChatField(new FormField("Dasher Id", dasher == null ? null : dasher.getId(), false));
        config.preChatField(new FormField("Order Id", orderId, false));
        return new ChatUi(config.build());
    }

    /** A new knowledge session starts without the offline articles and images of the last one. */
    public static void initKnowledge(Context context) {
        KnowledgeSdk.initialize(context);
    }

    /**
     * The knowledge screens browse the top categories of the dasher help group; the support buttons
     * show over them while a dash is on.
     */
    public static ArticleLoaderBuilder createKnowledgeUi(SalesforceSupportSection.SupportClickListener listener, DashState dashState) {
        KnowledgeConfig server = KnowledgeConfig.builder(NetworkEnvironmentPrefs.serverUrlOverride()).build();
        return ArticleLoaderBuilder.create(com.salesforce.android.knowledge.ui.KnowledgeConfig
                        .builder(server, KNOWLEDGE_CATEGORY_GROUP, null)
                        .labelProvider(Article::getTitle).descriptionProvider(Article::getSummary).build())
                .addListener(new SalesforceSupportSection(listener, dashState));
    }

    public static boolean canDial(PackageManager packageManager) {
        return new Intent(Intent.ACTION_DIAL).resolveActivity(packageManager) != null;
    }

    public static Intent createDialIntent(String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    }
}
