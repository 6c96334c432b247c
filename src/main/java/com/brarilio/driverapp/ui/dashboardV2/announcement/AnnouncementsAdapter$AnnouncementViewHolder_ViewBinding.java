/*
 * Fills the four view fields of the adapter's AnnouncementViewHolder (its container, icon, title
 * and date) from the row view passed in, and clears them again in unbind. Each lookup throws if
 * the id is absent under source or names a view of another class. The container is typed only as
 * ViewGroup, so any layout class fits it. unbind must come after construction and works once; a
 * repeat call finds the target null and throws.
 */
package com.brarilio.driverapp.ui.dashboardV2.announcement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class AnnouncementsAdapter$AnnouncementViewHolder_ViewBinding implements Unbinder {
  private AnnouncementsAdapter.AnnouncementViewHolder target;

  public AnnouncementsAdapter$AnnouncementViewHolder_ViewBinding(AnnouncementsAdapter.AnnouncementViewHolder target,
      View source) {
    this.target = target;

    target.announcementContainer = Utils.findRequiredViewAsType(source, R.id.announcement_container, "field 'announcementContainer'", ViewGroup.class);
    target.announcementIcon = Utils.findRequiredViewAsType(source, R.id.announcement_icon, "field 'announcementIcon'", ImageView.class);
    target.announcementTitle = Utils.findRequiredViewAsType(source, R.id.announcement_title, "field 'announcementTitle'", TextView.class);
    target.announcementDate = Utils.findRequiredViewAsType(source, R.id.announcement_date, "field 'announcementDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementsAdapter.AnnouncementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announcementContainer = null;
    target.announcementIcon = null;
    target.announcementTitle = null;
    target.announcementDate = null;
  }
}
