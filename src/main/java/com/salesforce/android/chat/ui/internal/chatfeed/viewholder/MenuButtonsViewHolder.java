/*
 * Shows a row of buttons, one for each attachment item of an AttachmentMessage. Clicking a button
 * dispatches its item back through the message. Buttons are rebuilt on every bind, and each gets
 * its own one-shot click guard and a press style driven by touch events. The factory builds
 * holders from the button menu layout and keeps its view after create.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.viewholder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.salesforce.android.chat.core.model.Attachments.AttachmentItem;
import com.salesforce.android.chat.ui.R;
import com.salesforce.android.chat.ui.internal.chatfeed.model.AttachmentMessage;
import com.salesforce.android.service.common.utilities.validation.SFLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class MenuButtonsViewHolder extends RecyclerView.ViewHolder implements ChatFeedBindable {
    private FlexboxLayout buttonHolder;
    /**
     * Holds the model from the latest bind. Click listeners read this field at click time, not
     * when they were created.
     */
    private AttachmentMessage menuModel;
    private Context context;

    @Override
    public void bind(Object model) {
        if (model instanceof AttachmentMessage) {
            menuModel = (AttachmentMessage) model;
            // Old buttons are removed first, so rebinding a recycled holder does not stack buttons
            // from earlier messages.
            buttonHolder.removeAllViews();
            AttachmentItem[] attachments = menuModel.getAttachments();

            for (AttachmentItem button : attachments) {
                View view = createButton(button);
                buttonHolder.addView(view);
            }
        }
    }

    /**
     * Builds a button with the ServiceChatButton style, labelled with the item's label and wired
     * to dispatch that item.
     */
    private View createButton(AttachmentItem attachmentItem) {
        // Create button
        Button button = new Button(context, null, 0, R.style.ServiceChatButton);

        // Attach Listeners
        attachListeners(button, attachmentItem);

        button.setText(attachmentItem.getLabel());
        button.setClickable(true);
        return button;
    }

    private void attachListeners(final Button button, final AttachmentItem attachmentItem) {
        // The flag belongs to a single button, so each button dispatches at most once.
        // getAndSet(true) returns false only on the first click, and every later click sees true
        // and does nothing.
        final AtomicBoolean clicked = new AtomicBoolean(false);

        // Stop multiple submissions on the same message.
        button.setOnTouchListener(
                new View.OnTouchListener() {
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // ACTION_DOWN switches to the pressed colors and ACTION_CANCEL restores
                        // the normal ones. All other actions, including ACTION_UP, leave the style
                        // as it is.
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                setButtonStyle(button, true);
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                setButtonStyle(button, false);
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the button's click
                        // handling still runs.
                        return false;
                    }
                }
        );
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clicked.getAndSet(true)) {
                    menuModel.dispatchAttached(attachmentItem);
                }
            }
        });
    }

    private void setButtonStyle(Button button, boolean isDown) {
        if (isDown) {
            button.setTextColor(context.getResources().getColor(R.color.salesforce_brand_secondary_inverted));
            button.setBackground(AppCompatResources.getDrawable(context, R.drawable.chat_button_pressed));
        } else {
            button.setTextColor(context.getResources().getColor(R.color.salesforce_brand_secondary));
            button.setBackground(AppCompatResources.getDrawable(context, R.drawable.chat_button));
        }
    }

    MenuButtonsViewHolder(View view) {
        super(view);
        this.buttonHolder = (FlexboxLayout)view.findViewById(R.id.chat_menu_button_holder);
        // ROW_REVERSE lays children out from the end of the row. The first attachment therefore
        // sits at the end edge, and later ones extend toward the start.
        this.buttonHolder.setFlexDirection(FlexDirection.ROW_REVERSE);
        this.context = view.getContext();
    }

    public static class MenuButtonsFactory implements ViewHolderBuilder<MenuButtonsViewHolder> {
        private View view;

        @Override
        public ViewHolderBuilder<MenuButtonsViewHolder> setView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public int getLayoutId() {
            return R.layout.chat_button_menu;
        }

        @Override
        public MenuButtonsViewHolder create() {
            SFLog.assumeThat(view);
            return new MenuButtonsViewHolder(view);
        }

        @Override
        public int getKey() {
            return 7;
        }
    }
}
