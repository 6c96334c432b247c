// Stands in for the chat UI kit (not served): the chat user the app signs in with.
package com.sendbird.uikit.interfaces;

public interface UserInfo {
    String getUserId();

    String getNickname();

    String getProfileUrl();
}
