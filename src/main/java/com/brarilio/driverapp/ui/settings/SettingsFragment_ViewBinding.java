/*
 * Fills eleven SettingsFragment fields from its inflated layout: the map provider list, the
 * floating widget and debug switches, and several layout and container views. No click handlers
 * are bound, so unbind only clears the fields. A binding may be unbound once; a second call
 * throws.
 */
package com.brarilio.driverapp.ui.settings;

import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Each findRequiredView call throws if its id is absent from source, and the quoted field name
   * tells which one failed.
   */
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.mMappingProviderListView = Utils.findRequiredViewAsType(source, R.id.map_providers_list, "field 'mMappingProviderListView'", ListView.class);
    // Plain findRequiredView does no type check, unlike the ListView and Switch lookups, which
    // cast to the named class.
    target.mFloatingWidgetEnableLayout = Utils.findRequiredView(source, R.id.floating_widget_enable_layout, "field 'mFloatingWidgetEnableLayout'");
    target.mFloatingWidgetSwitch = Utils.findRequiredViewAsType(source, R.id.floating_widget_enable, "field 'mFloatingWidgetSwitch'", Switch.class);
    target.mFloatingWidgetLayout = Utils.findRequiredView(source, R.id.floating_widget_layout, "field 'mFloatingWidgetLayout'");
    target.mAppControlClearView = Utils.findRequiredView(source, R.id.app_control_clear, "field 'mAppControlClearView'");
    target.mAppControlClearContainer = Utils.findRequiredView(source, R.id.app_control_clear_container, "field 'mAppControlClearContainer'");
    target.mAppCheckNetwork = Utils.findRequiredView(source, R.id.app_check_network, "field 'mAppCheckNetwork'");
    target.mDebugConfigIgnoreCapsLayout = Utils.findRequiredView(source, R.id.debug_config_ignore_caps_layout, "field 'mDebugConfigIgnoreCapsLayout'");
    target.mDebugConfigIgnoreCapsSwitch = Utils.findRequiredViewAsType(source, R.id.debug_config_ignore_caps_enable, "field 'mDebugConfigIgnoreCapsSwitch'", Switch.class);
    target.mDebugConfigLayout = Utils.findRequiredView(source, R.id.debug_config_layout, "field 'mDebugConfigLayout'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  /**
   * Nulling every field drops the fragment's references to views it no longer shows, so the views
   * can be freed while the fragment lives on.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so if unbind is called again it fails at the check
    // above instead of nulling the fields twice.
    this.target = null;

    target.mMappingProviderListView = null;
    target.mFloatingWidgetEnableLayout = null;
    target.mFloatingWidgetSwitch = null;
    target.mFloatingWidgetLayout = null;
    target.mAppControlClearView = null;
    target.mAppControlClearContainer = null;
    target.mAppCheckNetwork = null;
    target.mDebugConfigIgnoreCapsLayout = null;
    target.mDebugConfigIgnoreCapsSwitch = null;
    target.mDebugConfigLayout = null;
    target.container = null;
  }
}
