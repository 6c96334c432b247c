/*
 * Connects a RatingExplanationActivity to the views of its layout and later releases them. The
 * constructor looks up eight views by id in the given source view and stores each one, cast to its
 * expected class, in a field of the target, while unbind clears those same fields. One instance
 * serves one binding: after unbind it holds no target, and a second unbind throws.
 */
package com.brarilio.driverapp.ui.ratings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class RatingExplanationActivity_ViewBinding implements Unbinder {

    private RatingExplanationActivity target;

    public RatingExplanationActivity_ViewBinding(RatingExplanationActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view is not of the given
        // class, and the quoted field name appears in the message, so the layout passed as source
        // must contain all eight views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ratingValue = Utils.findRequiredViewAsType(source, R.id.rating_value, "field 'ratingValue'", TextView.class);
        target.ratingLevel = Utils.findRequiredViewAsType(source, R.id.rating_level, "field 'ratingLevel'", TextView.class);
        target.contextText = Utils.findRequiredViewAsType(source, R.id.context_text, "field 'contextText'", TextView.class);
        target.tipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'tipsText'", TextView.class);
        target.tipsTitle = Utils.findRequiredViewAsType(source, R.id.tips_title, "field 'tipsTitle'", TextView.class);
        target.tipsImage = Utils.findRequiredViewAsType(source, R.id.tips_image, "field 'tipsImage'", ImageView.class);
        target.ratingStatistics = Utils.findRequiredViewAsType(source, R.id.rating_statistics, "field 'ratingStatistics'", TextView.class);
    }

    @Override
    public void unbind() {
        RatingExplanationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields means a repeated unbind stops at the null check
        // above instead of nulling the fields a second time.
        this.target = null;

        target.toolbar = null;
        target.ratingValue = null;
        target.ratingLevel = null;
        target.contextText = null;
        target.tipsText = null;
        target.tipsTitle = null;
        target.tipsImage = null;
        target.ratingStatistics = null;
    }
}
