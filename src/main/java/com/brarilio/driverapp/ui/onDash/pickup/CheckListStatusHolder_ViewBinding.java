/*
 * Looks up four required child views of a CheckListStatusHolder row by resource id when
 * constructed and stores them in the holder's fields, then clears them again on unbind.
 * Utils.findRequiredViewAsType fails if a view is absent or of the wrong type, so the layout must
 * contain icon_view, text_view, contact_button and red_card_banner.
 */
package com.brarilio.driverapp.ui.onDash.pickup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public final class CheckListStatusHolder_ViewBinding implements Unbinder {
    private CheckListStatusHolder target;

    public CheckListStatusHolder_ViewBinding(CheckListStatusHolder target, View source) {
        this.target = target;

        target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
        target.contactButton = Utils.findRequiredViewAsType(source, R.id.contact_button, "field 'contactButton'", Button.class);
        target.redCardBanner = Utils.findRequiredViewAsType(source, R.id.red_card_banner, "field 'redCardBanner'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CheckListStatusHolder target = this.target;
        // unbind may run only once: the stored target is nulled on the first call, so a second
        // call throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconView = null;
        target.textView = null;
        target.contactButton = null;
        target.redCardBanner = null;
    }
}
