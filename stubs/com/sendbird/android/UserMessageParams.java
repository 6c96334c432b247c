// Stands in for the chat service's Android SDK (not served): what a text message is sent with.
package com.sendbird.android;

import java.util.List;

public class UserMessageParams {
    public enum MentionType { USERS, CHANNEL }

    public enum PushNotificationDeliveryOption { DEFAULT, SUPPRESS }

    final String message;
    String customType;
    /**
     * Data, mentions, meta arrays, parent id, push option and translation languages are stored,
     * but sendUserMessage reads only the text and custom type, whereas the SDK sends them with the
     * message.
     */
    String data;
    MentionType mentionType;
    List<String> mentionedUserIds;
    List<User> mentionedUsers;
    List<String> metaArrays;
    long parentMessageId;
    PushNotificationDeliveryOption pushNotificationDeliveryOption;
    List<String> translationTargetLanguages;

    public UserMessageParams(String message) {
        this.message = message;
    }

    public UserMessageParams setCustomType(String customType) {
        this.customType = customType;
        return this;
    }

    public UserMessageParams setData(String data) {
        this.data = data;
        return this;
    }

    public UserMessageParams setMentionType(MentionType mentionType) {
        this.mentionType = mentionType;
        return this;
    }

    public UserMessageParams setMentionedUserIds(List<String> mentionedUserIds) {
        this.mentionedUserIds = mentionedUserIds;
        return this;
    }

    public UserMessageParams setMentionedUsers(List<User> mentionedUsers) {
        this.mentionedUsers = mentionedUsers;
        return this;
    }

    public UserMessageParams setMetaArrays(List<String> metaArrays) {
        this.metaArrays = metaArrays;
        return this;
    }

    public UserMessageParams setParentMessageId(long parentMessageId) {
        this.parentMessageId = parentMessageId;
        return this;
    }

    public UserMessageParams setPushNotificationDeliveryOption(PushNotificationDeliveryOption option) {
        this.pushNotificationDeliveryOption = option;
        return this;
    }

    public UserMessageParams setTranslationTargetLanguages(List<String> translationTargetLanguages) {
        this.translationTargetLanguages = translationTargetLanguages;
        return this;
    }
}
