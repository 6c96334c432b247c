/*
 * Switches the dialog's action area between buttons and a progress bar. setPrimaryAction and
 * setSecondaryAction record whether each button is in use, and showContent reads those flags, so
 * leaving progress never brings back a button that was cleared. showProgress hides both buttons
 * and blocks cancelling until showContent allows it again.
 */
package com.brarilio.driverapp.ui.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilio.driverapp.R;

/**
 * Prompt dialog with optional texts, up to two action buttons and a progress state. The view
 * fields are null until onCreateDialog binds them, so the setters only work after that.
 */
public class ActionPromptDialog extends BaseDialogFragment{
    @BindView(R.id.dialog_title)
    TextView titleText;

    @BindView(R.id.dialog_primary_text)
    TextView primaryText;

    @BindView(R.id.dialog_secondary_text)
    TextView secondaryText;

    @BindView(R.id.primary_action_button)
    Button primaryActionButton;

    @BindView(R.id.secondary_action_button)
    Button secondaryActionButton;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.iv_close)
    View imageView;

    @BindView(R.id.dialog_primary_image)
    ImageView dialogPrimaryImage;

    private Unbinder unbinder;

    /**
     * Both flags start false, so showContent before either setter leaves the buttons exactly as
     * the layout set them.
     */
    private boolean hasPrimaryAction;
    private boolean hasSecondaryAction;

    /**
     * Only null hides the view; an empty string keeps it visible with blank text.
     */
    protected void setPrimaryText(String text) {
        if (text == null) {
            primaryText.setVisibility(View.GONE);
        } else {
            primaryText.setVisibility(View.VISIBLE);
            primaryText.setText(text);
        }
    }

    protected void setSecondaryText(String text) {
        if (text == null) {
            secondaryText.setVisibility(View.GONE);
        } else {
            secondaryText.setVisibility(View.VISIBLE);
            secondaryText.setText(text);
        }
    }

    protected void showContent() {
        if (hasPrimaryAction) {
            primaryActionButton.setVisibility(View.VISIBLE);
        }

        if (hasSecondaryAction) {
            secondaryActionButton.setVisibility(View.VISIBLE);
        }

        // Cancelling is re-enabled here whether or not any button ends up visible.
        progressBar.setVisibility(View.GONE);
        setCancelable(true);
    }

    protected void showProgress() {
        primaryActionButton.setVisibility(View.GONE);
        secondaryActionButton.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
        setCancelable(false);
    }

    /**
     * A null or empty title counts as no action: the button is hidden and the flag cleared, but
     * the previous click listener stays attached. Example: setPrimaryAction("OK", l),
     * showProgress(), showContent() shows OK again; after setPrimaryAction("", l) it stays hidden.
     */
    protected void setPrimaryAction(String title, View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(title)) {
            hasPrimaryAction = false;
            primaryActionButton.setVisibility(View.GONE);
        } else {
            hasPrimaryAction = true;
            primaryActionButton.setText(title);
            primaryActionButton.setOnClickListener(onClickListener);
            primaryActionButton.setVisibility(View.VISIBLE);
        }
    }

    protected void setSecondaryAction(String title, View.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(title)) {
            hasSecondaryAction = false;
            secondaryActionButton.setVisibility(View.GONE);
        } else {
            hasSecondaryAction = true;
            secondaryActionButton.setText(title);
            secondaryActionButton.setOnClickListener(onClickListener);
            secondaryActionButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the text setters, a null title does not hide the view; it is made visible either way.
     */
    protected void setTitle(String title) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.dialog_action_prompt, null);

        builder.setView(view);
        // The unbinder is kept so onDestroyView() can drop the view references; it is null until this line
        // has run.
        unbinder = ButterKnife.bind(this, view);

        return builder.create();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws IllegalStateException from the binding's own
        // check, so this must run once per onCreateDialog.
        unbinder.unbind();
    }
}
