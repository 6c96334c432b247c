/*
 * Renders the chat-feed row saying an agent left a conference. bind formats the event time and the
 * first word of the agent's name into a localized message. The factory hands its stored view to a
 * new holder in create and then clears it, so each create needs a fresh setView.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.chat.ui.internal.chatfeed.model.AgentLeftConference;
import com.salesforce.android.chat.ui.util.StringUtils;
import com.salesforce.android.service.common.utilities.validation.SFLog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AgentLeftConferenceViewHolder extends RecyclerView.ViewHolder implements ChatFeedBindable {
    private TextView conferenceTextView;

    @Override
    public void bind(Object model) {
        // Models of any other type leave the text from the previous binding in place.
        if (model instanceof AgentLeftConference) {
            AgentLeftConference agentLeftConference = (AgentLeftConference)model;
            // The time uses a 12-hour clock with AM/PM in the device locale. For example, 09:30
            // formats as "9:30 AM" in an English locale.
            String formattedDate = new SimpleDateFormat("h:mm a", Locale.getDefault())
                    .format(agentLeftConference.getDate());

            String firstName = StringUtils.firstWord(agentLeftConference.getName());
            // The resource's placeholders are filled in order: the first word of the name, then
            // the time.
            String conferenceMessage = conferenceTextView.getResources().getString(R.string.agent_has_left_conference_message, firstName, formattedDate);
            conferenceTextView.setText(conferenceMessage);
        }
    }

    public AgentLeftConferenceViewHolder(View view) {
        super(view);
        conferenceTextView = (TextView)view.findViewById(R.id.agent_left_conference_textview);
    }

    public static class AgentLeftConferenceFactory implements ViewHolderBuilder<AgentLeftConferenceViewHolder> {
        private View view;

        @Override
        public ViewHolderBuilder<AgentLeftConferenceViewHolder> setView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return R.layout.chat_agent_left_conference;
        }

        @Override
        public AgentLeftConferenceViewHolder create() {
            SFLog.assumeThat(view);
            AgentLeftConferenceViewHolder holder = new AgentLeftConferenceViewHolder(view);

            view = null;

            return holder;
        }

        @Override
        public int getKey() {
            return 15;
        }
    }
}
