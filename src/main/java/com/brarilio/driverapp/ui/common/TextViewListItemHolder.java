/*
 * Holds one list row whose only bound view is a TextView, filled from the row's layout when the
 * holder is built, and sets either plain or styled text on it.
 */
package com.brarilio.driverapp.ui.common;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarilio.driverapp.R;

public class TextViewListItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_view)
    TextView textView;

    public TextViewListItemHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means textView is already set before either setter can run.
        ButterKnife.bind(this, itemView);
    }

    public void setText(String title) {
        textView.setText(title);
    }

    public void setSpannedText(Spanned title) {
        textView.setText(title);
    }


}
