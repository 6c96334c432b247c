/*
 * Extends the toolbar binding with the drawer and navigation views. super binds the shared views
 * first, then the two drawer fields are filled from the same source view.
 */
package com.brarilio.driverapp.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding extends AbstractToolbarActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The subclass keeps its own target because the parent's field is private. Nulling it here
    // makes a repeated unbind throw at the check above before super.unbind() runs.
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;

    super.unbind();
  }
}
