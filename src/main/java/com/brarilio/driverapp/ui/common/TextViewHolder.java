/*
 * RecyclerView holder that finds its text view once, at construction, and lets an adapter set
 * either plain or styled text on it.
 */
package com.brarilio.driverapp.ui.common;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;

public class TextViewHolder extends RecyclerView.ViewHolder {

  private TextView textView;

  public TextViewHolder(View itemView) {
    super(itemView);

    bindTextView(itemView);
  }

  private void bindTextView(View itemView) {
    // Both setters dereference this field, so the row layout must contain this id.
    textView = (TextView) itemView.findViewById(R.id.text_view);
  }

  public void setSpannedText(Spanned spannedText) {
    this.textView.setText(spannedText);
  }

  public void setText(String text) {
    this.textView.setText(text);
  }
}
