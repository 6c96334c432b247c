/*
 * Connects a FeatureIntroductionDialog to the views of its layout: a header and a name TextView, a
 * ViewPager, its CirclePageIndicator and a Button. The constructor looks each one up by id under
 * the source view and throws if any is missing or of another class. unbind nulls all five fields
 * and the stored target, so it must follow construction and can run only once.
 */
package com.brarilio.driverapp.ui.common.featureIntroDialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.CirclePageIndicator;

public class FeatureIntroductionDialog_ViewBinding implements Unbinder {
  private FeatureIntroductionDialog target;

  public FeatureIntroductionDialog_ViewBinding(FeatureIntroductionDialog target, View source) {
    this.target = target;

    target.featureHeader = Utils.findRequiredViewAsType(source, R.id.feature_intro, "field 'featureHeader'", TextView.class);
    target.featureName = Utils.findRequiredViewAsType(source, R.id.feature_name, "field 'featureName'", TextView.class);
    // Field names need not match ids: featureHeader reads feature_intro and viewPager reads pager,
    // so a rename must change both sides.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.gotItButton = Utils.findRequiredViewAsType(source, R.id.got_it_button, "field 'gotItButton'", Button.class);
  }

  @Override
  public void unbind() {
    FeatureIntroductionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featureHeader = null;
    target.featureName = null;
    target.viewPager = null;
    target.circlePageIndicator = null;
    target.gotItButton = null;
  }
}
