/*
 * Hosts an arbitrary layout inside a chat-feed row. The bound PositionItem supplies a layout
 * resource id, and bind inflates that layout into the holder's root ViewGroup. The factory builds
 * holders from the banner container layout and clears its view after each create.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.chat.ui.internal.chatfeed.model.PositionItem;
import com.salesforce.android.service.common.utilities.validation.SFLog;

public class ContainerViewHolder extends RecyclerView.ViewHolder implements ChatFeedBindable {

    private ViewGroup container;

    ContainerViewHolder(View view) {
        super(view);
        // The root view itself serves as the container, so the factory's view must be a ViewGroup
        // or this cast fails.
        container = (ViewGroup)view;
    }

    @Override
    public void bind(Object model) {
        if (model instanceof PositionItem) {
            PositionItem positionItem = (PositionItem) model;

            // Inflating with attachToRoot false takes layout params from the container without
            // adding the view. The view is then added only if the container is empty. As a result,
            // the layout from the first bind stays, and later binds discard what they inflate.
            View inflatedView = LayoutInflater.from(itemView.getContext()).inflate(positionItem.getPosition(), container, false);
            if (container.getChildCount() == 0) {
                container.addView(inflatedView);
            }
        }
    }

    public static class ContainerFactory implements ViewHolderBuilder<ContainerViewHolder> {
        private View view;

        @Override
        public ViewHolderBuilder<ContainerViewHolder> setView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return R.layout.chat_banner_container;
        }

        @Override
        public ContainerViewHolder create() {
            SFLog.assumeThat(view);
            ContainerViewHolder holder = new ContainerViewHolder(view);
            view = null;
            return holder;
        }

        @Override
        public int getKey() {
            return 8;
        }
    }
}
