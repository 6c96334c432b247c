/*
 * Abstract base holding a TabLayout, a FrameLayout panel and a ViewPager2 as public final fields.
 * A subclass casts them from the inflated layout, and the constructor forwards the component, root
 * and local field count to ViewDataBinding before storing them.
 */
package com.sendbird.uikit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class EmojiReactionTabsBaseBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final FrameLayout tabLayoutPanel;

  public final ViewPager2 viewPager;

  /**
   * The parameter order is tabs, panel, pager, which differs from the slot order in the subclass's
   * id table.
   */
  protected EmojiReactionTabsBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, FrameLayout tabLayoutPanel,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tabLayoutPanel = tabLayoutPanel;
    this.viewPager = viewPager;
  }
}
