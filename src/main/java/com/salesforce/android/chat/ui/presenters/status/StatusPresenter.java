/*
 * Presenter for the minimized view that also accepts typing, queue count and agent updates. Each
 * implementation decides which of these reach the view.
 */
package com.salesforce.android.chat.ui.presenters.status;

import com.salesforce.android.chat.core.model.AgentInfo;
import com.salesforce.android.chat.ui.minimized.MinimizedView;
import com.salesforce.android.chat.ui.impl.presenter.Presenter;

public interface StatusPresenter extends Presenter<MinimizedView> {

    void setTyping(boolean isTyping);

    void setWaitCount(int placeInQueue);

    void setAgentInfo(AgentInfo agentDetails);
}
