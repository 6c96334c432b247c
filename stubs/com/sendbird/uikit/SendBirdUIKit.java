// Stands in for the chat UI kit (not served): starts the chat client with the app's adapter and
// connects its user.
package com.sendbird.uikit;

import android.content.Context;

import com.sendbird.android.SendBird;
import com.sendbird.uikit.adapter.SendBirdUIKitAdapter;

public class SendBirdUIKit {
    private static SendBirdUIKitAdapter adapter;

    public static synchronized void init(SendBirdUIKitAdapter adapter, Context context) {
        SendBirdUIKit.adapter = adapter;
        SendBird.init(adapter.getAppId(), context);
    }

    public static void connect(SendBird.ConnectHandler handler) {
        SendBirdUIKitAdapter current;
        synchronized (SendBirdUIKit.class) {
            current = adapter;
        }
        SendBird.connect(current.getUserInfo().getUserId(), current.getAccessToken(), (user, e) -> {
            if (e != null) {
                handler.onConnected(null, e);
                return;
            }
            SendBird.updateCurrentUserInfo(current.getUserInfo().getNickname(), current.getUserInfo().getProfileUrl(),
                    updateError -> handler.onConnected(SendBird.getCurrentUser(), updateError));
        });
    }
}
