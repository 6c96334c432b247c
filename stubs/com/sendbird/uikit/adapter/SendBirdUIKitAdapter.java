// Stands in for the chat UI kit (not served): what the kit signs in with.
package com.sendbird.uikit.adapter;

import com.sendbird.uikit.interfaces.UserInfo;

public interface SendBirdUIKitAdapter {
    String getAccessToken();

    UserInfo getUserInfo();

    String getAppId();
}
