/*
 * Swaps built-in widget classes for AppCompat versions when AppCompat widgets are enabled: it
 * registers each framework class against its androidx.appcompat.widget counterpart in a
 * replacement registry, and TextView against SpannableTextView. It also adds one extra binding
 * filter before handing the list to the superclass, and builds its binder factory from the
 * compat-padding flag. Both flags are final and set once during construction, so populateViews and
 * createBinderFactory act the same way for the whole life of an instance.
 */
package com.google.android.libraries.navigation.internal.recycler;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.libraries.navigation.internal.binding2.ContentViewController;
import com.google.android.libraries.navigation.internal.binding2.Lifecycle2;
import com.google.android.libraries.navigation.internal.binding2.BindingFilter;
import com.google.android.libraries.navigation.internal.binding2.ViewPool;
import com.google.android.libraries.navigation.internal.config.ServiceConfig;
import com.google.android.libraries.navigation.internal.replacement.ReplacementRegistry;
import com.google.android.libraries.navigation.internal.text.SpannableTextView;

import java.util.List;

/**
 * Base implementation of extension to {@code ContentViewController} that provides the
 * ability to replace the built-in content views with compatibility versions provided by
 * {@code androidx.appcompat.widget}.
 */
public class AppCompatWidgetMapper extends ContentViewController {

  /**
   * Gates every registration in populateViews; when false, only the superclass's replacements are
   * applied.
   */
  private final boolean appCompatEnabled;
  /**
   * Passed to each Lifecycle2 made by createBinderFactory.
   */
  private final boolean useCompatPadding;

  /**
   * The only public constructor; it passes false for the AppCompat flag, and the constructors it
   * delegates to end with both flags set to false.
   */
  public AppCompatWidgetMapper(Context context, ViewPool viewPool, ServiceConfig serviceConfig) {
    this (context, viewPool, serviceConfig, false);
  }

  private AppCompatWidgetMapper(
    Context context, ViewPool viewPool, ServiceConfig serviceConfig, boolean appCompatEnabled) {
    this (context, viewPool, serviceConfig, false, false);
  }

  private AppCompatWidgetMapper(
    Context context,
    ViewPool viewPool,
    ServiceConfig serviceConfig,
    boolean appCompatEnabled,
    boolean useCompatPadding) {
    super(context, viewPool, serviceConfig);
    this.appCompatEnabled = appCompatEnabled;
    this.useCompatPadding = false;
  }

  @Override
  public void populateItems(List<BindingFilter> filters) {
    // The new filter is added before the superclass's call, so it sits ahead of any filters that
    // call adds.
    filters.add(new Address(this));
    super.populateItems(filters);
  }

  /**
   * {@inheritDoc}
   *
   * <p>Constructs a {@code Lifecycle2} with the compat padding flag.
   */
  @Override
  protected final Lifecycle2 createBinderFactory() {
    // A new Lifecycle2 is built on each call; all of them receive the same final padding flag.
    return new Lifecycle2(useCompatPadding);
  }

  /**
   * Applies any replacements to view classes in the registry. When AppCompat widgets are
   * enabled, each framework widget class is mapped to its {@code androidx.appcompat.widget}
   * counterpart.
   */
  @Override
  protected final void populateViews(ReplacementRegistry<View> registry) {
    // The superclass's replacements are registered first, and the AppCompat mappings below are
    // registered after them.
    super.populateViews(registry);
    // The whole block is skipped when the flag is false, so in that case none of these framework
    // classes gets a replacement here.
    if (appCompatEnabled) {
      registry.register(AutoCompleteTextView.class, AppCompatAutoCompleteTextView.class);
      registry.register(Button.class, AppCompatButton.class);
      registry.register(CheckBox.class, AppCompatCheckBox.class);
      registry.register(CheckedTextView.class, AppCompatCheckedTextView.class);
      registry.register(EditText.class, AppCompatEditText.class);
      registry.register(ImageButton.class, AppCompatImageButton.class);
      registry.register(ImageView.class, AppCompatImageView.class);
      registry.register(MultiAutoCompleteTextView.class, AppCompatMultiAutoCompleteTextView.class);
      registry.register(RadioButton.class, AppCompatRadioButton.class);
      registry.register(RatingBar.class, AppCompatRatingBar.class);
      registry.register(SeekBar.class, AppCompatSeekBar.class);
      registry.register(Spinner.class, AppCompatSpinner.class);
      // Unlike the other mappings, TextView goes to the library's own SpannableTextView, not to an
      // androidx.appcompat.widget class.
      registry.register(TextView.class, SpannableTextView.class);
    }
  }
}
