/*
 * Applies one bound attribute value to an Android view, and separately clears listener, adapter
 * and item bindings from a view. matchesWithArg switches on the ordinal of an Attribute key. Each
 * case checks that the view has the widget type the attribute needs and that the value has an
 * accepted type, then converts the value if needed through static ViewAttributes helpers or the
 * resolver field. The result goes to the platform setter, to a static helper on
 * DashSummaryViewModel, or to an instance method on the binder field. It returns true once a value
 * is applied, and false for non-Attribute keys, ordinals without a case, type mismatches, low API
 * levels or helpers that report failure. matches takes no value and handles a smaller set of
 * ordinals; neither method changes the two fields.
 */
package com.google.android.libraries.navigation.internal.binding2;

import android.animation.LayoutTransition;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.MovementMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;
import android.widget.VideoView;
import android.widget.ViewAnimator;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.navigation.internal.bindingresolve.ViewAttributes;
import com.google.android.libraries.navigation.internal.drawables2.AnimationProvider;
import com.google.android.libraries.navigation.internal.drawables2.ColorSpec;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.drawables2.DrawableSpec;
import com.google.android.libraries.navigation.internal.drawables2.IntValue;
import com.google.android.libraries.navigation.internal.drawables2.TextResolver;
import com.google.android.libraries.navigation.internal.drawables2.TransitionDescriptor;
import com.google.android.libraries.navigation.internal.drawables2.TypefaceDescriptor;

import java.util.List;

/**
 * Applies bound attribute values to views, keyed by the attribute's ordinal. Returns false when
 * the attribute, the view type or the value type is not handled.
 */
public final class ViewPropertyApplier implements BindingFilter {
  /**
   * Target for the setters that are instance methods, such as anchor references, compound
   * drawables, items, next-focus links, letter and line spacing, text alignment, relative-layout
   * rules and the pager view binder; the other helpers are reached statically through the same
   * class.
   */
  private DashSummaryViewModel binder;
  /**
   * Converts DrawableSpec, Picture, resource ids and raw Drawables into Drawables, and Dimension
   * or Integer values into layout sizes; each of its calls here takes the target view as its first
   * argument.
   */
  private ViewAttributes resolver;

  /**
   * Both collaborators are stored exactly as passed; nothing is checked, so a null argument only
   * surfaces in the cases that dereference that field.
   */
  public ViewPropertyApplier(DashSummaryViewModel binder, ViewAttributes resolver) {
    this.binder = binder;
    this.resolver = resolver;
  }

