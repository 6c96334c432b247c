/*
 * Looks up the title, subtitle, image and description views and the Next button in the inflated
 * layout. The first four are stored on the fragment, and Next clicks go to onClickButtonNext.
 * unbind undoes all of it.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.signature.phoneHandOff;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class PhoneHandOffFragment_ViewBinding implements Unbinder {

    private PhoneHandOffFragment target;

    private View btnNextView;

    public PhoneHandOffFragment_ViewBinding(PhoneHandOffFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.ivHandOffImage = Utils.findRequiredViewAsType(source, R
            .id.iv_hand_off_image, "field 'ivHandOffImage'", ImageView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        btnNextView = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickButtonNext'");
        // The debouncing listener drops a click that comes in quick succession after another, so a
        // double tap calls onClickButtonNext once.
        btnNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonNext();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneHandOffFragment target = this.target;
        // A second unbind throws, since the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvSubtitle = null;
        target.ivHandOffImage = null;
        target.tvDescription = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
