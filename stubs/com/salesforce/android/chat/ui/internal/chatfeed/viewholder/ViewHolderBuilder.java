// Stand-in for the customer-service SDK's chat UI (not served): makes a feed row from an inflated view of its layout.
package com.salesforce.android.chat.ui.internal.chatfeed.viewholder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.salesforce.android.chat.ui.util.Keyed;

public interface ViewHolderBuilder<T extends RecyclerView.ViewHolder> extends Keyed {
    ViewHolderBuilder<T> setView(View view);

    int getLayoutId();

    T create();
}
