/*
 * Base dialog that builds one inflated layout holding a title, two text lines, two buttons and a
 * progress bar, which subclasses then fill in. onCreateDialog must run first because it is where
 * every view field is looked up, and all the protected setters and show methods dereference those
 * fields. Subclasses switch between two states. The busy state hides both buttons and blocks
 * cancelling. The content state hides the progress bar and brings back only the buttons that were
 * given a label.
 */
package com.brarilio.driverapp.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brarilio.driverapp.R;

public class ActionDialogFragment extends BaseDialogFragment {

  private ProgressBar progressBar;
  private TextView dialogTitleView;
  private TextView primaryTextView;
  private TextView secondaryTextView;
  private Button backButton;
  private Button actionButton;

  /**
   * These flags record whether each button was given a label, so showContent can bring back only
   * configured buttons after showProgress has hidden both.
   */
  private boolean actionVisible;
  private boolean backVisible;

  protected void showContent() {
    if (actionVisible) {
      actionButton.setVisibility(View.VISIBLE);
    }

    if (backVisible) {
      backButton.setVisibility(View.VISIBLE);
    }

    progressBar.setVisibility(View.GONE);
    setCancelable(true);
  }

  protected void setActionButton(String text, View.OnClickListener listener) {
    // Null or empty text hides the button and clears its flag, so a later showContent keeps it
    // hidden.
    if (TextUtils.isEmpty(text)) {
      actionVisible = false;
      actionButton.setVisibility(View.GONE);
    } else {
      actionVisible = true;
      actionButton.setText(text);
      actionButton.setOnClickListener(listener);
      actionButton.setVisibility(View.VISIBLE);
    }
  }

  protected void setPrimaryText(String text) {
    // Only null hides the view; an empty string leaves it visible with no text.
    if (text == null) {
      primaryTextView.setVisibility(View.GONE);
    } else {
      primaryTextView.setVisibility(View.VISIBLE);
      primaryTextView.setText(text);
    }
  }

  protected void setBackButton(String text, View.OnClickListener listener) {
    if (TextUtils.isEmpty(text)) {
      backVisible = false;
      backButton.setVisibility(View.GONE);
    } else {
      backVisible = true;
      backButton.setText(text);
      backButton.setOnClickListener(listener);
      backButton.setVisibility(View.VISIBLE);
    }
  }

  protected void setSecondaryText(String text) {
    if (text == null) {
      secondaryTextView.setVisibility(View.GONE);
    } else {
      secondaryTextView.setVisibility(View.VISIBLE);
      secondaryTextView.setText(text);
    }
  }

  protected void showProgress() {
    actionButton.setVisibility(View.GONE);
    backButton.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    // Blocks back presses and outside taps while the progress bar is shown; showContent turns
    // cancelling back on.
    setCancelable(false);
  }

  protected void setDialogTitle(String text) {
    dialogTitleView.setVisibility(View.VISIBLE);
    dialogTitleView.setText(text);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The layout is inflated with no parent and handed to the builder as the dialog's whole
    // content view.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog);

    View dialogView = View.inflate(getActivity(), R.layout.dialog_action_prompt, null);

    dialogTitleView = dialogView.findViewById(R.id.dialog_title);

    primaryTextView = dialogView.findViewById(R.id.dialog_primary_text);

    secondaryTextView = dialogView.findViewById(R.id.dialog_secondary_text);

    backButton = dialogView.findViewById(R.id.secondary_action_button);

    actionButton = dialogView.findViewById(R.id.primary_action_button);

    progressBar = dialogView.findViewById(R.id.progress_bar);

    builder.setView(dialogView);

    return builder.create();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
