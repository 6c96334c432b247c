/*
 * Shows the no-agents-available notice row. Its layout carries all the content, so bind does
 * nothing. The factory only supplies the layout id and builds holders from the set view, clearing
 * that view after each create.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.service.common.utilities.validation.SFLog;

public class NoAgentsAvailableViewHolder extends RecyclerView.ViewHolder implements ChatFeedBindable{
    /**
     * Any model, including null, is accepted and ignored.
     */
    @Override
    public void bind(Object model) {

    }

    NoAgentsAvailableViewHolder(View view) {
        super(view);
    }

    public static class NoAgentsAvailableFactory implements ViewHolderBuilder<NoAgentsAvailableViewHolder> {

        private View view;

        @Override
        public ViewHolderBuilder<NoAgentsAvailableViewHolder> setView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return R.layout.chat_bot_transfer_no_agents_available_message;
        }

        @Override
        public NoAgentsAvailableViewHolder create() {
            SFLog.assumeThat(view);

            NoAgentsAvailableViewHolder holder = new NoAgentsAvailableViewHolder(view);

            view = null;

            return holder;
        }

        @Override
        public int getKey() {
            return 10;
        }
    }
}
