/*
 * Binds AnnouncementDialog's date, title, image and body views by id from the dialog's inflated
 * layout and clears them on unbind. Each lookup throws if the id is missing or the view has
 * another class. unbind nulls the held target first, so it can run only once and a repeat call
 * throws IllegalStateException.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class AnnouncementDialog_ViewBinding implements Unbinder {
  private AnnouncementDialog target;

  public AnnouncementDialog_ViewBinding(AnnouncementDialog target, View source) {
    this.target = target;

    target.creationDateView = Utils.findRequiredViewAsType(source, R.id.announcement_creation_date, "field 'creationDateView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.announcement_title, "field 'titleView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.announcement_image, "field 'imageView'", ImageView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.announcement_body, "field 'bodyView'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creationDateView = null;
    target.titleView = null;
    target.imageView = null;
    target.bodyView = null;
  }
}