  /**
   * Applies secondKey to the view held by viewBinding for the attribute primaryKey. Every case
   * tests view type and value type in a fixed order and returns on the first branch that fits, so
   * when a value passes several tests (null passes every null-or-X test) the earliest branch wins.
   * A case with no fitting branch breaks out of the switch, and the final false tells the caller
   * the pair was not handled. A few helpers also receive viewBinding itself.
   */
  @Override
  public final boolean matchesWithArg(BindingKey primaryKey, Object secondKey,
      ViewBinding<?> viewBinding) {
    // The view is fetched once; each case casts this same reference after its instanceof test, and
    // a test such as view instanceof View also acts as a null check, since instanceof is false for
    // null.
    View view = viewBinding.getView();
    // Keys that are not Attribute skip the switch entirely and reach the final return false.
    if (primaryKey instanceof Attribute) {
      // Cases are keyed by the int from ordinal(), so the numbering of Attribute must stay aligned
      // with these labels; ordinals that have no case here, such as 127 and 207, land in default
      // and return false.
      switch (((Attribute) primaryKey).ordinal()) {
        case 0:
          {
            boolean isView = view instanceof View;
            // A null value passes both this test and the next one, so it always takes this branch
            // and goes to the platform-delegate helper; only a non-null
            // AccessibilityDelegateCompat reaches the second branch.
            if (isView && (secondKey == null || secondKey instanceof View.AccessibilityDelegate)) {
              DashSummaryViewModel.setAccessibilityDelegate(
                  (View.AccessibilityDelegate) secondKey, view);
              return true;
            }
            if (isView && (secondKey == null || secondKey instanceof AccessibilityDelegateCompat)) {
              DashSummaryViewModel.setAccessibilityDelegateCompat(
                  (AccessibilityDelegateCompat) secondKey, view);
              return true;
            }
            break;
          }
        case 1:
          // The Boolean is unboxed before the call, so null is refused here instead of being
          // passed on; the same holds for every Boolean-only case below.
          if (view instanceof View && secondKey instanceof Boolean) {
            DashSummaryViewModel.setAccessibilityHeading((boolean) (Boolean) secondKey, view);
            return true;
          }
          break;
        case 2:
          // Only a boxed Integer matches; a Long or Short value of the same number returns false,
          // because instanceof does not widen.
          if (view instanceof View && secondKey instanceof Integer) {
            DashSummaryViewModel.setAccessibilityLiveRegion((int) (Integer) secondKey, view);
            return true;
          }
          break;
        case 3:
          {
            boolean isView = view instanceof View;
            // A plain Integer id goes to a static helper, while an AnchorRef needs the binder
            // instance; null and any other type match neither branch and return false.
            if (isView && secondKey instanceof Integer) {
              DashSummaryViewModel.setAccessibilityTraversalAfter((Integer) secondKey, view);
              return true;
            }
            if (isView && secondKey instanceof AnchorRef) {
              binder.setAccessibilityTraversalAfterRef((AnchorRef) secondKey, view);
              return true;
            }
            break;
          }
        case 4:
          {
            // Same split as ordinal 3: an Integer id goes to the static helper and an AnchorRef to
            // the binder.
            boolean isView = view instanceof View;
            if (isView && secondKey instanceof Integer) {
              DashSummaryViewModel.setAccessibilityTraversalBefore((Integer) secondKey, view);
              return true;
            }
            if (isView && secondKey instanceof AnchorRef) {
              binder.setAccessibilityTraversalBeforeRef((AnchorRef) secondKey, view);
              return true;
            }
            break;
          }
        case 5:
          // Null passes the guard, so a bound null is handed to setAdapter as null; asAdapter only
          // gives the untyped value the generic type that AdapterView.setAdapter expects.
          if (view instanceof AdapterView && (secondKey == null || secondKey instanceof Adapter)) {
            ((AdapterView) view).setAdapter(asAdapter(secondKey));
            return true;
          }
          break;
        case 6:
          if (view instanceof ViewGroup && secondKey instanceof Boolean) {
            ((ViewGroup) view).setAddStatesFromChildren((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 7:
          if (view instanceof ImageView && secondKey instanceof Boolean) {
            ((ImageView) view).setAdjustViewBounds((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 8:
          // The helper's boolean result is part of the condition, so when it reports false the
          // case breaks and the method returns false even though both types matched.
          if (view instanceof View
              && secondKey instanceof Boolean
              && DashSummaryViewModel.setAllowClickWhenDisabled((boolean) (Boolean) secondKey, view)) {
            return true;
          }
          break;
        case 9:
          if (view instanceof TextView && secondKey instanceof Boolean) {
            ((TextView) view).setAllCaps((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 10:
          // Null is accepted and passed on as a null Number, so the helper receives null rather
          // than a default alpha.
          if (view instanceof View && (secondKey == null || secondKey instanceof Number)) {
            DashSummaryViewModel.setAlpha((Number) secondKey, view);
            return true;
          }
          break;
        case 11:
          // Insets or null goes to the binder instance, not to a static helper.
          if (view instanceof View && (secondKey == null || secondKey instanceof Insets)) {
            binder.setAnchor((Insets) secondKey, view);
            return true;
          }
          break;
        case 12:
          if (view instanceof ViewAnimator && secondKey instanceof Boolean) {
            ((ViewAnimator) view).setAnimateFirstView((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 13:
          // The view is cast to ViewGroup for the static helper; a plain View does not match.
          if (view instanceof ViewGroup && secondKey instanceof Boolean) {
            DashSummaryViewModel.setAnimateLayoutChanges((boolean) (Boolean) secondKey, (ViewGroup) view);
            return true;
          }
          break;
        case 14:
          // The adapter must implement both ListAdapter and Filterable, which the
          // AutoCompleteTextView setter requires; null also passes and is handed on as is.
          if (view instanceof AutoCompleteTextView
              && (secondKey == null
              || ((secondKey instanceof ListAdapter) && (secondKey instanceof Filterable)))) {
            ((AutoCompleteTextView) view).setAdapter(asFilterableAdapter(secondKey));
            return true;
          }
          break;
        case 15:
          // The binder call here also receives viewBinding besides the view and the unboxed flag.
          if (view instanceof View && secondKey instanceof Boolean) {
            binder.setAutoFlag((boolean) (Boolean) secondKey, view, viewBinding);
            return true;
          }
          break;
        case 16:
          if (view instanceof TextView && secondKey instanceof Integer) {
            ((TextView) view).setAutoLinkMask((int) (Integer) secondKey);
            return true;
          }
          break;
        case 17:
          // Background drawable conversion: a non-null value that is not a Drawable is converted
          // by type, a DrawableSpec through resolveDrawable, a Picture through drawableFromPicture
          // and an Integer resource id through drawableFromResource. For example, an Integer value
          // 5 fails the first two tests and is set as drawableFromResource(view, 5). A Drawable or
          // null skips this block and is passed through prepareDrawable first.
          if (view instanceof View) {
            if (secondKey != null) {
              boolean isDrawable = secondKey instanceof Drawable;
              if (!isDrawable) {
                if (secondKey instanceof DrawableSpec) {
                  view.setBackgroundDrawable(resolver.resolveDrawable(view, (DrawableSpec) secondKey));
                  return true;
                }
                if (secondKey instanceof Picture) {
                  view.setBackgroundDrawable(resolver.drawableFromPicture(view, (Picture) secondKey));
                  return true;
                }
                if (secondKey instanceof Integer) {
                  view.setBackgroundDrawable(
                      resolver.drawableFromResource(view, (int) (Integer) secondKey));
                  return true;
                }
                // The value is non-null and not a Drawable by the time it gets here, so this test
                // holds for every value that reaches it and any unmatched type ends the case with
                // false.
                if (secondKey != null && !isDrawable) {
                  break;
                }
                view.setBackgroundDrawable((Drawable) secondKey);
                return true;
              }
            }
            // Reached only with a Drawable or with null; both go through prepareDrawable before
            // being set, so the resolver sees the view as context even for a raw Drawable.
            view.setBackgroundDrawable(resolver.prepareDrawable(view, (Drawable) secondKey));
            return true;
          }
          break;
        case 18:
          if (view instanceof View) {
            // Color values: a ColorSpec is resolved against the view, and any other Number is
            // converted by toColor; both results are boxed because the helper takes an Integer.
            if (secondKey instanceof ColorSpec) {
              DashSummaryViewModel.setBackgroundColor(
                  Integer.valueOf(ViewAttributes.resolveColor(view, (ColorSpec) secondKey)), view);
              return true;
            }
            boolean isNumber = secondKey instanceof Number;
            if (isNumber) {
              DashSummaryViewModel.setBackgroundColor(
                  Integer.valueOf(ViewAttributes.toColor((Number) secondKey)), view);
              return true;
            }
            if (secondKey != null && !isNumber) {
              break;
            }
            // Only null reaches this point; it is passed to validateColor and then the helper is
            // called with null instead of a color, and the case returns true.
            ViewAttributes.validateColor((Number) secondKey);
            DashSummaryViewModel.setBackgroundColor(null, view);
            return true;
          }
          break;
        case 19:
          // Same conversion order as ordinal 17 (DrawableSpec, Picture, Integer id, then Drawable
          // or null through prepareDrawable), but the result goes to the static compat helper
          // instead of View.setBackgroundDrawable.
          if (view instanceof View) {
            if (secondKey != null) {
              boolean isDrawable = secondKey instanceof Drawable;
              if (!isDrawable) {
                if (secondKey instanceof DrawableSpec) {
                  DashSummaryViewModel.setBackgroundDrawableCompat(
                      resolver.resolveDrawable(view, (DrawableSpec) secondKey), view);
                  return true;
                }
                if (secondKey instanceof Picture) {
                  DashSummaryViewModel.setBackgroundDrawableCompat(
                      resolver.drawableFromPicture(view, (Picture) secondKey), view);
                  return true;
                }
                if (secondKey instanceof Integer) {
                  DashSummaryViewModel.setBackgroundDrawableCompat(
                      resolver.drawableFromResource(view, (int) (Integer) secondKey), view);
                  return true;
                }
                if (secondKey != null && !isDrawable) {
                  break;
                }
                DashSummaryViewModel.setBackgroundDrawableCompat((Drawable) secondKey, view);
                return true;
              }
            }
            DashSummaryViewModel.setBackgroundDrawableCompat(
                resolver.prepareDrawable(view, (Drawable) secondKey), view);
            return true;
          }
          break;
        case 20:
          if (view instanceof ImageView) {
            // A Dimension becomes pixels through toPixelSize with the view as context, while a raw
            // Integer goes through pixelSizeOf, which takes no view.
            if (secondKey instanceof Dimension) {
              int temp = ViewAttributes.toPixelSize(view, (Dimension) secondKey);
              ((ImageView) view).setBaseline(temp);
              return true;
            }
            boolean isInteger = secondKey instanceof Integer;
            if (isInteger) {
              int temp = ViewAttributes.pixelSizeOf((Integer) secondKey);
              ((ImageView) view).setBaseline(temp);
              return true;
            }
            if (secondKey != null && !isInteger) {
              break;
            }
            ViewAttributes.validatePixelSize((Integer) secondKey);
          }
          break;
        case 21:
          if (view instanceof LinearLayout && secondKey instanceof Boolean) {
            ((LinearLayout) view).setBaselineAligned((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 22:
          if (view instanceof LinearLayout && secondKey instanceof Integer) {
            ((LinearLayout) view).setBaselineAlignedChildIndex((int) (Integer) secondKey);
            return true;
          }
          break;
        case 23:
          if (view instanceof ImageView && secondKey instanceof Boolean) {
            ((ImageView) view).setBaselineAlignBottom((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 24:
          // setBreakStrategy exists only from API level 23, so on older devices this case returns
          // false rather than calling it.
          if (Build.VERSION.SDK_INT >= 23
              && view instanceof TextView
              && secondKey instanceof Integer) {
            ((TextView) view).setBreakStrategy((int) (Integer) secondKey);
            return true;
          }
          break;
        case 25:
          // Button drawable: same type sequence as the background case, DrawableSpec, Picture and
          // Integer id converted through the resolver, Drawable or null prepared, anything else
          // returning false.
          if (view instanceof CompoundButton) {
            if (secondKey != null) {
              boolean isDrawable = secondKey instanceof Drawable;
              if (!isDrawable) {
                if (secondKey instanceof DrawableSpec) {
                  Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
                  ((CompoundButton) view).setButtonDrawable(temp);
                  return true;
                }
                if (secondKey instanceof Picture) {
                  Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
                  ((CompoundButton) view).setButtonDrawable(temp);
                  return true;
                }
                if (secondKey instanceof Integer) {
                  Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
                  ((CompoundButton) view).setButtonDrawable(temp);
                  return true;
                }
                if (secondKey != null && !isDrawable) {
                  break;
                }
                ((CompoundButton) view).setButtonDrawable((Drawable) secondKey);
                return true;
              }
            }
            Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
            ((CompoundButton) view).setButtonDrawable(temp);
            return true;
          }
          break;
        case 26:
          // The test is on the Checkable interface, so any view implementing it is accepted, not
          // only CompoundButton.
          if (view instanceof Checkable && secondKey instanceof Boolean) {
            ((Checkable) view).setChecked((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 27:
          if (view instanceof View && secondKey instanceof Boolean) {
            view.setClickable((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 28:
          if (view instanceof ViewGroup && secondKey instanceof Boolean) {
            ((ViewGroup) view).setClipChildren((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 29:
          // setClipToOutline exists only from API level 21, so older devices get false from this
          // case.
          if (Build.VERSION.SDK_INT >= 21
              && view instanceof View
              && secondKey instanceof Boolean) {
            view.setClipToOutline((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 30:
          if (view instanceof ViewGroup && secondKey instanceof Boolean) {
            ((ViewGroup) view).setClipToPadding((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 31:
          // Null passes and is handed to the static helper as a null ColorFilter.
          if (view instanceof ImageView
              && (secondKey == null || secondKey instanceof ColorFilter)) {
            DashSummaryViewModel.setColorFilter((ColorFilter) secondKey, (ImageView) view);
            return true;
          }
          break;
        case 32:
          if (view instanceof GridLayout && secondKey instanceof Integer) {
            ((GridLayout) view).setColumnCount((int) (Integer) secondKey);
            return true;
          }
          break;
        case 33:
          if (view instanceof GridView && secondKey instanceof Integer) {
            ((GridView) view).setColumnWidth((int) (Integer) secondKey);
            return true;
          }
          break;
        case 34:
          if (view instanceof View) {
            // Text values: a TextResolver is resolved against the view, and an Integer is treated
            // as a string resource id via resolveTextResource.
            if (secondKey instanceof TextResolver) {
              view.setContentDescription(
                  ViewAttributes.resolveText(view, (TextResolver) secondKey));
              return true;
            }
            if (secondKey instanceof Integer) {
              view.setContentDescription(
                  ViewAttributes.resolveTextResource(view, (int) (Integer) secondKey));
              return true;
            }
            // Null passes this test, so a null description is set directly; any type other than
            // CharSequence returns false.
            if (secondKey != null && !(secondKey instanceof CharSequence)) {
              break;
            }
            view.setContentDescription((CharSequence) secondKey);
            return true;
          }
          break;
        case 35:
          // The boxed Integer is passed as is, since setCurrentHour takes an Integer rather than
          // an int.
          if (view instanceof TimePicker && secondKey instanceof Integer) {
            ((TimePicker) view).setCurrentHour((Integer) secondKey);
            return true;
          }
          break;
        case 36:
          if (view instanceof TimePicker && secondKey instanceof Integer) {
            ((TimePicker) view).setCurrentMinute((Integer) secondKey);
            return true;
          }
          break;
        case 37:
          if (view instanceof TextView && secondKey instanceof Boolean) {
            ((TextView) view).setCursorVisible((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 38:
          // The value must be a boxed Long; an Integer date returns false, because instanceof does
          // not widen.
          if (view instanceof CalendarView && secondKey instanceof Long) {
            ((CalendarView) view).setDate((long) (Long) secondKey);
            return true;
          }
          break;
        case 39:
          // setDefaultFocusHighlightEnabled needs API level 26; below that the case returns false.
          if (Build.VERSION.SDK_INT >= 26
              && view instanceof View
              && secondKey instanceof Boolean) {
            view.setDefaultFocusHighlightEnabled((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 40:
          if (view instanceof ViewGroup && secondKey instanceof Integer) {
            ((ViewGroup) view).setDescendantFocusability((int) (Integer) secondKey);
            return true;
          }
          break;
        case 41:
          if (view instanceof ViewAnimator && secondKey instanceof AnchorRef) {
            // The static helper receives the AnchorRef, the ViewAnimator and viewBinding together.
            DashSummaryViewModel.setDisplayedChild((AnchorRef) secondKey, (ViewAnimator) view, viewBinding);
            return true;
          }
          break;
        case 42:
          // Any List passes, in raw form; element types are not checked here.
          if (view instanceof NumberPicker && secondKey instanceof List) {
            DashSummaryViewModel.setDisplayedValues((List) secondKey, (NumberPicker) view);
            return true;
          }
          break;
        case 43:
          // The label lets the LinearLayout branch leave this block alone instead of the whole
          // switch, so control can continue to the ListView test that follows.
          linearLayoutDivider: {
            if (view instanceof LinearLayout) {
              if (secondKey != null) {
                boolean isDrawable = secondKey instanceof Drawable;
                if (!isDrawable) {
                  if (secondKey instanceof DrawableSpec) {
                    Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
                    ((LinearLayout) view).setDividerDrawable(temp);
                    return true;
                  }
                  if (secondKey instanceof Picture) {
                    Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
                    ((LinearLayout) view).setDividerDrawable(temp);
                    return true;
                  }
                  if (secondKey instanceof Integer) {
                    Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
                    ((LinearLayout) view).setDividerDrawable(temp);
                    return true;
                  }
                  if (secondKey != null && !isDrawable) {
                    // Leaves only the labeled block; the ListView test below then runs, and since
                    // a LinearLayout is never a ListView, the case ends with false.
                    break linearLayoutDivider;
                  }
                  ((LinearLayout) view).setDividerDrawable((Drawable) secondKey);
                  return true;
                }
              }
              Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
              ((LinearLayout) view).setDividerDrawable(temp);
              return true;
            }
          }
          // ListView uses setDivider with the same conversions as the LinearLayout branch above.
          if (view instanceof ListView) {
            if (secondKey != null) {
              boolean isDrawable = secondKey instanceof Drawable;
              if (!isDrawable) {
                if (secondKey instanceof DrawableSpec) {
                  Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
                  ((ListView) view).setDivider(temp);
                  return true;
                }
                if (secondKey instanceof Picture) {
                  Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
                  ((ListView) view).setDivider(temp);
                  return true;
                }
                if (secondKey instanceof Integer) {
                  Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
                  ((ListView) view).setDivider(temp);
                  return true;
                }
                if (secondKey != null && !isDrawable) {
                  break;
                }
                ((ListView) view).setDivider((Drawable) secondKey);
                return true;
              }
            }
            Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
            ((ListView) view).setDivider(temp);
            return true;
          }
          break;
        case 44:
          if (view instanceof ListView) {
            // A Dimension is resolved to pixels with the view as context; an Integer goes through
            // pixelSizeOf without it.
            if (secondKey instanceof Dimension) {
              int temp = ViewAttributes.toPixelSize(view, (Dimension) secondKey);
              ((ListView) view).setDividerHeight(temp);
              return true;
            }
            boolean isInteger = secondKey instanceof Integer;
            if (isInteger) {
              int temp = ViewAttributes.pixelSizeOf((Integer) secondKey);
              ((ListView) view).setDividerHeight(temp);
              return true;
            }
            if (secondKey != null && !isInteger) {
              break;
            }
            ViewAttributes.validatePixelSize((Integer) secondKey);
          }
          break;
        case 45:
          // Padding offsets use the toPixelOffset and pixelOffsetOf pair instead of the pixel-size
          // pair; null and other types return false.
          if (view instanceof LinearLayout) {
            if (secondKey instanceof Dimension) {
              int temp = ViewAttributes.toPixelOffset(view, (Dimension) secondKey);
              ((LinearLayout) view).setDividerPadding(temp);
              return true;
            }
            if (secondKey instanceof Integer) {
              int temp = ViewAttributes.pixelOffsetOf((Integer) secondKey);
              ((LinearLayout) view).setDividerPadding(temp);
              return true;
            }
          }
          break;
        case 46:
          if (view instanceof TextView) {
            // Each value form is tried in turn, and the binder reports through its boolean result
            // whether it set the drawable. A false result does not end the case; the later tests
            // still run. A Drawable or null is first passed through prepareDrawable.
            if (secondKey == null || secondKey instanceof Drawable) {
              Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
              if (binder.setDrawableBottom(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof DrawableSpec) {
              Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
              if (binder.setDrawableBottom(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Picture) {
              Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
              if (binder.setDrawableBottom(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Integer) {
              Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
              if (binder.setDrawableBottom(temp, (TextView) view)) {
                return true;
              }
            }
            // If the value is a Drawable or null, the binder is called a second time with the
            // unprepared value, and the case returns true only if that call succeeds. A leftover
            // type that is neither returns false without this extra call, and so does a converted
            // value the binder refused.
            if (secondKey != null && !(secondKey instanceof Drawable)
                || !binder.setDrawableBottom((Drawable) secondKey, (TextView) view)) {
              break;
            }
            return true;
          }
          break;
        case 47:
          if (view instanceof TextView) {
            // Same sequence as the bottom drawable: prepared Drawable or null, DrawableSpec,
            // Picture, Integer id, then a last attempt with the raw value, each gated by the
            // binder's result.
            if (secondKey == null || secondKey instanceof Drawable) {
              Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
              if (binder.setDrawableEnd(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof DrawableSpec) {
              Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
              if (binder.setDrawableEnd(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Picture) {
              Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
              if (binder.setDrawableEnd(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Integer) {
              Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
              if (binder.setDrawableEnd(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey != null && !(secondKey instanceof Drawable)
                || !binder.setDrawableEnd((Drawable) secondKey, (TextView) view)) {
              break;
            }
            return true;
          }
          break;
        case 48:
          if (view instanceof TextView) {
            // Same gated sequence, for the left drawable.
            if (secondKey == null || secondKey instanceof Drawable) {
              Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
              if (binder.setDrawableLeft(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof DrawableSpec) {
              Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
              if (binder.setDrawableLeft(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Picture) {
              Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
              if (binder.setDrawableLeft(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Integer) {
              Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
              if (binder.setDrawableLeft(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey != null && !(secondKey instanceof Drawable)
                || !binder.setDrawableLeft((Drawable) secondKey, (TextView) view)) {
              break;
            }
            return true;
          }
          break;
        case 49:
          if (view instanceof TextView) {
            // Dimension goes through toPixelOffset with the view and Integer through
            // pixelOffsetOf; null and other types return false.
            if (secondKey instanceof Dimension) {
              int temp = ViewAttributes.toPixelOffset(view, (Dimension) secondKey);
              ((TextView) view).setCompoundDrawablePadding(temp);
              return true;
            }
            if (secondKey instanceof Integer) {
              int temp = ViewAttributes.pixelOffsetOf((Integer) secondKey);
              ((TextView) view).setCompoundDrawablePadding(temp);
              return true;
            }
          }
          break;
        case 50:
          if (view instanceof TextView) {
            // Same gated sequence, for the right drawable.
            if (secondKey == null || secondKey instanceof Drawable) {
              Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
              if (binder.setDrawableRight(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof DrawableSpec) {
              Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
              if (binder.setDrawableRight(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Picture) {
              Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
              if (binder.setDrawableRight(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Integer) {
              Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
              if (binder.setDrawableRight(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey != null && !(secondKey instanceof Drawable)
                || !binder.setDrawableRight((Drawable) secondKey, (TextView) view)) {
              break;
            }
            return true;
          }
          break;
        case 51:
          if (view instanceof TextView) {
            // Same gated sequence, for the start drawable.
            if (secondKey == null || secondKey instanceof Drawable) {
              Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
              if (binder.setDrawableStart(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof DrawableSpec) {
              Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
              if (binder.setDrawableStart(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Picture) {
              Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
              if (binder.setDrawableStart(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Integer) {
              Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
              if (binder.setDrawableStart(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey != null && !(secondKey instanceof Drawable)
                || !binder.setDrawableStart((Drawable) secondKey, (TextView) view)) {
              break;
            }
            return true;
          }
          break;
        case 52:
          if (view instanceof TextView) {
            // Same gated sequence, for the top drawable.
            if (secondKey == null || secondKey instanceof Drawable) {
              Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
              if (binder.setDrawableTop(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof DrawableSpec) {
              Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
              if (binder.setDrawableTop(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Picture) {
              Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
              if (binder.setDrawableTop(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey instanceof Integer) {
              Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
              if (binder.setDrawableTop(temp, (TextView) view)) {
                return true;
              }
            }
            if (secondKey != null && !(secondKey instanceof Drawable)
                || !binder.setDrawableTop((Drawable) secondKey, (TextView) view)) {
              break;
            }
            return true;
          }
          break;
        case 53:
          if (view instanceof View && secondKey instanceof Boolean) {
            DashSummaryViewModel.setDuplicateParentStateEnabled((boolean) (Boolean) secondKey, view);
            return true;
          }
          break;
        case 54:
          {
            boolean isView = view instanceof View;
            // A Dimension goes unresolved to its own helper, and any other Number goes to
            // setElevation; null matches neither branch and returns false.
            if (isView && secondKey instanceof Dimension) {
              DashSummaryViewModel.setElevationDimension((Dimension) secondKey, view);
              return true;
            }
            if (isView && secondKey instanceof Number) {
              DashSummaryViewModel.setElevation((Number) secondKey, view);
              return true;
            }
            break;
          }
        case 55:
          // Null passes and is set directly, handing setEllipsize a null TruncateAt.
          if (view instanceof TextView
              && (secondKey == null || secondKey instanceof TextUtils.TruncateAt)) {
            ((TextView) view).setEllipsize((TextUtils.TruncateAt) secondKey);
            return true;
          }
          break;
        case 56:
          if (view instanceof View && secondKey instanceof Boolean) {
            view.setEnabled((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 57:
          // Same text conversions as the content description; a null value passes the test below
          // and is set directly as the error.
          if (view instanceof TextView) {
            if (secondKey instanceof TextResolver) {
              CharSequence temp = ViewAttributes.resolveText(view, (TextResolver) secondKey);
              ((TextView) view).setError(temp);
              return true;
            }
            if (secondKey instanceof Integer) {
              CharSequence temp = ViewAttributes.resolveTextResource(view, (int) (Integer) secondKey);
              ((TextView) view).setError(temp);
              return true;
            }
            if (secondKey != null && !(secondKey instanceof CharSequence)) {
              break;
            }
            ((TextView) view).setError((CharSequence) secondKey);
            return true;
          }
          break;
        case 58:
          if (view instanceof AbsListView && secondKey instanceof Boolean) {
            ((AbsListView) view).setFastScrollEnabled((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 59:
          // HorizontalScrollView and ScrollView each declare their own setFillViewport and share
          // no common type with it, so each class is tested and cast separately.
          if (view instanceof HorizontalScrollView && secondKey instanceof Boolean) {
            ((HorizontalScrollView) view).setFillViewport((boolean) (Boolean) secondKey);
            return true;
          }
          if (view instanceof ScrollView && secondKey instanceof Boolean) {
            ((ScrollView) view).setFillViewport((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 60:
          // Null passes and reaches the helper as a null Boolean, which stays boxed for that
          // reason.
          if (view instanceof View && (secondKey == null || secondKey instanceof Boolean)) {
            DashSummaryViewModel.setFitsSystemWindows((Boolean) secondKey, view);
            return true;
          }
          break;
        case 61:
          {
            boolean isView = view instanceof View;
            // A Boolean uses the boolean overload of setFocusable.
            if (isView && secondKey instanceof Boolean) {
              view.setFocusable((boolean) (Boolean) secondKey);
              return true;
            }
            // An Integer uses the int overload of setFocusable, which takes the platform focusable
            // constants rather than a flag.
            if (isView && secondKey instanceof Integer) {
              view.setFocusable((int) (Integer) secondKey);
              return true;
            }
            break;
          }
        case 62:
          if (view instanceof View && secondKey instanceof Boolean) {
            view.setFocusableInTouchMode((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 63:
          // setFocusedByDefault requires API level 26; older devices get false.
          if (Build.VERSION.SDK_INT >= 26
              && view instanceof View
              && secondKey instanceof Boolean) {
            view.setFocusedByDefault((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 64:
          // Null passes and is set directly as the typeface.
          if (view instanceof TextView && (secondKey == null || secondKey instanceof Typeface)) {
            ((TextView) view).setTypeface((Typeface) secondKey);
            return true;
          }
          break;
        case 65:
          // Only a String matches; other CharSequence types return false.
          if (view instanceof TextView && secondKey instanceof String) {
            DashSummaryViewModel.setFontFeatureSettings((String) secondKey, (TextView) view);
            return true;
          }
          break;
        case 66:
          // Foreground uses the same conversions as the background case, all routed to the static
          // helper with the view cast to FrameLayout.
          if (view instanceof FrameLayout) {
            if (secondKey != null) {
              boolean isDrawable = secondKey instanceof Drawable;
              if (!isDrawable) {
                if (secondKey instanceof DrawableSpec) {
                  DashSummaryViewModel.setForeground(
                      resolver.resolveDrawable(view, (DrawableSpec) secondKey), (FrameLayout) view);
                  return true;
                }
                if (secondKey instanceof Picture) {
                  DashSummaryViewModel.setForeground(
                      resolver.drawableFromPicture(view, (Picture) secondKey), (FrameLayout) view);
                  return true;
                }
                if (secondKey instanceof Integer) {
                  DashSummaryViewModel.setForeground(
                      resolver.drawableFromResource(view, (int) (Integer) secondKey), (FrameLayout) view);
                  return true;
                }
                if (secondKey != null && !isDrawable) {
                  break;
                }
                DashSummaryViewModel.setForeground((Drawable) secondKey, (FrameLayout) view);
                return true;
              }
            }
            DashSummaryViewModel.setForeground(
                resolver.prepareDrawable(view, (Drawable) secondKey), (FrameLayout) view);
            return true;
          }
          break;
        case 67:
          if (view instanceof NumberPicker
              && (secondKey == null || secondKey instanceof NumberPicker.Formatter)) {
            ((NumberPicker) view).setFormatter((NumberPicker.Formatter) secondKey);
            return true;
          }
          break;
        case 68:
          if (view instanceof ViewPager && secondKey instanceof androidx.fragment.app.o_2) {
            DashSummaryViewModel.setFragmentHost((androidx.fragment.app.o_2) secondKey, (ViewPager) view);
            return true;
          }
          break;
        case 69:
          // LinearLayout, RelativeLayout and TextView each declare their own setGravity, so each
          // is tested and cast in turn; the three classes are disjoint, so the order does not
          // change which one matches.
          if (view instanceof LinearLayout && secondKey instanceof Integer) {
            ((LinearLayout) view).setGravity((int) (Integer) secondKey);
            return true;
          }
          if (view instanceof RelativeLayout && secondKey instanceof Integer) {
            ((RelativeLayout) view).setGravity((int) (Integer) secondKey);
            return true;
          }
          if (view instanceof TextView && secondKey instanceof Integer) {
            ((TextView) view).setGravity((int) (Integer) secondKey);
            return true;
          }
          break;
        case 70:
          if (view instanceof View && secondKey instanceof Boolean) {
            view.setHapticFeedbackEnabled((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 71:
          // Same text conversions as the error attribute; null passes the last test and is set
          // directly as the hint.
          if (view instanceof TextView) {
            if (secondKey instanceof TextResolver) {
              CharSequence temp = ViewAttributes.resolveText(view, (TextResolver) secondKey);
              ((TextView) view).setHint(temp);
              return true;
            }
            if (secondKey instanceof Integer) {
              CharSequence temp = ViewAttributes.resolveTextResource(view, (int) (Integer) secondKey);
              ((TextView) view).setHint(temp);
              return true;
            }
            if (secondKey != null && !(secondKey instanceof CharSequence)) {
              break;
            }
            ((TextView) view).setHint((CharSequence) secondKey);
            return true;
          }
          break;
        case 72:
          if (view instanceof TextView && secondKey instanceof Boolean) {
            ((TextView) view).setHorizontallyScrolling((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 73:
          if (view instanceof View && secondKey instanceof Boolean) {
            view.setHorizontalFadingEdgeEnabled((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 74:
          if (view instanceof GridView && secondKey instanceof Integer) {
            ((GridView) view).setHorizontalSpacing((int) (Integer) secondKey);
            return true;
          }
          break;
        case 75:
          // Null passes and reaches the helper as a null Integer.
          if (view instanceof View && (secondKey == null || secondKey instanceof Integer)) {
            DashSummaryViewModel.setViewId((Integer) secondKey, view);
            return true;
          }
          break;
        case 76:
          // Image drawable: DrawableSpec, Picture and Integer id are converted through the
          // resolver, Drawable or null is prepared, and any other type returns false.
          if (view instanceof ImageView) {
            if (secondKey != null) {
              boolean isDrawable = secondKey instanceof Drawable;
              if (!isDrawable) {
                if (secondKey instanceof DrawableSpec) {
                  Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
                  ((ImageView) view).setImageDrawable(temp);
                  return true;
                }
                if (secondKey instanceof Picture) {
                  Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
                  ((ImageView) view).setImageDrawable(temp);
                  return true;
                }
                if (secondKey instanceof Integer) {
                  Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
                  ((ImageView) view).setImageDrawable(temp);
                  return true;
                }
                if (secondKey != null && !isDrawable) {
                  break;
                }
                ((ImageView) view).setImageDrawable((Drawable) secondKey);
                return true;
              }
            }
            Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
            ((ImageView) view).setImageDrawable(temp);
            return true;
          }
          break;
        case 77:
          {
            boolean isImageView = view instanceof ImageView;
            // Null or a Matrix goes to the compat helper.
            if (isImageView && (secondKey == null || secondKey instanceof Matrix)) {
              DashSummaryViewModel.setImageMatrixCompat((Matrix) secondKey, (ImageView) view);
              return true;
            }
            if (isImageView && (secondKey == null || secondKey instanceof Matrix)) {
              ((ImageView) view).setImageMatrix((Matrix) secondKey);
              return true;
            }
            break;
          }
        case 78:
          if (view instanceof TextView && secondKey instanceof Integer) {
            ((TextView) view).setImeOptions((int) (Integer) secondKey);
            return true;
          }
          break;
        case 79:
          if (view instanceof View && secondKey instanceof Integer) {
            view.setImportantForAccessibility((int) (Integer) secondKey);
            return true;
          }
          break;
        case 80:
          if (view instanceof ViewAnimator) {
            // An AnimationProvider is resolved against the view first.
            if (secondKey instanceof AnimationProvider) {
              Animation temp = ViewAttributes.resolveAnimation(view, (AnimationProvider) secondKey);
              // A null result sets nothing; because a provider is not an Animation, the test below
              // fails too and the case returns false.
              if (temp != null) {
                ((ViewAnimator) view).setInAnimation(temp);
                return true;
              }
            }
            // A plain Animation is set directly; null matches neither branch.
            if (secondKey instanceof Animation) {
              ((ViewAnimator) view).setInAnimation((Animation) secondKey);
              return true;
            }
          }
          break;
        case 81:
          if (view instanceof TextView && secondKey instanceof Boolean) {
            ((TextView) view).setIncludeFontPadding((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 82:
          // Null passes and reaches the helper as a null ColorFilter.
          if (view instanceof ProgressBar
              && (secondKey == null || secondKey instanceof ColorFilter)) {
            DashSummaryViewModel.setIndeterminateColorFilter((ColorFilter) secondKey, (ProgressBar) view);
            return true;
          }
          break;
        case 83:
          // Indeterminate drawable uses the same conversions as the image drawable, ending in
          // setIndeterminateDrawable.
          if (view instanceof ProgressBar) {
            if (secondKey != null) {
              boolean isDrawable = secondKey instanceof Drawable;
              if (!isDrawable) {
                if (secondKey instanceof DrawableSpec) {
                  Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
                  ((ProgressBar) view).setIndeterminateDrawable(temp);
                  return true;
                }
                if (secondKey instanceof Picture) {
                  Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
                  ((ProgressBar) view).setIndeterminateDrawable(temp);
                  return true;
                }
                if (secondKey instanceof Integer) {
                  Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
                  ((ProgressBar) view).setIndeterminateDrawable(temp);
                  return true;
                }
                if (secondKey != null && !isDrawable) {
                  break;
                }
                ((ProgressBar) view).setIndeterminateDrawable((Drawable) secondKey);
                return true;
              }
            }
            Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
            ((ProgressBar) view).setIndeterminateDrawable(temp);
            return true;
          }
          break;
        case 84:
          if (view instanceof ProgressBar) {
            // Null and ColorSpec both skip this block and go to resolveColorStateList below, so a
            // null value is resolved rather than set directly.
            if (secondKey != null && !(secondKey instanceof ColorSpec)) {
              // A Number becomes a list through toColorStateList, without the view as context.
              if (secondKey instanceof Number) {
                ColorStateList temp = ViewAttributes.toColorStateList((Number) secondKey);
                ((ProgressBar) view).setIndeterminateTintList(temp);
                return true;
              }
              if (secondKey != null && !(secondKey instanceof ColorStateList)) {
                break;
              }
              ((ProgressBar) view).setIndeterminateTintList((ColorStateList) secondKey);
              return true;
            }
            // Reached with a ColorSpec or with null.
            ColorStateList temp = ViewAttributes.resolveColorStateList(view, (ColorSpec) secondKey);
            ((ProgressBar) view).setIndeterminateTintList(temp);
            return true;
          }
          break;
        case 85:
          // Only a DatePickerValues value matches; the static helper receives it with the
          // DatePicker.
          if (view instanceof DatePicker && secondKey instanceof DatePickerValues) {
            DashSummaryViewModel.initDatePicker((DatePickerValues) secondKey, (DatePicker) view);
            return true;
          }
          break;
        case 86:
          if (view instanceof TextView && secondKey instanceof Integer) {
            ((TextView) view).setRawInputType((int) (Integer) secondKey);
            return true;
          }
          break;
        case 87:
          // The Boolean stays boxed because setIs24HourView takes a Boolean.
          if (view instanceof TimePicker && secondKey instanceof Boolean) {
            ((TimePicker) view).setIs24HourView((Boolean) secondKey);
            return true;
          }
          break;
        case 88:
          // setKeyboardNavigationCluster requires API level 26; older devices get false.
          if (Build.VERSION.SDK_INT >= 26
              && view instanceof View
              && secondKey instanceof Boolean) {
            view.setKeyboardNavigationCluster((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 89:
          if (view instanceof View && secondKey instanceof Integer) {
            view.setLabelFor((int) (Integer) secondKey);
            return true;
          }
          break;
        case 90:
          if (view instanceof View && secondKey instanceof Integer) {
            DashSummaryViewModel.setLayerType((int) (Integer) secondKey, view);
            return true;
          }
          break;
        case 91:
          // Only a boxed Float matches; a Double or Integer weight returns false.
          if (view instanceof View && secondKey instanceof Float) {
            DashSummaryViewModel.setLayoutColumnWeight((float) (Float) secondKey, view);
            return true;
          }
          break;
        case 92:
          if (view instanceof View && secondKey instanceof Integer) {
            DashSummaryViewModel.setLayoutColumnSpan((int) (Integer) secondKey, view);
            return true;
          }
          break;
        case 93:
          // The helper's boolean result is part of the guard, so a false from it makes the case
          // return false.
          if (view instanceof View
              && secondKey instanceof Integer
              && DashSummaryViewModel.setLayoutGravity((int) (Integer) secondKey, view)) {
            return true;
          }
          break;
        case 94:
          if (view instanceof View) {
            // An IntValue is resolved statically, without the view.
            if (secondKey instanceof IntValue) {
              DashSummaryViewModel.setLayoutHeight(
                  ViewAttributes.resolveLayoutSize((IntValue) secondKey), view);
              return true;
            }
            if (secondKey instanceof Dimension) {
              // A Dimension needs the resolver and the view to produce the layout size.
              DashSummaryViewModel.setLayoutHeight(
                  resolver.resolveLayoutDimension(view, (Dimension) secondKey), view);
              return true;
            }
            // An Integer also goes through the resolver here, not through pixelSizeOf; null and
            // other types return false.
            if (secondKey instanceof Integer) {
              DashSummaryViewModel.setLayoutHeight(
                  resolver.layoutDimensionOf(view, (Integer) secondKey), view);
              return true;
            }
          }
          break;
        case 95:
          if (view instanceof View) {
            // The margin helper's boolean result is part of each test; when the Dimension call
            // returns false, the Integer test below cannot match that value, so the case returns
            // false.
            if (secondKey instanceof Dimension
                && DashSummaryViewModel.setLayoutMargin(
                ViewAttributes.toPixelOffset(view, (Dimension) secondKey), view)) {
              return true;
            }
            // An Integer margin goes through pixelOffsetOf, which takes no view.
            if (secondKey instanceof Integer
                && DashSummaryViewModel.setLayoutMargin(
                ViewAttributes.pixelOffsetOf((Integer) secondKey), view)) {
              return true;
            }
          }
          break;
        case 96:
          if (view instanceof View) {
            // Same two-step test as the all-sides margin, for the bottom margin.
            if (secondKey instanceof Dimension
                && DashSummaryViewModel.setLayoutMarginBottom(
                ViewAttributes.toPixelOffset(view, (Dimension) secondKey), view)) {
              return true;
            }
            if (secondKey instanceof Integer
                && DashSummaryViewModel.setLayoutMarginBottom(
                ViewAttributes.pixelOffsetOf((Integer) secondKey), view)) {
              return true;
            }
          }
          break;
        case 97:
          if (view instanceof View) {
            // Same two-step test, for the end margin.
            if (secondKey instanceof Dimension
                && DashSummaryViewModel.setLayoutMarginEnd(
                ViewAttributes.toPixelOffset(view, (Dimension) secondKey), view)) {
              return true;
            }
            if (secondKey instanceof Integer
                && DashSummaryViewModel.setLayoutMarginEnd(
                ViewAttributes.pixelOffsetOf((Integer) secondKey), view)) {
              return true;
            }
          }
          break;
        case 98:
          if (view instanceof View) {
            // Same two-step test, for the left margin.
            if (secondKey instanceof Dimension
                && DashSummaryViewModel.setLayoutMarginLeft(
                ViewAttributes.toPixelOffset(view, (Dimension) secondKey), view)) {
              return true;
            }
            if (secondKey instanceof Integer
                && DashSummaryViewModel.setLayoutMarginLeft(
                ViewAttributes.pixelOffsetOf((Integer) secondKey), view)) {
              return true;
            }
          }
          break;
        case 99:
          if (view instanceof View) {
            // Same two-step test, for the right margin.
            if (secondKey instanceof Dimension
                && DashSummaryViewModel.setLayoutMarginRight(
                ViewAttributes.toPixelOffset(view, (Dimension) secondKey), view)) {
              return true;
            }
            if (secondKey instanceof Integer
                && DashSummaryViewModel.setLayoutMarginRight(
                ViewAttributes.pixelOffsetOf((Integer) secondKey), view)) {
              return true;
            }
          }
          break;
        case 100:
          if (view instanceof View) {
            // Same two-step test, for the start margin.
            if (secondKey instanceof Dimension
                && DashSummaryViewModel.setLayoutMarginStart(
                ViewAttributes.toPixelOffset(view, (Dimension) secondKey), view)) {
              return true;
            }
            if (secondKey instanceof Integer
                && DashSummaryViewModel.setLayoutMarginStart(
                ViewAttributes.pixelOffsetOf((Integer) secondKey), view)) {
              return true;
            }
          }
          break;
        case 101:
          if (view instanceof View) {
            // Same two-step test, for the top margin.
            if (secondKey instanceof Dimension
                && DashSummaryViewModel.setLayoutMarginTop(
                ViewAttributes.toPixelOffset(view, (Dimension) secondKey), view)) {
              return true;
            }
            if (secondKey instanceof Integer
                && DashSummaryViewModel.setLayoutMarginTop(
                ViewAttributes.pixelOffsetOf((Integer) secondKey), view)) {
              return true;
            }
          }
          break;
        case 102:
          // Only a boxed Float matches the row weight.
          if (view instanceof View && secondKey instanceof Float) {
            DashSummaryViewModel.setLayoutRowWeight((float) (Float) secondKey, view);
            return true;
          }
          break;
        case 103:
          if (view instanceof ViewGroup) {
            // A TransitionDescriptor is resolved against the view into a LayoutTransition.
            if (secondKey instanceof TransitionDescriptor) {
              LayoutTransition temp =
                  ViewAttributes.resolveLayoutTransition(view, (TransitionDescriptor) secondKey);
              ((ViewGroup) view).setLayoutTransition(temp);
              return true;
            }
            // Null passes this test and is handed straight to setLayoutTransition; any type other
            // than LayoutTransition returns false.
            if (secondKey != null && !(secondKey instanceof LayoutTransition)) {
              break;
            }
            ((ViewGroup) view).setLayoutTransition((LayoutTransition) secondKey);
            return true;
          }
          break;
        case 104:
          // Only a boxed Float matches the layout weight.
          if (view instanceof View && secondKey instanceof Float) {
            DashSummaryViewModel.setLayoutWeight((float) (Float) secondKey, view);
            return true;
          }
          break;
        case 105:
          // Same three forms as the layout height: an IntValue resolved statically, and a
          // Dimension or Integer through the resolver.
          if (view instanceof View) {
            if (secondKey instanceof IntValue) {
              DashSummaryViewModel.setLayoutWidth(
                  ViewAttributes.resolveLayoutSize((IntValue) secondKey), view);
              return true;
            }
            if (secondKey instanceof Dimension) {
              DashSummaryViewModel.setLayoutWidth(
                  resolver.resolveLayoutDimension(view, (Dimension) secondKey), view);
              return true;
            }
            if (secondKey instanceof Integer) {
              DashSummaryViewModel.setLayoutWidth(
                  resolver.layoutDimensionOf(view, (Integer) secondKey), view);
              return true;
            }
          }
          break;
        case 106:
          // Letter spacing accepts only a boxed Float and goes to the binder instance.
          if (view instanceof TextView && secondKey instanceof Float) {
            binder.setLetterSpacing((float) (Float) secondKey, (TextView) view);
            return true;
          }
          break;
        case 107:
          if (view instanceof TextView) {
            // A Dimension is resolved with the view to a float value.
            if (secondKey instanceof Dimension) {
              float temp = ViewAttributes.resolveDimension(view, (Dimension) secondKey);
              binder.setLineSpacingExtra(temp, (TextView) view);
              return true;
            }
            // Any Number goes through toFloatDimension; null returns false.
            if (secondKey instanceof Number) {
              float temp = ViewAttributes.toFloatDimension((Number) secondKey);
              binder.setLineSpacingExtra(temp, (TextView) view);
              return true;
            }
          }
          break;
        case 108:
          // Any Number is passed unconverted to the binder.
          if (view instanceof TextView && secondKey instanceof Number) {
            binder.setLineSpacingMultiplier((Number) secondKey, (TextView) view);
            return true;
          }
          break;
        case 109:
          if (view instanceof TextView && secondKey instanceof Integer) {
            ((TextView) view).setLines((int) (Integer) secondKey);
            return true;
          }
          break;
        case 110:
          // instanceof Object excludes only null, so a null items value returns false here; items
          // are cleared through matches instead. The binder's boolean result decides the return.
          if (view instanceof View
              && secondKey instanceof Object
              && binder.setItems(secondKey, view)) {
            return true;
          }
          break;
        case 111:
          if (view instanceof AbsListView) {
            // The selector case sets only non-null results: a conversion that yields null sets
            // nothing and lets the later tests run.
            if (secondKey == null || secondKey instanceof Drawable) {
              Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
              // A null value whose prepared form is also null falls through every later test and
              // returns false.
              if (temp != null) {
                ((AbsListView) view).setSelector(temp);
                return true;
              }
            }
            if (secondKey instanceof DrawableSpec) {
              Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
              if (temp != null) {
                ((AbsListView) view).setSelector(temp);
                return true;
              }
            }
            if (secondKey instanceof Picture) {
              Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
              if (temp != null) {
                ((AbsListView) view).setSelector(temp);
                return true;
              }
            }
            if (secondKey instanceof Integer) {
              Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
              if (temp != null) {
                ((AbsListView) view).setSelector(temp);
                return true;
              }
            }
            // A raw Drawable whose prepared form was null is finally set unprepared.
            if (secondKey instanceof Drawable) {
              ((AbsListView) view).setSelector((Drawable) secondKey);
              return true;
            }
          }
          break;
        case 112:
          if (view instanceof View && secondKey instanceof Boolean) {
            view.setLongClickable((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 113:
          if (view instanceof ProgressBar && secondKey instanceof Integer) {
            ((ProgressBar) view).setMax((int) (Integer) secondKey);
            return true;
          }
          break;
        case 114:
          // CalendarView and DatePicker each declare setMaxDate(long), so each is tested
          // separately; the value must be a boxed Long.
          if (view instanceof CalendarView && secondKey instanceof Long) {
            ((CalendarView) view).setMaxDate((long) (Long) secondKey);
            return true;
          }
          if (view instanceof DatePicker && secondKey instanceof Long) {
            ((DatePicker) view).setMaxDate((long) (Long) secondKey);
            return true;
          }
          break;
        case 115:
          // ImageView is tested before TextView; the two are disjoint, so an ImageView whose value
          // matches neither form passes the TextView test below without entering it.
          if (view instanceof ImageView) {
            if (secondKey instanceof Dimension) {
              int temp = ViewAttributes.toPixelSize(view, (Dimension) secondKey);
              ((ImageView) view).setMaxHeight(temp);
              return true;
            }
            boolean isInteger = secondKey instanceof Integer;
            if (isInteger) {
              int temp = ViewAttributes.pixelSizeOf((Integer) secondKey);
              ((ImageView) view).setMaxHeight(temp);
              return true;
            }
            if (secondKey == null || isInteger) {
              ViewAttributes.validatePixelSize((Integer) secondKey);
            }
          }
          // TextView max height uses the same Dimension and Integer conversions as the ImageView
          // branch.
          if (view instanceof TextView) {
            if (secondKey instanceof Dimension) {
              int temp = ViewAttributes.toPixelSize(view, (Dimension) secondKey);
              ((TextView) view).setMaxHeight(temp);
              return true;
            }
            boolean isInteger = secondKey instanceof Integer;
            if (isInteger) {
              int temp = ViewAttributes.pixelSizeOf((Integer) secondKey);
              ((TextView) view).setMaxHeight(temp);
              return true;
            }
            if (secondKey != null && !isInteger) {
              break;
            }
            ViewAttributes.validatePixelSize((Integer) secondKey);
          }
          break;
        case 116:
          if (view instanceof TextView && secondKey instanceof Integer) {
            // The unboxed length goes to the static helper rather than to a TextView setter.
            DashSummaryViewModel.setMaxLength((int) (Integer) secondKey, (TextView) view);
            return true;
          }
          break;
        case 117:
          if (view instanceof TextView && secondKey instanceof Integer) {
            ((TextView) view).setMaxLines((int) (Integer) secondKey);
            return true;
          }
          break;
        case 118:
          if (view instanceof NumberPicker && secondKey instanceof Integer) {
            ((NumberPicker) view).setMaxValue((int) (Integer) secondKey);
            return true;
          }
          break;
        case 119:
          // Same two-class layout as the max height case, for max width.
          if (view instanceof ImageView) {
            if (secondKey instanceof Dimension) {
              int temp = ViewAttributes.toPixelSize(view, (Dimension) secondKey);
              ((ImageView) view).setMaxWidth(temp);
              return true;
            }
            boolean isInteger = secondKey instanceof Integer;
            if (isInteger) {
              int temp = ViewAttributes.pixelSizeOf((Integer) secondKey);
              ((ImageView) view).setMaxWidth(temp);
              return true;
            }
            if (secondKey == null || isInteger) {
              ViewAttributes.validatePixelSize((Integer) secondKey);
            }
          }
          if (view instanceof TextView) {
            if (secondKey instanceof Dimension) {
              int temp = ViewAttributes.toPixelSize(view, (Dimension) secondKey);
              ((TextView) view).setMaxWidth(temp);
              return true;
            }
            boolean isInteger = secondKey instanceof Integer;
            if (isInteger) {
              int temp = ViewAttributes.pixelSizeOf((Integer) secondKey);
              ((TextView) view).setMaxWidth(temp);
              return true;
            }
            if (secondKey != null && !isInteger) {
              break;
            }
            ViewAttributes.validatePixelSize((Integer) secondKey);
          }
          break;
        case 120:
          if (view instanceof FrameLayout && secondKey instanceof Boolean) {
            ((FrameLayout) view).setMeasureAllChildren((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 121:
          if (view instanceof LinearLayout && secondKey instanceof Boolean) {
            ((LinearLayout) view).setMeasureWithLargestChildEnabled((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 122:
          // Only a non-null MediaController matches.
          if (view instanceof VideoView && secondKey instanceof MediaController) {
            ((VideoView) view).setMediaController((MediaController) secondKey);
            return true;
          }
          break;
        case 123:
          // Same pair of classes as the max date case, with a boxed Long.
          if (view instanceof CalendarView && secondKey instanceof Long) {
            ((CalendarView) view).setMinDate((long) (Long) secondKey);
            return true;
          }
          if (view instanceof DatePicker && secondKey instanceof Long) {
            ((DatePicker) view).setMinDate((long) (Long) secondKey);
            return true;
          }
          break;
        case 124:
          if (view instanceof View) {
            // Min height applies to any View through the static helper; a Dimension is resolved
            // with the view and an Integer through pixelSizeOf.
            if (secondKey instanceof Dimension) {
              DashSummaryViewModel.setMinHeight(
                  ViewAttributes.toPixelSize(view, (Dimension) secondKey), view);
              return true;
            }
            boolean isInteger = secondKey instanceof Integer;
            if (isInteger) {
              DashSummaryViewModel.setMinHeight(ViewAttributes.pixelSizeOf((Integer) secondKey), view);
              return true;
            }
            if (secondKey != null && !isInteger) {
              break;
            }
            ViewAttributes.validatePixelSize((Integer) secondKey);
          }
          break;
        case 125:
          if (view instanceof NumberPicker && secondKey instanceof Integer) {
            ((NumberPicker) view).setMinValue((int) (Integer) secondKey);
            return true;
          }
          break;
        case 126:
          if (view instanceof View) {
            // Same conversions as min height, passed to the min width helper.
            if (secondKey instanceof Dimension) {
              DashSummaryViewModel.setMinWidth(
                  ViewAttributes.toPixelSize(view, (Dimension) secondKey), view);
              return true;
            }
            boolean isInteger = secondKey instanceof Integer;
            if (isInteger) {
              DashSummaryViewModel.setMinWidth(ViewAttributes.pixelSizeOf((Integer) secondKey), view);
              return true;
            }
            if (secondKey != null && !isInteger) {
              break;
            }
            ViewAttributes.validatePixelSize((Integer) secondKey);
          }
          break;
        case 128:
          // Null passes and is set directly as the movement method.
          if (view instanceof TextView
              && (secondKey == null || secondKey instanceof MovementMethod)) {
            ((TextView) view).setMovementMethod((MovementMethod) secondKey);
            return true;
          }
          break;
        case 129:
          // Any non-null value is forwarded untyped to the binder; null returns false. The same
          // holds for the other four next-focus directions.
          if (view instanceof View && secondKey instanceof Object) {
            binder.setNextFocusDown(secondKey, view);
            return true;
          }
          break;
        case 130:
          if (view instanceof View && secondKey instanceof Object) {
            binder.setNextFocusForward(secondKey, view);
            return true;
          }
          break;
        case 131:
          if (view instanceof View && secondKey instanceof Object) {
            binder.setNextFocusLeft(secondKey, view);
            return true;
          }
          break;
        case 132:
          if (view instanceof View && secondKey instanceof Object) {
            binder.setNextFocusRight(secondKey, view);
            return true;
          }
          break;
        case 133:
          if (view instanceof View && secondKey instanceof Object) {
            binder.setNextFocusUp(secondKey, view);
            return true;
          }
          break;
        case 134:
          if (view instanceof GridView && secondKey instanceof Integer) {
            ((GridView) view).setNumColumns((int) (Integer) secondKey);
            return true;
          }
          break;
        case 135:
          // Null passes the type test, and the helper's boolean result decides the return.
          if (view instanceof View
              && (secondKey == null || secondKey instanceof View.OnAttachStateChangeListener)
              && DashSummaryViewModel.setOnAttachStateChangeListener(
              (View.OnAttachStateChangeListener) secondKey, view)) {
            return true;
          }
          break;
        case 136:
          // The value test is true for every value, null included, so only the view test and the
          // helper's result decide this case.
          if (view instanceof View
              && (secondKey == null || secondKey instanceof Object)
              && DashSummaryViewModel.setOnClickListener(secondKey, view)) {
            return true;
          }
          break;
        case 137:
          // Null is refused, so this listener cannot be cleared through this attribute.
          if (view instanceof VideoView && secondKey instanceof MediaPlayer.OnCompletionListener) {
            ((VideoView) view)
                .setOnCompletionListener((MediaPlayer.OnCompletionListener) secondKey);
            return true;
          }
          break;
        case 138:
          // Null passes and is set directly, detaching the checked-change listener.
          if (view instanceof CompoundButton
              && (secondKey == null || secondKey instanceof CompoundButton.OnCheckedChangeListener)) {
            ((CompoundButton) view)
                .setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) secondKey);
            return true;
          }
          break;
        case 139:
          // Only a non-null listener matches.
          if (view instanceof CalendarView
              && secondKey instanceof CalendarView.OnDateChangeListener) {
            DashSummaryViewModel.setOnDateChangeListener(
                (CalendarView.OnDateChangeListener) secondKey, (CalendarView) view);
            return true;
          }
          break;
        case 140:
          // Null passes and reaches the static helper as a null listener.
          if (view instanceof TextView
              && (secondKey == null || secondKey instanceof TextView.OnEditorActionListener)) {
            DashSummaryViewModel.setOnEditorActionListener(
                (TextView.OnEditorActionListener) secondKey, (TextView) view);
            return true;
          }
          break;
        case 141:
          if (view instanceof VideoView && secondKey instanceof MediaPlayer.OnErrorListener) {
            ((VideoView) view).setOnErrorListener((MediaPlayer.OnErrorListener) secondKey);
            return true;
          }
          break;
        case 142:
          if (view instanceof View
              && (secondKey == null || secondKey instanceof View.OnFocusChangeListener)) {
            DashSummaryViewModel.setOnFocusChangeListener((View.OnFocusChangeListener) secondKey, view);
            return true;
          }
          break;
        case 143:
          // Any AdapterView accepts an item-click listener or null.
          if (view instanceof AdapterView
              && (secondKey == null || secondKey instanceof AdapterView.OnItemClickListener)) {
            ((AdapterView) view)
                .setOnItemClickListener((AdapterView.OnItemClickListener) secondKey);
            return true;
          }
          // AutoCompleteTextView is not an AdapterView, so it is tested separately with its own
          // setOnItemClickListener.
          if (view instanceof AutoCompleteTextView
              && (secondKey == null || secondKey instanceof AdapterView.OnItemClickListener)) {
            ((AutoCompleteTextView) view)
                .setOnItemClickListener((AdapterView.OnItemClickListener) secondKey);
            return true;
          }
          break;
        case 144:
          if (view instanceof AdapterView
              && (secondKey == null || secondKey instanceof AdapterView.OnItemSelectedListener)) {
            ((AdapterView) view)
                .setOnItemSelectedListener((AdapterView.OnItemSelectedListener) secondKey);
            return true;
          }
          break;
        case 145:
          if (view instanceof View
              && (secondKey == null || secondKey instanceof View.OnLayoutChangeListener)) {
            DashSummaryViewModel.setOnLayoutChangeListener((View.OnLayoutChangeListener) secondKey, view);
            return true;
          }
          break;
        case 146:
          if (view instanceof View
              && (secondKey == null || secondKey instanceof View.OnLongClickListener)) {
            // The value is cast once; null passes the guard above.
            View.OnLongClickListener prev = (View.OnLongClickListener) secondKey;
            // Null is routed to the reset helper instead of calling setOnLongClickListener(null).
            if (prev == null) {
              DashSummaryViewModel.resetOnLongClickListener(view);
            } else {
              view.setOnLongClickListener(prev);
            }
            return true;
          }
          break;
        case 147:
          if (view instanceof ViewPager
              && (secondKey == null || secondKey instanceof ViewPager.OnPageChangeListener)) {
            ((ViewPager) view)
                .setOnPageChangeListener((ViewPager.OnPageChangeListener) secondKey);
            return true;
          }
          break;
        case 148:
          // Null passes, and the helper receives viewBinding along with the view.
          if (view instanceof View
              && (secondKey == null || secondKey instanceof ViewStateListener)) {
            DashSummaryViewModel.setViewStateListener((ViewStateListener) secondKey, view, viewBinding);
            return true;
          }
          break;
        case 149:
          // Null passes, and the helper receives viewBinding along with the view, as for the state
          // listener.
          if (view instanceof View
              && (secondKey == null || secondKey instanceof ViewPredicate)) {
            DashSummaryViewModel.setViewPredicate((ViewPredicate) secondKey, view, viewBinding);
            return true;
          }
          break;
        case 150:
          if (view instanceof VideoView && secondKey instanceof MediaPlayer.OnPreparedListener) {
            ((VideoView) view).setOnPreparedListener((MediaPlayer.OnPreparedListener) secondKey);
            return true;
          }
          break;
        case 151:
          // Null passes and is set directly on the RadioGroup.
          if (view instanceof RadioGroup
              && (secondKey == null || secondKey instanceof RadioGroup.OnCheckedChangeListener)) {
            ((RadioGroup) view)
                .setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) secondKey);
            return true;
          }
          break;
        case 152:
          // Null passes and reaches the static helper with the SwipeRefreshLayout.
          if (view instanceof SwipeRefreshLayout
              && (secondKey == null || secondKey instanceof SwipeRefreshLayout.j_2)) {
            DashSummaryViewModel.setOnRefreshListener(
                (SwipeRefreshLayout.j_2) secondKey, (SwipeRefreshLayout) view);
            return true;
          }
          break;
        case 153:
          if (view instanceof SeekBar
              && (secondKey == null || secondKey instanceof SeekBar.OnSeekBarChangeListener)) {
            ((SeekBar) view)
                .setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) secondKey);
            return true;
          }
          break;
        case 154:
          // setOnScrollChangeListener exists only from API level 23; older devices get false, and
          // null passes on newer ones.
          if (Build.VERSION.SDK_INT >= 23
              && view instanceof View
              && (secondKey == null || secondKey instanceof View.OnScrollChangeListener)) {
            view.setOnScrollChangeListener((View.OnScrollChangeListener) secondKey);
            return true;
          }
          break;
        case 155:
          // Null is refused here; the watcher is cleared through matches.
          if (view instanceof TextView && secondKey instanceof TextWatcher) {
            DashSummaryViewModel.setTextWatcher((TextWatcher) secondKey, (TextView) view);
            return true;
          }
          break;
        case 156:
          {
            boolean isTimePicker = view instanceof TimePicker;
            // Only a non-null listener matches, and it goes to the static helper.
            if (isTimePicker && secondKey instanceof TimePicker.OnTimeChangedListener) {
              DashSummaryViewModel.setOnTimeChangedListener(
                  (TimePicker.OnTimeChangedListener) secondKey, (TimePicker) view);
              return true;
            }
            if (isTimePicker && secondKey instanceof TimePicker.OnTimeChangedListener) {
              ((TimePicker) view)
                  .setOnTimeChangedListener((TimePicker.OnTimeChangedListener) secondKey);
              return true;
            }
            break;
          }
        case 157:
          // Null passes and reaches the static helper as a null touch listener.
          if (view instanceof View
              && (secondKey == null || secondKey instanceof View.OnTouchListener)) {
            DashSummaryViewModel.setOnTouchListener((View.OnTouchListener) secondKey, view);
            return true;
          }
          break;
        case 158:
          // Null passes and is set directly on the NumberPicker.
          if (view instanceof NumberPicker
              && (secondKey == null || secondKey instanceof NumberPicker.OnValueChangeListener)) {
            ((NumberPicker) view)
                .setOnValueChangedListener((NumberPicker.OnValueChangeListener) secondKey);
            return true;
          }
          break;
        case 159:
          if (view instanceof LinearLayout && secondKey instanceof Integer) {
            ((LinearLayout) view).setOrientation((int) (Integer) secondKey);
            return true;
          }
          break;
        case 160:
          if (view instanceof View) {
            // Same color handling as the background color: ColorSpec resolved, Number converted,
            // null validated and then passed on as null.
            if (secondKey instanceof ColorSpec) {
              DashSummaryViewModel.setOutlineAmbientShadowColor(
                  Integer.valueOf(ViewAttributes.resolveColor(view, (ColorSpec) secondKey)), view);
              return true;
            }
            boolean isNumber = secondKey instanceof Number;
            if (isNumber) {
              DashSummaryViewModel.setOutlineAmbientShadowColor(
                  Integer.valueOf(ViewAttributes.toColor((Number) secondKey)), view);
              return true;
            }
            if (secondKey != null && !isNumber) {
              break;
            }
            ViewAttributes.validateColor((Number) secondKey);
            DashSummaryViewModel.setOutlineAmbientShadowColor(null, view);
            return true;
          }
          break;
        case 161:
          // setOutlineProvider requires API level 21; null is refused.
          if (Build.VERSION.SDK_INT >= 21
              && view instanceof View
              && secondKey instanceof ViewOutlineProvider) {
            view.setOutlineProvider((ViewOutlineProvider) secondKey);
            return true;
          }
          break;
        case 162:
          if (view instanceof View) {
            // Same color handling as the ambient shadow color, for the spot shadow color.
            if (secondKey instanceof ColorSpec) {
              DashSummaryViewModel.setOutlineSpotShadowColor(
                  Integer.valueOf(ViewAttributes.resolveColor(view, (ColorSpec) secondKey)), view);
              return true;
            }
            boolean isNumber = secondKey instanceof Number;
            if (isNumber) {
              DashSummaryViewModel.setOutlineSpotShadowColor(
                  Integer.valueOf(ViewAttributes.toColor((Number) secondKey)), view);
              return true;
            }
            if (secondKey != null && !isNumber) {
              break;
            }
            ViewAttributes.validateColor((Number) secondKey);
            DashSummaryViewModel.setOutlineSpotShadowColor(null, view);
            return true;
          }
          break;
        case 163:
          if (view instanceof ViewAnimator) {
            // Same order as the in-animation case: a resolved provider if non-null, otherwise a
            // plain Animation.
            if (secondKey instanceof AnimationProvider) {
              Animation temp = ViewAttributes.resolveAnimation(view, (AnimationProvider) secondKey);
              if (temp != null) {
                ((ViewAnimator) view).setOutAnimation(temp);
                return true;
              }
            }
            if (secondKey instanceof Animation) {
              ((ViewAnimator) view).setOutAnimation((Animation) secondKey);
              return true;
            }
          }
          break;
        case 164:
          if (view instanceof View && secondKey instanceof Integer) {
            view.setOverScrollMode((int) (Integer) secondKey);
            return true;
          }
          break;
        case 165:
          // Padding given all at once must arrive as an Object[], which goes to the helper
          // unchanged.
          if (view instanceof View && secondKey instanceof Object[]) {
            DashSummaryViewModel.setPadding((Object[]) secondKey, view);
            return true;
          }
          break;
        case 166:
          // Any non-null value is forwarded untyped; null returns false. The same holds for the
          // other five single-side padding cases.
          if (view instanceof View && secondKey instanceof Object) {
            DashSummaryViewModel.setPaddingBottom(secondKey, view);
            return true;
          }
          break;
        case 167:
          if (view instanceof View && secondKey instanceof Object) {
            DashSummaryViewModel.setPaddingEnd(secondKey, view);
            return true;
          }
          break;
        case 168:
          if (view instanceof View && secondKey instanceof Object) {
            DashSummaryViewModel.setPaddingLeft(secondKey, view);
            return true;
          }
          break;
        case 169:
          if (view instanceof View && secondKey instanceof Object) {
            DashSummaryViewModel.setPaddingRight(secondKey, view);
            return true;
          }
          break;
        case 170:
          if (view instanceof View && secondKey instanceof Object) {
            DashSummaryViewModel.setPaddingStart(secondKey, view);
            return true;
          }
          break;
        case 171:
          if (view instanceof View && secondKey instanceof Object) {
            DashSummaryViewModel.setPaddingTop(secondKey, view);
            return true;
          }
          break;
        case 172:
          if (view instanceof TextView && secondKey instanceof Integer) {
            ((TextView) view).setPaintFlags((int) (Integer) secondKey);
            return true;
          }
          break;
        case 173:
          if (view instanceof View) {
            // Pivot values take a Dimension resolved with the view, or any Number through
            // toFloatDimension.
            if (secondKey instanceof Dimension) {
              view.setPivotX(ViewAttributes.resolveDimension(view, (Dimension) secondKey));
              return true;
            }
            if (secondKey instanceof Number) {
              view.setPivotX(ViewAttributes.toFloatDimension((Number) secondKey));
              return true;
            }
          }
          break;
        case 174:
          // Same conversions as the X pivot.
          if (view instanceof View) {
            if (secondKey instanceof Dimension) {
              view.setPivotY(ViewAttributes.resolveDimension(view, (Dimension) secondKey));
              return true;
            }
            if (secondKey instanceof Number) {
              view.setPivotY(ViewAttributes.toFloatDimension((Number) secondKey));
              return true;
            }
          }
          break;
        case 175:
          // The Boolean stays boxed for the static helper.
          if (view instanceof VideoView && secondKey instanceof Boolean) {
            DashSummaryViewModel.setPlaying((Boolean) secondKey, (VideoView) view);
            return true;
          }
          break;
        case 176:
          if (view instanceof ProgressBar && secondKey instanceof Integer) {
            ((ProgressBar) view).setProgress((int) (Integer) secondKey);
            return true;
          }
          break;
        case 177:
          if (view instanceof ProgressBar) {
            // Progress drawable uses the same conversions as the image drawable.
            if (secondKey != null) {
              boolean isDrawable = secondKey instanceof Drawable;
              if (!isDrawable) {
                if (secondKey instanceof DrawableSpec) {
                  Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
                  ((ProgressBar) view).setProgressDrawable(temp);
                  return true;
                }
                if (secondKey instanceof Picture) {
                  Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
                  ((ProgressBar) view).setProgressDrawable(temp);
                  return true;
                }
                if (secondKey instanceof Integer) {
                  Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
                  ((ProgressBar) view).setProgressDrawable(temp);
                  return true;
                }
                if (secondKey != null && !isDrawable) {
                  break;
                }
                ((ProgressBar) view).setProgressDrawable((Drawable) secondKey);
                return true;
              }
            }
            Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
            ((ProgressBar) view).setProgressDrawable(temp);
            return true;
          }
          break;
        case 178:
          // Null passes and reaches the static helper as a null Dimension.
          if (view instanceof SwipeRefreshLayout
              && (secondKey == null || secondKey instanceof Dimension)) {
            DashSummaryViewModel.setProgressViewOffset((Dimension) secondKey, (SwipeRefreshLayout) view);
            return true;
          }
          break;
        case 179:
          if (view instanceof SwipeRefreshLayout && secondKey instanceof Boolean) {
            ((SwipeRefreshLayout) view).setRefreshing((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 180:
          // Only a RelativeLayoutRules value matches; any View is accepted and the binder receives
          // both.
          if (view instanceof View && secondKey instanceof RelativeLayoutRules) {
            binder.setRelativeLayoutRules((RelativeLayoutRules) secondKey, view);
            return true;
          }
          break;
        case 181:
          // Null passes and reaches the static helper as a null Boolean.
          if (view instanceof View && (secondKey == null || secondKey instanceof Boolean)) {
            DashSummaryViewModel.setRequestFocus((Boolean) secondKey, view);
            return true;
          }
          break;
        case 182:
          // Rotation accepts only a boxed Float; a Double or Integer returns false.
          if (view instanceof View && secondKey instanceof Float) {
            view.setRotation((float) (Float) secondKey);
            return true;
          }
          break;
        case 183:
          if (view instanceof GridLayout && secondKey instanceof Integer) {
            ((GridLayout) view).setRowCount((int) (Integer) secondKey);
            return true;
          }
          break;
        case 184:
          if (view instanceof View && secondKey instanceof Boolean) {
            view.setSaveEnabled((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 185:
          // Only a non-null ScaleType matches.
          if (view instanceof ImageView && secondKey instanceof ImageView.ScaleType) {
            ((ImageView) view).setScaleType((ImageView.ScaleType) secondKey);
            return true;
          }
          break;
        case 186:
          if (view instanceof View && secondKey instanceof Float) {
            view.setScaleX((float) (Float) secondKey);
            return true;
          }
          break;
        case 187:
          if (view instanceof View && secondKey instanceof Float) {
            view.setScaleY((float) (Float) secondKey);
            return true;
          }
          break;
        case 188:
          if (view instanceof View && secondKey instanceof Boolean) {
            DashSummaryViewModel.setScrollbarFadingEnabled((boolean) (Boolean) secondKey, view);
            return true;
          }
          break;
        case 189:
          if (view instanceof View && secondKey instanceof Integer) {
            view.setScrollBarStyle((int) (Integer) secondKey);
            return true;
          }
          break;
        case 190:
          if (view instanceof View && secondKey instanceof Boolean) {
            DashSummaryViewModel.setScrollContainer((boolean) (Boolean) secondKey, view);
            return true;
          }
          break;
        case 191:
          if (view instanceof ProgressBar && secondKey instanceof Integer) {
            ((ProgressBar) view).setSecondaryProgress((int) (Integer) secondKey);
            return true;
          }
          break;
        case 192:
          // Null passes and reaches the static helper as a null Integer.
          if (view instanceof VideoView && (secondKey == null || secondKey instanceof Integer)) {
            DashSummaryViewModel.seekTo((Integer) secondKey, (VideoView) view);
            return true;
          }
          break;
        case 193:
          if (view instanceof TextView && secondKey instanceof Boolean) {
            ((TextView) view).setSelectAllOnFocus((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 194:
          if (view instanceof View && secondKey instanceof Boolean) {
            view.setSelected((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 195:
          // Any AdapterView takes an int position through setSelection.
          if (view instanceof AdapterView && secondKey instanceof Integer) {
            ((AdapterView) view).setSelection((int) (Integer) secondKey);
            return true;
          }
          // EditText is not an AdapterView, so it gets its own test and setSelection(int) call.
          if (view instanceof EditText && secondKey instanceof Integer) {
            ((EditText) view).setSelection((int) (Integer) secondKey);
            return true;
          }
          break;
        case 196:
          if (view instanceof TextView) {
            // Unlike the background color, the resolved and converted colors go to the helper
            // unboxed.
            if (secondKey instanceof ColorSpec) {
              DashSummaryViewModel.setShadowColor(
                  ViewAttributes.resolveColor(view, (ColorSpec) secondKey), (TextView) view);
              return true;
            }
            boolean isNumber = secondKey instanceof Number;
            if (isNumber) {
              DashSummaryViewModel.setShadowColor(
                  ViewAttributes.toColor((Number) secondKey), (TextView) view);
              return true;
            }
            if (secondKey != null && !isNumber) {
              break;
            }
            ViewAttributes.validateColor((Number) secondKey);
          }
          break;
        case 197:
          if (view instanceof TextView) {
            // Shadow offsets take a Dimension resolved with the view, or any Number through
            // toFloatDimension; the Y offset and the radius follow the same pattern.
            if (secondKey instanceof Dimension) {
              DashSummaryViewModel.setShadowDx(
                  ViewAttributes.resolveDimension(view, (Dimension) secondKey), (TextView) view);
              return true;
            }
            if (secondKey instanceof Number) {
              DashSummaryViewModel.setShadowDx(
                  ViewAttributes.toFloatDimension((Number) secondKey), (TextView) view);
              return true;
            }
          }
          break;
        case 198:
          if (view instanceof TextView) {
            if (secondKey instanceof Dimension) {
              DashSummaryViewModel.setShadowDy(
                  ViewAttributes.resolveDimension(view, (Dimension) secondKey), (TextView) view);
              return true;
            }
            if (secondKey instanceof Number) {
              DashSummaryViewModel.setShadowDy(
                  ViewAttributes.toFloatDimension((Number) secondKey), (TextView) view);
              return true;
            }
          }
          break;
        case 199:
          if (view instanceof TextView) {
            if (secondKey instanceof Dimension) {
              DashSummaryViewModel.setShadowRadius(
                  ViewAttributes.resolveDimension(view, (Dimension) secondKey), (TextView) view);
              return true;
            }
            if (secondKey instanceof Number) {
              DashSummaryViewModel.setShadowRadius(
                  ViewAttributes.toFloatDimension((Number) secondKey), (TextView) view);
              return true;
            }
          }
          break;
        case 200:
          if (view instanceof LinearLayout && secondKey instanceof Integer) {
            ((LinearLayout) view).setShowDividers((int) (Integer) secondKey);
            return true;
          }
          break;
        case 201:
          // The value must be a boxed Integer[]; an int[] does not match.
          if (view instanceof TableLayout && secondKey instanceof Integer[]) {
            DashSummaryViewModel.setShrinkColumns((Integer[]) secondKey, (TableLayout) view);
            return true;
          }
          break;
        case 202:
          if (view instanceof TextView && secondKey instanceof Boolean) {
            ((TextView) view).setSingleLine((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 203:
          if (view instanceof ImageView) {
            // Same setter and the same conversions as the image drawable case.
            if (secondKey != null) {
              boolean isDrawable = secondKey instanceof Drawable;
              if (!isDrawable) {
                if (secondKey instanceof DrawableSpec) {
                  Drawable temp = resolver.resolveDrawable(view, (DrawableSpec) secondKey);
                  ((ImageView) view).setImageDrawable(temp);
                  return true;
                }
                if (secondKey instanceof Picture) {
                  Drawable temp = resolver.drawableFromPicture(view, (Picture) secondKey);
                  ((ImageView) view).setImageDrawable(temp);
                  return true;
                }
                if (secondKey instanceof Integer) {
                  Drawable temp = resolver.drawableFromResource(view, (int) (Integer) secondKey);
                  ((ImageView) view).setImageDrawable(temp);
                  return true;
                }
                if (secondKey != null && !isDrawable) {
                  break;
                }
                ((ImageView) view).setImageDrawable((Drawable) secondKey);
                return true;
              }
            }
            Drawable temp = resolver.prepareDrawable(view, (Drawable) secondKey);
            ((ImageView) view).setImageDrawable(temp);
            return true;
          }
          break;
        case 204:
          // The value test is true for every value, null included, so the helper's boolean result
          // decides the return.
          if (view instanceof View
              && (secondKey == null || secondKey instanceof Object)
              && DashSummaryViewModel.setStateListAnimator(secondKey, view)) {
            return true;
          }
          break;
        case 205:
          // Same Integer[] rule as the shrink columns case.
          if (view instanceof TableLayout && secondKey instanceof Integer[]) {
            DashSummaryViewModel.setStretchColumns((Integer[]) secondKey, (TableLayout) view);
            return true;
          }
          break;
        case 206:
          if (view instanceof GridView && secondKey instanceof Integer) {
            ((GridView) view).setStretchMode((int) (Integer) secondKey);
            return true;
          }
          break;
        case 208:
          if (view instanceof TextView) {
            // TextView is tried first, and each text form goes to the static setText helper.
            if (secondKey instanceof TextResolver) {
              DashSummaryViewModel.setText(
                  ViewAttributes.resolveText(view, (TextResolver) secondKey), (TextView) view);
              return true;
            }
            if (secondKey instanceof Integer) {
              DashSummaryViewModel.setText(
                  ViewAttributes.resolveTextResource(view, (int) (Integer) secondKey), (TextView) view);
              return true;
            }
            // Null passes and reaches the helper as null; a TextView with any other type leaves
            // this block and fails the TextSwitcher test below, so it returns false.
            if (secondKey == null || secondKey instanceof CharSequence) {
              DashSummaryViewModel.setText((CharSequence) secondKey, (TextView) view);
              return true;
            }
          }
          // TextSwitcher is not a TextView, so it has its own branch and calls its own setText
          // directly.
          if (view instanceof TextSwitcher) {
            if (secondKey instanceof TextResolver) {
              CharSequence temp = ViewAttributes.resolveText(view, (TextResolver) secondKey);
              ((TextSwitcher) view).setText(temp);
              return true;
            }
            if (secondKey instanceof Integer) {
              CharSequence temp = ViewAttributes.resolveTextResource(view, (int) (Integer) secondKey);
              ((TextSwitcher) view).setText(temp);
              return true;
            }
            // Null passes and is set directly on the TextSwitcher.
            if (secondKey != null && !(secondKey instanceof CharSequence)) {
              break;
            }
            ((TextSwitcher) view).setText((CharSequence) secondKey);
            return true;
          }
          break;
        case 209:
          // Null passes and reaches the static helper as a null TextAppearance.
          if (view instanceof TextView && (secondKey == null || secondKey instanceof TextAppearance)) {
            DashSummaryViewModel.setTextAppearance((TextAppearance) secondKey, (TextView) view);
            return true;
          }
          break;
        case 210:
          // The binder's boolean result decides the return, so a false from it makes the case
          // return false.
          if (view instanceof View
              && secondKey instanceof Integer
              && binder.setTextAlignment((int) (Integer) secondKey, view)) {
            return true;
          }
          break;
        case 211:
          if (view instanceof TextView) {
            // Same three text forms as the plain text case, passed to the formatted-text helper;
            // null passes the last test.
            if (secondKey instanceof TextResolver) {
              DashSummaryViewModel.setFormattedText(
                  ViewAttributes.resolveText(view, (TextResolver) secondKey), (TextView) view);
              return true;
            }
            if (secondKey instanceof Integer) {
              DashSummaryViewModel.setFormattedText(
                  ViewAttributes.resolveTextResource(view, (int) (Integer) secondKey), (TextView) view);
              return true;
            }
            if (secondKey != null && !(secondKey instanceof CharSequence)) {
              break;
            }
            DashSummaryViewModel.setFormattedText((CharSequence) secondKey, (TextView) view);
            return true;
          }
          break;
        case 212:
          if (view instanceof TextView && secondKey instanceof Integer) {
            // An Integer here is passed unconverted to the helper; it does not go through
            // resolveTextResource.
            DashSummaryViewModel.setTextAppearanceRes((int) (Integer) secondKey, (TextView) view);
            return true;
          }
          break;
        case 213:
          if (view instanceof TextView) {
            // As in the indeterminate tint case, null is resolved as a ColorSpec rather than set
            // directly.
            if (secondKey == null || secondKey instanceof ColorSpec) {
              ColorStateList temp = ViewAttributes.resolveColorStateList(view, (ColorSpec) secondKey);
              // A null result sets nothing and lets the Number and ColorStateList tests run; a
              // null value whose resolution yields null returns false.
              if (temp != null) {
                ((TextView) view).setTextColor(temp);
                return true;
              }
            }
            if (secondKey instanceof Number) {
              ColorStateList temp = ViewAttributes.toColorStateList((Number) secondKey);
              if (temp != null) {
                ((TextView) view).setTextColor(temp);
                return true;
              }
            }
            // A ColorStateList is set as is.
            if (secondKey instanceof ColorStateList) {
              ((TextView) view).setTextColor((ColorStateList) secondKey);
              return true;
            }
          }
          break;
        case 214:
          if (view instanceof TextView) {
            // Same sequence as the text color, applied to the hint color.
            if (secondKey == null || secondKey instanceof ColorSpec) {
              ColorStateList temp = ViewAttributes.resolveColorStateList(view, (ColorSpec) secondKey);
              if (temp != null) {
                ((TextView) view).setHintTextColor(temp);
                return true;
              }
            }
            if (secondKey instanceof Number) {
              ColorStateList temp = ViewAttributes.toColorStateList((Number) secondKey);
              if (temp != null) {
                ((TextView) view).setHintTextColor(temp);
                return true;
              }
            }
            if (secondKey instanceof ColorStateList) {
              ((TextView) view).setHintTextColor((ColorStateList) secondKey);
              return true;
            }
          }
          break;
        case 215:
          if (view instanceof TextView) {
            // Same sequence as the text color, applied to the link color.
            if (secondKey == null || secondKey instanceof ColorSpec) {
              ColorStateList temp = ViewAttributes.resolveColorStateList(view, (ColorSpec) secondKey);
              if (temp != null) {
                ((TextView) view).setLinkTextColor(temp);
                return true;
              }
            }
            if (secondKey instanceof Number) {
              ColorStateList temp = ViewAttributes.toColorStateList((Number) secondKey);
              if (temp != null) {
                ((TextView) view).setLinkTextColor(temp);
                return true;
              }
            }
            if (secondKey instanceof ColorStateList) {
              ((TextView) view).setLinkTextColor((ColorStateList) secondKey);
              return true;
            }
          }
          break;
        case 216:
          // Text direction applies to any View through the static helper.
          if (view instanceof View && secondKey instanceof Integer) {
            DashSummaryViewModel.setTextDirection((int) (Integer) secondKey, view);
            return true;
          }
          break;
        case 217:
          if (view instanceof TextView && secondKey instanceof Boolean) {
            ((TextView) view).setTextIsSelectable((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 218:
          if (view instanceof TextView) {
            // Same three text forms, passed to the helper that takes text with links.
            if (secondKey instanceof TextResolver) {
              DashSummaryViewModel.setTextWithLinks(
                  ViewAttributes.resolveText(view, (TextResolver) secondKey), (TextView) view);
              return true;
            }
            if (secondKey instanceof Integer) {
              DashSummaryViewModel.setTextWithLinks(
                  ViewAttributes.resolveTextResource(view, (int) (Integer) secondKey), (TextView) view);
              return true;
            }
            if (secondKey != null && !(secondKey instanceof CharSequence)) {
              break;
            }
            DashSummaryViewModel.setTextWithLinks((CharSequence) secondKey, (TextView) view);
            return true;
          }
          break;
        case 219:
          if (view instanceof ToggleButton) {
            // ToggleButton is tried first through a static helper.
            if (secondKey instanceof TextResolver) {
              DashSummaryViewModel.setTextOff(
                  ViewAttributes.resolveText(view, (TextResolver) secondKey), (ToggleButton) view);
              return true;
            }
            if (secondKey instanceof Integer) {
              DashSummaryViewModel.setTextOff(
                  ViewAttributes.resolveTextResource(view, (int) (Integer) secondKey), (ToggleButton) view);
              return true;
            }
            // Null passes and reaches the helper; a ToggleButton with any other type fails the
            // Switch test below and returns false.
            if (secondKey == null || secondKey instanceof CharSequence) {
              DashSummaryViewModel.setTextOff((CharSequence) secondKey, (ToggleButton) view);
              return true;
            }
          }
          // Switch and ToggleButton are separate CompoundButton subclasses, so a Switch reaches
          // this branch and calls its own setTextOff.
          if (view instanceof Switch) {
            if (secondKey instanceof TextResolver) {
              CharSequence temp = ViewAttributes.resolveText(view, (TextResolver) secondKey);
              ((Switch) view).setTextOff(temp);
              return true;
            }
            if (secondKey instanceof Integer) {
              CharSequence temp = ViewAttributes.resolveTextResource(view, (int) (Integer) secondKey);
              ((Switch) view).setTextOff(temp);
              return true;
            }
            if (secondKey != null && !(secondKey instanceof CharSequence)) {
              break;
            }
            ((Switch) view).setTextOff((CharSequence) secondKey);
            return true;
          }
          break;
        case 220:
          if (view instanceof ToggleButton) {
            // Same two-class layout as the off text, for the on text.
            if (secondKey instanceof TextResolver) {
              DashSummaryViewModel.setTextOn(
                  ViewAttributes.resolveText(view, (TextResolver) secondKey), (ToggleButton) view);
              return true;
            }
            if (secondKey instanceof Integer) {
              DashSummaryViewModel.setTextOn(
                  ViewAttributes.resolveTextResource(view, (int) (Integer) secondKey), (ToggleButton) view);
              return true;
            }
            if (secondKey == null || secondKey instanceof CharSequence) {
              DashSummaryViewModel.setTextOn((CharSequence) secondKey, (ToggleButton) view);
              return true;
            }
          }
          // A Switch sets its on text directly, with the same three text forms.
          if (view instanceof Switch) {
            if (secondKey instanceof TextResolver) {
              CharSequence temp = ViewAttributes.resolveText(view, (TextResolver) secondKey);
              ((Switch) view).setTextOn(temp);
              return true;
            }
            if (secondKey instanceof Integer) {
              CharSequence temp = ViewAttributes.resolveTextResource(view, (int) (Integer) secondKey);
              ((Switch) view).setTextOn(temp);
              return true;
            }
            if (secondKey != null && !(secondKey instanceof CharSequence)) {
              break;
            }
            ((Switch) view).setTextOn((CharSequence) secondKey);
            return true;
          }
          break;
        case 221:
          if (view instanceof TextView) {
            // Text size takes a Dimension resolved with the view, or any Number through
            // toFloatDimension.
            if (secondKey instanceof Dimension) {
              DashSummaryViewModel.setTextSize(
                  ViewAttributes.resolveDimension(view, (Dimension) secondKey), (TextView) view);
              return true;
            }
            if (secondKey instanceof Number) {
              DashSummaryViewModel.setTextSize(
                  ViewAttributes.toFloatDimension((Number) secondKey), (TextView) view);
              return true;
            }
          }
          break;
        case 222:
          // The unboxed style goes to the static helper.
          if (view instanceof TextView && secondKey instanceof Integer) {
            DashSummaryViewModel.setTextStyle((int) (Integer) secondKey, (TextView) view);
            return true;
          }
          break;
        case 223:
          // Only a TypefaceDescriptor matches here, unlike the raw Typeface case that calls
          // TextView.setTypeface directly.
          if (view instanceof TextView && secondKey instanceof TypefaceDescriptor) {
            DashSummaryViewModel.setTypeface((TypefaceDescriptor) secondKey, (TextView) view);
            return true;
          }
          break;
        case 224:
          if (view instanceof AbsSeekBar) {
            // Null and a Drawable are both prepared; a DrawableSpec, Picture or Integer id is
            // converted as in the background case, and every result goes to the static setThumb
            // helper.
            if (secondKey == null) {
              DashSummaryViewModel.setThumb(
                  resolver.prepareDrawable(view, (Drawable) secondKey), (AbsSeekBar) view);
              return true;
            }
            // An AbsSeekBar with any other type leaves this block and fails the Switch test below,
            // because Switch is not an AbsSeekBar.
            boolean isDrawable = secondKey instanceof Drawable;
            if (isDrawable) {
              DashSummaryViewModel.setThumb(
                  resolver.prepareDrawable(view, (Drawable) secondKey), (AbsSeekBar) view);
              return true;
            }
            if (secondKey instanceof DrawableSpec) {
              DashSummaryViewModel.setThumb(
                  resolver.resolveDrawable(view, (DrawableSpec) secondKey), (AbsSeekBar) view);
              return true;
            }
            if (secondKey instanceof Picture) {
              DashSummaryViewModel.setThumb(
                  resolver.drawableFromPicture(view, (Picture) secondKey), (AbsSeekBar) view);
              return true;
            }
            if (secondKey instanceof Integer) {
              DashSummaryViewModel.setThumb(
                  resolver.drawableFromResource(view, (int) (Integer) secondKey), (AbsSeekBar) view);
              return true;
            }
            if (secondKey == null || isDrawable) {
              DashSummaryViewModel.setThumb((Drawable) secondKey, (AbsSeekBar) view);
              return true;
            }
          }
          // For a Switch, any value including null goes untyped to setSwitchThumb, whose boolean
          // result decides the return.
          if (view instanceof Switch
              && (secondKey == null || secondKey instanceof Object)
              && DashSummaryViewModel.setSwitchThumb(secondKey, (Switch) view)) {
            return true;
          }
          break;
        case 225:
          if (view instanceof ImageView) {
            // Same color forms as the background color, passed boxed to the tint helper.
            if (secondKey instanceof ColorSpec) {
              DashSummaryViewModel.setTint(
                  Integer.valueOf(ViewAttributes.resolveColor(view, (ColorSpec) secondKey)), (ImageView) view);
              return true;
            }
            boolean isNumber = secondKey instanceof Number;
            if (isNumber) {
              DashSummaryViewModel.setTint(
                  Integer.valueOf(ViewAttributes.toColor((Number) secondKey)), (ImageView) view);
              return true;
            }
            if (secondKey != null && !isNumber) {
              break;
            }
            // Only null gets here; after validateColor the helper is called with a null Integer.
            ViewAttributes.validateColor((Number) secondKey);
            DashSummaryViewModel.setTint((Integer) null, (ImageView) view);
            return true;
          }
          break;
        case 226:
          if (view instanceof ImageView) {
            // Same handling as the tint case, routed to the compat helper.
            if (secondKey instanceof ColorSpec) {
              DashSummaryViewModel.setTintCompat(
                  Integer.valueOf(ViewAttributes.resolveColor(view, (ColorSpec) secondKey)), (ImageView) view);
              return true;
            }
            boolean isNumber = secondKey instanceof Number;
            if (isNumber) {
              DashSummaryViewModel.setTintCompat(
                  Integer.valueOf(ViewAttributes.toColor((Number) secondKey)), (ImageView) view);
              return true;
            }
            if (secondKey != null && !isNumber) {
              break;
            }
            ViewAttributes.validateColor((Number) secondKey);
            DashSummaryViewModel.setTintCompat((Integer) null, (ImageView) view);
            return true;
          }
          break;
        case 227:
          // Null passes and is set directly as the transformation method.
          if (view instanceof TextView
              && (secondKey == null || secondKey instanceof TransformationMethod)) {
            ((TextView) view).setTransformationMethod((TransformationMethod) secondKey);
            return true;
          }
          break;
        case 228:
          // Only a String name matches.
          if (view instanceof View && secondKey instanceof String) {
            DashSummaryViewModel.setTransitionName((String) secondKey, view);
            return true;
          }
          break;
        case 229:
          {
            boolean isView = view instanceof View;
            // Same split as elevation: a Dimension goes unresolved to its own helper, and any
            // other Number to the plain helper.
            if (isView && secondKey instanceof Dimension) {
              DashSummaryViewModel.setTranslationXDimension((Dimension) secondKey, view);
              return true;
            }
            if (isView && secondKey instanceof Number) {
              DashSummaryViewModel.setTranslationX((Number) secondKey, view);
              return true;
            }
            break;
          }
        case 230:
          // Any non-null value is forwarded untyped, and the helper's boolean result decides the
          // return.
          if (view instanceof View
              && secondKey instanceof Object
              && DashSummaryViewModel.setTranslationY(secondKey, view)) {
            return true;
          }
          break;
        case 231:
          // Same as the Y translation: a non-null value goes untyped to the helper, which returns
          // the result.
          if (view instanceof View
              && secondKey instanceof Object
              && DashSummaryViewModel.setTranslationZ(secondKey, view)) {
            return true;
          }
          break;
        case 232:
          // The unboxed Integer is set as the picker value.
          if (view instanceof NumberPicker && secondKey instanceof Integer) {
            ((NumberPicker) view).setValue((int) (Integer) secondKey);
            return true;
          }
          break;
        case 233:
          if (view instanceof View && secondKey instanceof Boolean) {
            view.setVerticalFadingEdgeEnabled((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 234:
          if (view instanceof View && secondKey instanceof Boolean) {
            view.setVerticalScrollBarEnabled((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        case 235:
          if (view instanceof GridView && secondKey instanceof Integer) {
            ((GridView) view).setVerticalSpacing((int) (Integer) secondKey);
            return true;
          }
          break;
        case 236:
          // Only a String path matches.
          if (view instanceof VideoView && secondKey instanceof String) {
            ((VideoView) view).setVideoPath((String) secondKey);
            return true;
          }
          break;
        case 237:
          // Only a Uri matches.
          if (view instanceof VideoView && secondKey instanceof Uri) {
            ((VideoView) view).setVideoURI((Uri) secondKey);
            return true;
          }
          break;
        case 238:
          // Only a ViewBinder matches, and the binder instance receives it with the pager.
          if (view instanceof ViewPager && secondKey instanceof ViewBinder) {
            binder.setViewBinder((ViewBinder) secondKey, (ViewPager) view);
            return true;
          }
          break;
        case 239:
          // Only a boxed Integer matches.
          if (view instanceof ViewPager && secondKey instanceof Integer) {
            ((ViewPager) view).setCurrentItem((int) (Integer) secondKey);
            return true;
          }
          break;
        case 240:
          // Null passes and reaches the static helper as a null List; items are also cleared
          // through matches.
          if (view instanceof ViewPager && (secondKey == null || secondKey instanceof List)) {
            DashSummaryViewModel.setViewPagerItems((List) secondKey, (ViewPager) view);
            return true;
          }
          break;
        case 241:
          // Only a boxed Integer matches.
          if (view instanceof ViewPager && secondKey instanceof Integer) {
            ((ViewPager) view).setOffscreenPageLimit((int) (Integer) secondKey);
            return true;
          }
          break;
        case 242:
          if (view instanceof ViewPager) {
            // Page margin takes a Dimension through toPixelOffset with the view, or an Integer
            // through pixelOffsetOf.
            if (secondKey instanceof Dimension) {
              int temp = ViewAttributes.toPixelOffset(view, (Dimension) secondKey);
              ((ViewPager) view).setPageMargin(temp);
              return true;
            }
            if (secondKey instanceof Integer) {
              int temp = ViewAttributes.pixelOffsetOf((Integer) secondKey);
              ((ViewPager) view).setPageMargin(temp);
              return true;
            }
          }
          break;
        case 243:
          // Null passes and reaches the static helper.
          if (view instanceof ViewPager && (secondKey == null || secondKey instanceof ViewPager.j_2)) {
            DashSummaryViewModel.setPageCallback((ViewPager.j_2) secondKey, (ViewPager) view);
            return true;
          }
          break;
        case 244:
          // Only a boxed Integer matches.
          if (view instanceof View && secondKey instanceof Integer) {
            view.setVisibility((int) (Integer) secondKey);
            return true;
          }
          break;
        case 245:
          // Only a non-null WebViewClient matches.
          if (view instanceof WebView && secondKey instanceof WebViewClient) {
            ((WebView) view).setWebViewClient((WebViewClient) secondKey);
            return true;
          }
          break;
        case 246:
          // The String goes to a static helper for loading, not to loadUrl.
          if (view instanceof WebView && secondKey instanceof String) {
            DashSummaryViewModel.loadWebViewData((String) secondKey, (WebView) view);
            return true;
          }
          break;
        case 247:
          // The String is loaded directly as a URL.
          if (view instanceof WebView && secondKey instanceof String) {
            ((WebView) view).loadUrl((String) secondKey);
            return true;
          }
          break;
        case 248:
          // Only a boxed Float matches.
          if (view instanceof LinearLayout && secondKey instanceof Float) {
            ((LinearLayout) view).setWeightSum((float) (Float) secondKey);
            return true;
          }
          break;
        case 249:
          if (view instanceof NumberPicker && secondKey instanceof Boolean) {
            ((NumberPicker) view).setWrapSelectorWheel((boolean) (Boolean) secondKey);
            return true;
          }
          break;
        // Ordinals without a case fall through to the final false.
        default:
          break;
      }
    }
    // Reached by keys that are not Attribute and by every case that breaks.
    return false;
  }

  /** Clears the state that an attribute left on the view; only listener and item attributes are handled. */
  @Override
  public final boolean matches(BindingKey primaryKey, ViewBinding<?> viewBinding) {
    // The view comes from the view field here rather than from getView(); this method gets no
    // value and only undoes a binding.
    View view = viewBinding.view;
    // Keys that are not Attribute, and ordinals not listed below, return false.
    if (primaryKey instanceof Attribute) {
      switch (((Attribute) primaryKey).ordinal()) {
        // Order matters: ListView, GridView and ViewPager are all ViewGroups, so they are tested
        // before the ViewGroup fallback; otherwise they would have their children cleared instead
        // of their adapters.
        case 110:
          if (view instanceof ListView) {
            DashSummaryViewModel.clearListViewAdapter((ListView) view);
            return true;
          }
          // GridView is not a ListView, so it gets its own clearing helper.
          if (view instanceof GridView) {
            DashSummaryViewModel.clearGridViewAdapter((GridView) view);
            return true;
          }
          if (view instanceof AutoCompleteTextView) {
            DashSummaryViewModel.clearAutoCompleteAdapter((AutoCompleteTextView) view);
            return true;
          }
          if (view instanceof ViewPager) {
            DashSummaryViewModel.clearViewPagerAdapter((ViewPager) view);
            return true;
          }
          // The fallback for any other ViewGroup clears its children; a plain View returns false.
          if (view instanceof ViewGroup) {
            DashSummaryViewModel.clearViewGroupChildren((ViewGroup) view);
            return true;
          }
          break;
        case 135:
          // Any View is accepted, and the clearing helper's result is not checked.
          if (view instanceof View) {
            DashSummaryViewModel.clearOnAttachStateChangeListener(view);
            return true;
          }
          break;
        case 136:
          // Clearing reuses the setter helper with null, and its boolean result decides the
          // return, as in matchesWithArg.
          if (view instanceof View && DashSummaryViewModel.setOnClickListener(null, view)) {
            return true;
          }
          break;
        case 140:
          // The null is cast to the listener type before it is passed to the setter helper.
          if (view instanceof TextView
              && DashSummaryViewModel.setOnEditorActionListener(
              (TextView.OnEditorActionListener) null, (TextView) view)) {
            return true;
          }
          break;
        case 145:
          // Same pattern: the setter helper with a typed null, whose result decides the return.
          if (view instanceof View
              && DashSummaryViewModel.setOnLayoutChangeListener((View.OnLayoutChangeListener) null, view)) {
            return true;
          }
          break;
        case 146:
          // The reset helper is the same one matchesWithArg uses for a null long-click listener.
          if (view instanceof View && DashSummaryViewModel.resetOnLongClickListener(view)) {
            return true;
          }
          break;
        case 148:
          // The helper receives viewBinding, just as when a state listener is set.
          if (view instanceof View
              && DashSummaryViewModel.setViewStateListener((ViewStateListener) null, view, viewBinding)) {
            return true;
          }
          break;
        case 149:
          // The helper receives viewBinding, just as when a predicate is set.
          if (view instanceof View
              && DashSummaryViewModel.setViewPredicate((ViewPredicate) null, view, viewBinding)) {
            return true;
          }
          break;
        case 151:
          // A dedicated clear helper is used, and its result is not checked.
          if (view instanceof RadioGroup) {
            DashSummaryViewModel.clearOnCheckedChangeListener((RadioGroup) view);
            return true;
          }
          break;
        case 152:
          // A dedicated clear helper is used, and its result is not checked.
          if (view instanceof SwipeRefreshLayout) {
            DashSummaryViewModel.clearOnRefreshListener((SwipeRefreshLayout) view);
            return true;
          }
          break;
        case 155:
          // The watcher is cleared by passing a typed null to the setter helper.
          if (view instanceof TextView
              && DashSummaryViewModel.setTextWatcher((TextWatcher) null, (TextView) view)) {
            return true;
          }
          break;
        case 156:
          // A dedicated clear helper is used, and its result is not checked.
          if (view instanceof TimePicker) {
            DashSummaryViewModel.clearOnTimeChangedListener((TimePicker) view);
            return true;
          }
          break;
        case 157:
          // The touch listener is cleared by passing a typed null to the setter helper.
          if (view instanceof View
              && DashSummaryViewModel.setOnTouchListener((View.OnTouchListener) null, view)) {
            return true;
          }
          break;
        case 240:
          // Pager items are cleared through a dedicated helper, not through the items attribute.
          if (view instanceof ViewPager) {
            DashSummaryViewModel.clearViewPagerItems((ViewPager) view);
            return true;
          }
          break;
        case 243:
          // The page callback is cleared by passing a typed null to the setter helper.
          if (view instanceof ViewPager
              && DashSummaryViewModel.setPageCallback((ViewPager.j_2) null, (ViewPager) view)) {
            return true;
          }
          break;
        default:
          break;
      }
    }
    // Reached by keys that are not Attribute, unlisted ordinals and failed view tests.
    return false;
  }

  /**
   * Unchecked cast that gives the untyped value the generic type AdapterView.setAdapter expects;
   * the caller has already checked that the value is an Adapter or null.
   */
  private static <T extends Adapter> T asAdapter(Object obj) {
    return ((T) obj);
  }

  /**
   * The intersection bound matches AutoCompleteTextView.setAdapter, which needs a ListAdapter that
   * is also Filterable; the caller checks both interfaces, or null, before calling.
   */
  private static <T extends ListAdapter & Filterable> T asFilterableAdapter(Object obj) {
    return ((T) obj);
  }
}
