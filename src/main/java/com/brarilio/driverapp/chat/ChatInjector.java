package com.brarilio.driverapp.chat;

import com.brarilio.android.ddchat.DDChat;

public final class ChatInjector {
  /**
   * Injects the specified chat client into the specified chat router.
   *
   * @param activity The chat router to inject the chat client into.
   */
  public static void injectChatClient(DeliveryChatRouter activity, DDChat chatService) {
    // Direct field write, so DeliveryChatRouter must keep ddChat visible to this package.
    activity.ddChat = chatService;
  }
}
