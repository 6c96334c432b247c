/*
 * Fills the support-chat dialog's title, description and chat button fields from its inflated
 * view, and clears them on unbind so the dialog stops holding the views. A missing id or a
 * mismatched type fails at binding time, and a second unbind throws.
 */
package com.brarilio.driverapp.ui.selfHelp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ChatWithSupportDialog_ViewBinding implements Unbinder {
  private ChatWithSupportDialog target;

  public ChatWithSupportDialog_ViewBinding(ChatWithSupportDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
    target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'chatButton'", Button.class);
  }

  @Override
  public void unbind() {
    ChatWithSupportDialog target = this.target;
    // unbind nulls the target first, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.descriptionView = null;
    target.chatButton = null;
  }
}
