/*
 * Shows the waiting notice during a chatbot transfer, together with a cancel button. bind wires
 * the button to fire the bound ActionHolder and sets the notice to a fixed localized string. The
 * factory builds holders from its stored view and then clears that view.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.R;
import com.salesforce.android.chat.ui.internal.chatfeed.model.ActionHolder;
import com.salesforce.android.service.common.ui.views.SalesforceTextView;
import com.salesforce.android.service.common.utilities.validation.SFLog;

public class TransferWaitingViewHolder extends RecyclerView.ViewHolder implements ChatFeedBindable {

    private SalesforceTextView noticeText;
    private Button cancelButton;
    private Context context;

    @Override
    public void bind(final Object item) {

        // Any other model type leaves the previous listener in place, so the button would still
        // fire the earlier item's action.
        if (item instanceof ActionHolder) {
            // A new listener replaces the old one on every bind, so a recycled holder fires only
            // the action of its latest item.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ActionHolder)item).fire();
                }
            });

            noticeText.setText(context.getResources().getString(R.string.chatbot_transferring_connecting_message));
        }

    }

    private TransferWaitingViewHolder(View view) {
        super(view);
        context = view.getContext();
        cancelButton = (Button) view.findViewById(R.id.chatbot_transfer_cancel_button);
        noticeText = (SalesforceTextView) view.findViewById(R.id.salesforce_notice_text);
    }

    public static class TransferWaitingFactory implements ViewHolderBuilder<TransferWaitingViewHolder> {
        private View view;

        @Override
        public ViewHolderBuilder<TransferWaitingViewHolder> setView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return R.layout.chatbot_transfer_waiting_indicator;
        }

        @Override
        public TransferWaitingViewHolder create() {
            SFLog.assumeThat(view);
            TransferWaitingViewHolder holder = new TransferWaitingViewHolder(view);
            view = null;
            return holder;
        }

        @Override
        public int getKey() {
            return 9;
        }
    }
}
