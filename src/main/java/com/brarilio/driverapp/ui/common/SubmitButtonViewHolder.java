/*
 * RecyclerView holder for a row containing a submit button. The button is looked up once in the
 * constructor and handed out by a getter, so adapters can set its text or listeners.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.brarilio.driverapp.R;

public class SubmitButtonViewHolder extends RecyclerView.ViewHolder {

  private Button submitButton;

  public SubmitButtonViewHolder(View itemView) {
    super(itemView);

    bindSubmitButton(itemView);
  }

  private void bindSubmitButton(View submitButtonLayout) {
    submitButton = (Button) submitButtonLayout.findViewById(R.id.submitButton);
  }

  public Button getSubmitButton() {
    return submitButton;
  }
}
