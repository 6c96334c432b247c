/*
 * Extends the view-holder builder with a step that passes an ImageResolver to holders that draw
 * agent avatars.
 */
package com.salesforce.android.chat.ui.internal.chatfeed.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.android.chat.ui.support.avatar.ImageResolver;

public interface ViewHolderFactory<VH extends RecyclerView.ViewHolder> extends ViewHolderBuilder<VH> {
    ViewHolderFactory setConfiguration(ImageResolver configuration);
}
