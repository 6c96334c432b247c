/*
 * Renders the chat-feed row announcing that an agent joined a conference. bind turns an
 * AgentJoinedConference into a localized message with the first word of the agent's name and the
 * event time, sets the avatar text, and asks the ImageResolver for the avatar background. The
 * nested factory collects a view and a resolver, and create builds the holder from them. create
 * then clears the stored view, so setView must be called again before each create.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.viewholder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.chat.ui.internal.chatfeed.model.AgentJoinedConference;
import com.salesforce.android.chat.ui.support.avatar.ImageResolver;
import com.salesforce.android.chat.ui.util.StringUtils;
import com.salesforce.android.service.common.utilities.validation.SFLog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AgentJoinedConferenceViewHolder extends RecyclerView.ViewHolder implements ChatFeedBindable {
    private TextView conferenceTextView;
    private View messageContainer;
    private TextView avatarTextView;
    /**
     * Supplies the avatar background. It must be non-null by the time bind runs, because
     * applyAvatarBackground calls it without a check.
     */
    private ImageResolver configuration;

    @Override
    public void bind(Object model) {
        // Any other model type is ignored, and the views keep whatever the previous binding set.
        if (model instanceof AgentJoinedConference) {
            Resources resources = conferenceTextView.getResources();

            AgentJoinedConference agentJoinedConference = (AgentJoinedConference)model;

            // Only the first word of the name reaches the message. The avatar text gets
            // StringUtils.capitalize applied to the whole name.
            String firstName = StringUtils.firstWord(agentJoinedConference.getName());
            String agentName = agentJoinedConference.getName();
            // The pattern gives a 12-hour time with an AM/PM marker in the device locale. For
            // example, an event at 14:05 formats as "2:05 PM" in an English locale.
            String formattedDate = new SimpleDateFormat("h:mm a", Locale.getDefault())
                    .format(agentJoinedConference.getDate());

            String agentInitial = StringUtils.capitalize(agentJoinedConference.getName());

            // The string resource's two placeholders are filled in order: first name, then
            // formatted time.
            String conferenceMessage = resources.getString(R.string.agent_has_joined_conference_message, firstName, formattedDate);

            // The background is keyed by the full name, not the first word, and is set on the
            // avatar text view.
            applyAvatarBackground(agentName);

            avatarTextView.setText(agentInitial);
            conferenceTextView.setText(conferenceMessage);
        }
    }

    private AgentJoinedConferenceViewHolder(View view, ImageResolver configuration) {
        super(view);
        conferenceTextView = (TextView)view.findViewById(R.id.agent_joined_conference_textview);
        avatarTextView = (TextView)view.findViewById(R.id.agent_joined_avatar_text);
        messageContainer = view.findViewById(R.id.agent_joined_conference_message_container);
        this.configuration = configuration;
    }

    private void applyAvatarBackground(String agentName) {
        Drawable backgroundResource = configuration.getBackground(agentName);
        avatarTextView.setBackground(backgroundResource);
    }

    public static class AgentJoinedConferenceFactory implements ViewHolderBuilder<AgentJoinedConferenceViewHolder> {
        private View view;
        private ImageResolver configuration;

        @Override
        public ViewHolderBuilder<AgentJoinedConferenceViewHolder> setView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return R.layout.chat_agent_joined_conference;
        }

        public AgentJoinedConferenceFactory setConfiguration(ImageResolver configuration) {
            this.configuration = configuration;
            return this;
        }

        @Override
        public AgentJoinedConferenceViewHolder create() {
            // setView must have run first. The holder takes the view, and the field is then
            // cleared so that one inflated view never backs two holders.
            SFLog.assumeThat(view);
            AgentJoinedConferenceViewHolder holder = new AgentJoinedConferenceViewHolder(view, configuration);

            view = null;

            return holder;
        }

        @Override
        public int getKey() {
            return 14;
        }
    }
}
