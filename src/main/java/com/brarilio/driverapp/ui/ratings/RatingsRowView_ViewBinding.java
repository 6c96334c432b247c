/*
 * Binds a RatingsRowView's value, title, description and icon views by id from source; unbind
 * nulls them again and throws if it is called a second time.
 */
package com.brarilio.driverapp.ui.ratings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class RatingsRowView_ViewBinding implements Unbinder {

    private RatingsRowView target;

    public RatingsRowView_ViewBinding(RatingsRowView target, View source) {
        this.target = target;

        target.ratingValue = Utils.findRequiredViewAsType(source, R.id.rating_value, "field 'ratingValue'", TextView.class);
        target.ratingTitle = Utils.findRequiredViewAsType(source, R.id.rating_title, "field 'ratingTitle'", TextView.class);
        target.ratingDescription = Utils.findRequiredViewAsType(source, R.id.rating_description, "field 'ratingDescription'", TextView.class);
        // The icon is taken as a plain View, so only its presence in the row layout is checked,
        // not its class.
        target.ratingIcon = Utils.findRequiredView(source, R.id.rating_icon, "field 'ratingIcon'");
    }

    @Override
    public void unbind() {
        RatingsRowView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingValue = null;
        target.ratingTitle = null;
        target.ratingDescription = null;
        target.ratingIcon = null;
    }
}
