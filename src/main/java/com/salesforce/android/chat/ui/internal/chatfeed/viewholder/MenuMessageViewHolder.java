/*
 * Renders a menu message as an optional header text followed by one button for each ResponseItem.
 * Clicking a button completes the FileMessage with that option. Each button's style depends on its
 * position and on whether a header is shown. Its enabled state follows message.isOpen(), checked
 * at creation and again on hover. As a tail-aware row, it hides the avatar and collapses the
 * footer spacer when last. The factory hands its view and resolver to each holder and then clears
 * both, so both must be set before every create.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.viewholder;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.core.model.Responses.ResponseItem;
import com.salesforce.android.chat.ui.R;
import com.salesforce.android.chat.ui.support.avatar.ImageResolver;
import com.salesforce.android.chat.ui.internal.chatfeed.model.FileMessage;
import com.salesforce.android.service.common.ui.feed.TailAware;
import com.salesforce.android.service.common.ui.views.SalesforceButton;
import com.salesforce.android.service.common.utilities.validation.SFLog;

class MenuMessageViewHolder extends RecyclerView.ViewHolder implements ChatFeedBindable, TailAware {

    private TextView headerText;
    private ViewGroup itemContainer;
    private View avatarContainer;
    private ImageView avatarImage;
    /**
     * May be null. bind then skips the avatar; this happens when the factory's configuration was
     * not set again since its last create.
     */
    private final ImageResolver configuration;
    private Space footerSpace;
    private Context context;

    private MenuMessageViewHolder(View view, ImageResolver configuration) {
        super(view);
        this.configuration = configuration;
        headerText = (TextView) view.findViewById(R.id.chat_menu_header_text);
        itemContainer = (ViewGroup) view.findViewById(R.id.chat_menu_item_container);
        avatarContainer = view.findViewById(R.id.salesforce_agent_avatar_container);
        avatarImage = (ImageView) view.findViewById(R.id.salesforce_agent_avatar);
        footerSpace = (Space) view.findViewById(R.id.chat_menu_footer_space);
        context = view.getContext();
        // The footer starts visible, which is the same state that unmarkAsLast restores.
        footerSpace.setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(Object model) {
        if (model instanceof FileMessage) {
            final FileMessage message = (FileMessage) model;
            if (configuration != null) {
                // The avatar drawable is resolved from the message id, not from an image URL.
                avatarImage.setImageDrawable(configuration.getDrawable(message.getId()));
            }

            // A null text hides the header. It also changes which button receives the Top style in
            // createItemButton.
            if (message.getText() != null) {
                headerText.setText(message.getText());
                headerText.setVisibility(View.VISIBLE);
            } else {
                headerText.setVisibility(View.GONE);
            }
            // Buttons are rebuilt from scratch on each bind, so options from a recycled holder's
            // earlier message disappear.
            itemContainer.removeAllViews();
            final ResponseItem[] attachments = message.getAttachments();

            for (final ResponseItem option : attachments) {
                SalesforceButton menuItem = createItemButton(message, option);
                itemContainer.addView(menuItem);
            }
        }
    }

    private SalesforceButton createItemButton(final FileMessage message, final ResponseItem option) {
        // Pick the item style from its position in the menu.
        int style = R.style.ServiceChatMenuItem;
        final int count = message.getAttachments().length;

        // The rules are checked in order. No header with one option gives Solo. No header with the
        // first of several options gives Top. The last option gives Bottom. Anything else keeps
        // the default, including the first option under a header. For example, with no header and
        // three options, indices 0, 1 and 2 get Top, default and Bottom. With a single option,
        // Solo wins even though index 0 is also the last.
        if (message.getText() == null && count == 1) {
            style = R.style.ServiceChatMenuItem_Solo;
        } else if (message.getText() == null && option.getIndex() == 0 && count > 1) {
            style = R.style.ServiceChatMenuItem_Top;
        } else if (option.getIndex() == count - 1) {
            style = R.style.ServiceChatMenuItem_Bottom;
        }
        // The style is applied twice: as a theme wrapped around the context and as the default
        // style resource.
        final SalesforceButton button = new SalesforceButton(new ContextThemeWrapper(itemView.getContext(), style), null, style);

        button.setText(option.getLabel());

        // Dim the background while pressed.
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // An alpha of 77 out of 255 gives about 30% background opacity while the
                        // button is pressed or dragged. ACTION_CANCEL restores full opacity, and
                        // other actions leave the alpha as it is.
                        button.getBackground().setAlpha(77);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        button.getBackground().setAlpha(255);
                        break;
                }
                // Not consuming the event lets the click listener below still fire.
                return false;
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.complete(option);
            }
        });
        button.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                // Hover enter re-applies the state with hovering true; exit and cancel re-apply it
                // with hovering false. Each of these re-reads message.isOpen(), so a menu that has
                // closed since the button was created becomes disabled on the next hover.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_HOVER_ENTER:
                        applyEnabledState(v, true, message.isOpen());
                        break;
                    case MotionEvent.ACTION_HOVER_MOVE:
                        break;
                    case MotionEvent.ACTION_HOVER_EXIT:
                    case MotionEvent.ACTION_CANCEL:
                        applyEnabledState(v, false, message.isOpen());
                        break;
                }
                return false;
            }
        });
        // The initial state is not hovering, and the button is enabled only if the message is open
        // at creation.
        applyEnabledState(button, false, message.isOpen());
        return button;
    }

    /**
     * Sets clickable and enabled from the enabled argument and picks the text color. Enabled
     * buttons get brand secondary, or contrast inverted while hovered. Disabled buttons get brand
     * secondary at alpha 179, about 70%, whatever the hover state.
     */
    private void applyEnabledState(View view, boolean isHovering, boolean enabled) {
        int color = view.getContext().getResources().getColor(R.color.salesforce_brand_secondary);
        if (enabled) {
            view.setClickable(true);
            view.setEnabled(true);

            if (isHovering) {
                color = context.getResources().getColor(R.color.salesforce_contrast_inverted);
            }

        } else {
            view.setClickable(false);
            view.setEnabled(false);

            color = ColorUtils.setAlphaComponent(color, 179);
        }

        // Only a SalesforceButton receives the color. Any other view just gets its enabled and
        // clickable flags updated.
        if (view instanceof SalesforceButton) {
            ((SalesforceButton) view).setTextColor(color);
        }
    }

    @Override
    public void markAsLast() {
        // The avatar becomes INVISIBLE and keeps its space, while the footer spacer collapses
        // entirely.
        avatarContainer.setVisibility(View.INVISIBLE);
        footerSpace.setVisibility(View.GONE);
    }

    @Override
    public void unmarkAsLast() {
        avatarContainer.setVisibility(View.VISIBLE);
        footerSpace.setVisibility(View.VISIBLE);
    }

    public static class MenuMessageFactory implements ViewHolderFactory<MenuMessageViewHolder> {
        private View view;
        private ImageResolver configuration;

        @Override
        public ViewHolderFactory setConfiguration(ImageResolver configuration) {
            // Both interface setters delegate to the withX variants, which return the concrete
            // factory type so that chained calls keep its methods.
            return withConfiguration(configuration);
        }

        public MenuMessageFactory withConfiguration(ImageResolver configuration) {
            this.configuration = configuration;
            return this;
        }

        @Override
        public ViewHolderBuilder setView(View view) {
            return withView(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.chat_menu_message;
        }

        public MenuMessageFactory withView(View view) {
            this.view = view;
            return this;
        }

        @Override
        public MenuMessageViewHolder create() {
            SFLog.assumeThat(view);
            // The fields are copied to locals before being cleared, so the holder receives the
            // values while the factory is left empty. A create without a new withConfiguration
            // yields a holder with a null resolver.
            View holderView = view;
            ImageResolver holderConfiguration = configuration;

            view = null;
            configuration = null;

            return new MenuMessageViewHolder(holderView, holderConfiguration);
        }

        @Override
        public int getKey() {
            return 6;
        }
    }
}
