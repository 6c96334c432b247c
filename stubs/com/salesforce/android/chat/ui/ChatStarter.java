// Stand-in for the customer-service SDK's chat UI (not served): starts a chat from an activity.
package com.salesforce.android.chat.ui;

import android.app.Activity;
import com.salesforce.android.service.common.utilities.async.Promise;

public interface ChatStarter {
    /** Resolves true once the chat session runs, false when the visitor leaves the pre-chat form. */
    Promise<Boolean> startChat(Activity activity);
}
