/*
 * Compound view that inflates its layout into itself and, when built from XML, sets the inner
 * image from a drawable attribute. All constructors funnel into one setup method. The code-only
 * constructor passes null attributes, so it gets the layout with no image set.
 */
package com.brarilio.driverapp.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarilio.driverapp.R;

public class RoundedCornerImageButton extends FrameLayout {

  public RoundedCornerImageButton(Context context) {
    super(context);
    initView(context, null);
  }

  private void initView(Context context, AttributeSet attrs) {

    LayoutInflater inflater = LayoutInflater.from(context);
    View view =
        inflater.inflate(com.brarilio.driverapp.R.layout.view_rounded_corner_image_button, this);

    ImageView imageView = (ImageView) view.findViewById(R.id.image_view);

    // The layout is inflated before this check, so a view built in code still has its child views.
    if (attrs == null) {
      return;
    }

    TypedArray arr =
        context.obtainStyledAttributes(
            attrs, com.brarilio.driverapp.R.styleable.RoundedCornerImageButton);
    // Index 0 is the first entry of the styleable array; a missing attribute gives null and leaves
    // the layout's own image in place.
    Drawable backgroundDrawable = arr.getDrawable(0);

    if (backgroundDrawable != null) {
      imageView.setImageDrawable(backgroundDrawable);
    }

    // Returns the typed array to the shared pool; it must not be read after this call.
    arr.recycle();
  }

  public RoundedCornerImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public RoundedCornerImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }
}
