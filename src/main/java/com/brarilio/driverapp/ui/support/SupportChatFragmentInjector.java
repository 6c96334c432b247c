/*
 * Static setter that fills SupportChatFragment's package-private chatLauncher field by direct
 * assignment.
 */
package com.brarilio.driverapp.ui.support;

import com.brarilio.driverapp.util.ContactSupportHelper;

public final class SupportChatFragmentInjector {

    public static void injectChatLauncher(SupportChatFragment instance,
                                          ContactSupportHelper chatLauncher) {
        instance.chatLauncher = chatLauncher;
    }
}
