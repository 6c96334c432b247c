/*
 * Draws the agent-is-typing row with the agent's avatar, shown either as initials on a
 * resolver-supplied background or as an image. The avatar is hidden while the row is the tail of
 * the feed. The factory passes its ImageResolver into each holder it creates. Unlike the
 * conference factories, it keeps its view after create.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.chat.ui.support.avatar.ImageResolver;
import com.salesforce.android.chat.ui.internal.chatfeed.model.AgentTyping;
import com.salesforce.android.service.common.ui.feed.TailAware;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;
import com.salesforce.android.service.common.utilities.validation.SFLog;

public class AgentTypingViewHolder extends RecyclerView.ViewHolder implements ChatFeedBindable, TailAware {

    private View avatarContainer;
    private ImageView avatarImage;
    private SalesforceTextView initialAvatarText;

    private ImageResolver configuration;

    @Override
    public void bind(Object model) {
        if (model instanceof AgentTyping) {
            AgentTyping agentTyping = (AgentTyping) model;
            String userId = agentTyping.getName();

            // With no resolver, bind changes nothing, so a recycled holder keeps the avatar from
            // its previous binding.
            if (configuration != null) {
                // Initials take precedence over the image. When the resolver returns non-null
                // initial text for the name, the image is hidden and the text is shown on its
                // resolved background. Otherwise the image is looked up by the model's image URL
                // and the text is hidden.
                if (configuration.getInitialText(userId) != null) {
                    initialAvatarText.setText(configuration.getInitialText(userId));
                    avatarImage.setVisibility(View.GONE);
                    initialAvatarText.setVisibility(View.VISIBLE);
                    initialAvatarText.setBackground(configuration.getBackground(userId));
                } else {
                    avatarImage.setImageDrawable(configuration.getDrawable(agentTyping.getImageUrl()));
                    avatarImage.setVisibility(View.VISIBLE);
                    initialAvatarText.setVisibility(View.GONE);
                }
            }
        }
    }

    AgentTypingViewHolder(View view, ImageResolver configuration) {
        super(view);
        this.configuration = configuration;
        avatarContainer = view.findViewById(R.id.salesforce_agent_avatar_container);
        avatarImage = (ImageView)view.findViewById(R.id.salesforce_agent_avatar);
        initialAvatarText = view.findViewById(R.id.agent_initial_avatar_textview);
    }

    @Override
    public void unmarkAsLast() {
        avatarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void markAsLast() {
        // INVISIBLE rather than GONE keeps the avatar container's space, so the row does not shift
        // when it becomes the last item.
        avatarContainer.setVisibility(View.INVISIBLE);
    }

    public static class AgentTypingFactory implements ViewHolderFactory<AgentTypingViewHolder> {
        private View view;
        private ImageResolver configuration;

        /**
         * Returns the factory itself for chaining. The resolver goes to every holder that create
         * builds afterwards.
         */
        @Override
        public ViewHolderFactory<AgentTypingViewHolder> setConfiguration(ImageResolver configuration) {
            this.configuration = configuration;
            return this;
        }

        @Override
        public ViewHolderBuilder<AgentTypingViewHolder> setView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return R.layout.salesforce_message_agent_is_typing;
        }

        @Override
        public AgentTypingViewHolder create() {
            SFLog.assumeThat(view);
            return new AgentTypingViewHolder(view, configuration);
        }

        @Override
        public int getKey() {
            return 12;
        }
    }
}
