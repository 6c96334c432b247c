/*
 * Builds the three rich-message action requests, copying the session key and affinity token out of
 * the given Session so each request carries them as headers without keeping the Session itself.
 */
package com.salesforce.android.chat.core.action;

import com.salesforce.android.service.common.liveagentclient.Session;

public class ActionFactory {
    public ButtonRequest createButtonRequest(int buttonIndex, Session session) {
        return new ButtonRequest(buttonIndex, session.getSessionKey(), session.getAffinityToken());
    }

    public FooterMenuRequest createFooterMenuRequest(int footerMenuIndex, String footerDialogId, Session session) {
        return new FooterMenuRequest(footerMenuIndex, footerDialogId, session.getSessionKey(), session.getAffinityToken());
    }

    public MenuRequest createMenuRequest(int menuIndex, Session session) {
        return new MenuRequest(menuIndex, session.getSessionKey(), session.getAffinityToken());
    }
}
