/*
 * Binds property values onto Android views for a view-binding framework. bindProperty receives a
 * key and a value, picks a helper by the key's kind (ViewProperty, CommonProperty or
 * ViewAttribute) and its enum ordinal, and the helper checks the view's class and the value's type
 * before applying it. A helper returns true when it took the key and false when the view or value
 * does not fit, and that result is passed back to the caller. unbindProperty reverses only the
 * long-click and logging-parameter bindings. The logging bindings share the injected ViewTracker,
 * and the translation-Y binding shares one static layout listener and view tag across every view
 * bound through this class.
 */
package com.google.android.libraries.navigation.internal.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.gmm.base.views.core.ExpandAction;
import com.google.android.apps.gmm.base.views.core.ExpandableTextView;
import com.google.android.apps.gmm.base.views.listview.CollapsibleList;
import com.google.android.apps.gmm.base.views.listview.EllipsizedList;
import com.google.android.apps.gmm.base.views.scrollview.GmmHorizontalScrollView;
import com.google.android.apps.gmm.base.views.scrollview.InsetScrollView;
import com.google.android.apps.gmm.base.views.scrollview.ObservableScrollView;
import com.google.android.apps.gmm.base.views.scrollview.ScrollChangeListener;
import com.google.android.apps.gmm.base.views.scrollview.ScrollObserver;
import com.google.android.apps.gmm.base.views.squeezedlabel.SqueezedLabelView;
import com.google.android.apps.gmm.base.views.textview.ConstrainedTextView;
import com.google.android.apps.gmm.base.views.textview.LimitProvider;
import com.google.android.apps.gmm.base.views.textview.ShortVersionEllipsizingTextView;
import com.google.android.apps.gmm.base.views.textview.StubTextView;
import com.google.android.apps.gmm.base.views.textview.StyledTextView;
import com.google.android.libraries.navigation.internal.recycler.ViewAttribute;
import com.google.android.libraries.navigation.internal.base.Pair;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.binding2.BindingDefaults;
import com.google.android.libraries.navigation.internal.binding2.BindingKey;
import com.google.android.libraries.navigation.internal.binding2.ClickDispatcher;
import com.google.android.libraries.navigation.internal.binding2.CommonProperty;
import com.google.android.libraries.navigation.internal.binding2.DebugFlags;
import com.google.android.libraries.navigation.internal.binding2.PropertyChecks;
import com.google.android.libraries.navigation.internal.binding2.ViewBinding;
import com.google.android.libraries.navigation.internal.binding2.ViewTag;
import com.google.android.libraries.navigation.internal.diagnostics2.LoggingParams;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.drawables2.TextResolver;
import com.google.android.libraries.navigation.internal.hosts.HostViewHolder;
import com.google.android.libraries.navigation.internal.iconlayouts.IconTintLayout;
import com.google.android.libraries.navigation.internal.icons.IconTintView;
import com.google.android.libraries.navigation.internal.indicators.IndicatorState;
import com.google.android.libraries.navigation.internal.indicators.IndicatorView;
import com.google.android.libraries.navigation.internal.indicators.ToggleIndicatorView;
import com.google.android.libraries.navigation.internal.dividers.BaseViewGroup;
import com.google.android.libraries.navigation.internal.dividers.BitmapCachedLayout;
import com.google.android.libraries.navigation.internal.dividers.DividerViews;
import com.google.android.libraries.navigation.internal.dividers.MeasureLinearLayout;
import com.google.android.libraries.navigation.internal.logging.LoggingTags;
import com.google.android.libraries.navigation.internal.panels.PanelState;
import com.google.android.libraries.navigation.internal.panels.PanelView;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.viewfactory.ViewProperty;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.carousel.CarouselLayoutManager;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.sizing.ScalableView;
import com.google.android.libraries.navigation.internal.sizing.SizedView;
import com.google.android.libraries.navigation.internal.text.PlaceholderDescriptor;
import com.google.android.libraries.navigation.internal.tracking.ListenerKeys;
import com.google.android.libraries.navigation.internal.tracking.ViewTracker;
import com.google.android.libraries.navigation.internal.util.ScreenUtil;
import com.google.android.libraries.navigation.internal.tuple.IntTriple;

/**
 * Every helper takes the raw value as Object and casts it itself. A value of the wrong type
 * therefore gives false where instanceof is checked, or a ClassCastException where a non-null
 * value is cast without a check.
 */
@Deprecated
public final class ViewPropertyBinder extends BindingDefaults {
    /**
     * One listener instance is shared by every view bound with the translation-Y key. It is added
     * or removed per view in bindProperty, and removeOnLayoutChangeListener needs this same
     * instance to find it.
     */
    private static final View.OnLayoutChangeListener TRANSLATION_Y_LISTENER;
    /**
     * Tag under which the translation-Y Number is stored on each ViewBinding: it holds the value
     * after a bind and null after a clear.
     */
    public static final ViewTag<Number> TRANSLATION_Y_TAG;
    /**
     * Receives track and untrack calls for views whose logging parameters are bound or unbound.
     * The constructor rejects null here.
     */
    private final ViewTracker viewTracker;
    /**
     * Session supplied by the constructor, public and final; no method in this class reads it
     * directly.
     */
    public final Session stateHolder;
    /**
     * PrefStore supplied by the constructor, public and final; no method in this class reads it
     * directly.
     */
    public final PrefStore navigationCallbacks;
    /**
     * Handler created on the main Looper when the binder is constructed, so work posted to it runs
     * on the UI thread whatever thread posts it.
     */
    public final Handler mainHandler = new MainThreadHandler(Looper.getMainLooper());

    static {
        // Binding debug tracing stays off.
        DebugFlags.systemTraceEnabled = false;
        DebugFlags.defaultEnabled = false;
        DebugFlags.traceEnabled = false;
        // The shared listener and tag are created once, when the class loads, before any instance
        // can bind translation Y.
        TRANSLATION_Y_LISTENER = new TranslationYLayoutListener();
        TRANSLATION_Y_TAG = new ViewTag<>();
    }

    /**
     * Stores the three collaborators. Only the tracker is null-checked, so a null session or store
     * is accepted here.
     */
    public ViewPropertyBinder(Session session, PrefStore prefStore, ViewTracker tracker) {
        this.stateHolder = session;
        this.navigationCallbacks = prefStore;
        this.viewTracker = Preconditions.checkNotNull(tracker);
    }

    /**
     * Accepts a SqueezedLabelView and treats null as handled without change. Any other non-null
     * value must be a Float or the cast throws. Other views return false, leaving the key unbound.
     */
    private static boolean bindMinScaleX(Object obj, View view) {
        if (view instanceof SqueezedLabelView) {
            if (obj != null) {
                ((SqueezedLabelView) view).setMinScaleX((Float) obj);
            }
            return true;
        }
        return false;
    }

    /**
     * Converts the Dimension with toPixelOffset against the view's context before passing it to
     * the label. Null is a handled no-op, while a non-Dimension value throws on the cast.
     */
    private static boolean bindMinTextSize(Object obj, View view) {
        if (!(view instanceof SqueezedLabelView)) {
            return false;
        }
        if (obj != null) {
            ((SqueezedLabelView) view).setMinTextSize(((Dimension) obj).toPixelOffset(view.getContext()));
        }
        return true;
    }

    /**
     * Null restores ConstrainedTextView.DEFAULT_LIMIT_PROVIDER instead of keeping the old
     * provider, so rebinding with null undoes an earlier custom provider. Either provider is
     * written straight to the view's public field.
     */
    private static boolean bindLimitProvider(Object obj, View view) {
        if (!(view instanceof ConstrainedTextView)) {
            return false;
        }
        if (obj != null) {
            ((ConstrainedTextView) view).limitProvider = (LimitProvider) obj;
        } else {
            ((ConstrainedTextView) view).limitProvider = ConstrainedTextView.DEFAULT_LIMIT_PROVIDER;
        }
        return true;
    }

    /**
     * Requires both an IndicatorView and an IndicatorState. Null fails the instanceof test, so it
     * returns false.
     */
    private static boolean bindIndicatorState(Object obj, View view) {
        if (!(view instanceof IndicatorView) || !(obj instanceof IndicatorState)) {
            return false;
        }
        IndicatorView indicatorView = (IndicatorView) view;
        IndicatorState indicatorState = (IndicatorState) obj;
        throw new NoSuchMethodError();
    }

    /**
     * Unlike the indicator state, a null value passes this guard for a PanelView. Any other value
     * that is not a PanelState returns false.
     */
    private static boolean bindPanelState(Object obj, View view) {
        if (!(view instanceof PanelView) || (!(obj instanceof PanelState) && obj != null)) {
            return false;
        }
        PanelView panelView = (PanelView) view;
        PanelState panelState = (PanelState) obj;
        throw new NoSuchMethodError();
    }

    /**
     * Handles three value kinds for a ShortVersionEllipsizingTextView: a CharSequence is set
     * directly, null is passed through, and a TextResolver is first resolved against the view's
     * context. Any other value, or any other view, gives false.
     */
    private static boolean bindOriginalText(Object obj, View view) {
        CharSequence text;
        if (view instanceof ShortVersionEllipsizingTextView) {
            ShortVersionEllipsizingTextView shortVersionEllipsizingTextView = (ShortVersionEllipsizingTextView) view;
            if (obj instanceof CharSequence) {
                shortVersionEllipsizingTextView.setOriginalText((CharSequence) obj);
                return true;
            } else if (obj == null) {
                shortVersionEllipsizingTextView.setOriginalText((CharSequence) obj);
                return true;
            } else if (obj instanceof TextResolver) {
                text = ((TextResolver) obj).getText(view.getContext());
                shortVersionEllipsizingTextView.setOriginalText(text);
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Tries two targets in order. A BaseViewGroup with an Integer is matched first; otherwise a
     * RecyclerView whose layout manager is a CarouselLayoutManager gets the integer as its
     * orientation. Both a CommonProperty key and a ViewAttribute key route here.
     */
    private static boolean bindOrientation(Object obj, View view) {
        if (view instanceof BaseViewGroup && obj instanceof Integer) {
            BaseViewGroup baseViewGroup = (BaseViewGroup) view;
            Integer value = (Integer) obj;
            throw new NoSuchMethodError();
        }
        if (!(view instanceof RecyclerView) || !(obj instanceof Integer)) {
            return false;
        }
        // getLayoutManager returns null when none is set; null fails the instanceof check below,
        // so such a RecyclerView returns false, as does one with any other manager.
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) view).getLayoutManager();
        if (!(layoutManager instanceof CarouselLayoutManager)) {
            return false;
        }
        ((CarouselLayoutManager) layoutManager).setOrientation(((Integer) obj).intValue());
        return true;
    }

    /**
     * An ObservableScrollView with a ScrollObserver is checked first. For a
     * GmmHorizontalScrollView, the ScrollChangeListener is written into its public field. A null
     * value fails both instanceof tests, so it is not handled here and gives false.
     */
    private static boolean bindScrollListener(Object obj, View view) {
        if (view instanceof ObservableScrollView && obj instanceof ScrollObserver) {
            ObservableScrollView observableScrollView = (ObservableScrollView) view;
            ScrollObserver scrollObserver = (ScrollObserver) obj;
            throw new NoSuchMethodError();
        }
        if (!(view instanceof GmmHorizontalScrollView) || !(obj instanceof ScrollChangeListener)) {
            return false;
        }
        ((GmmHorizontalScrollView) view).scrollListener = (ScrollChangeListener) obj;
        return true;
    }

    /**
     * PropertyChecks.checkValue runs only after the view is known to be an IndicatorView. Other
     * views return false without any check of the value.
     */
    private static boolean bindIndicatorValue(Object obj, View view) {
        if (!(view instanceof IndicatorView)) {
            return false;
        }
        IndicatorView indicatorView = (IndicatorView) view;
        PropertyChecks.checkValue(obj, view);
        throw new NoSuchMethodError();
    }

    /**
     * Same guard pattern as the indicator value: the view must be a PanelView before
     * PropertyChecks.checkValue inspects the value.
     */
    private static boolean bindPanelExtraValue(Object obj, View view) {
        if (!(view instanceof PanelView)) {
            return false;
        }
        PanelView panelView = (PanelView) view;
        PropertyChecks.checkValue(obj, view);
        throw new NoSuchMethodError();
    }

    /**
     * Accepts a LoggingParams or null; the LoggingParams.NONE sentinel is stored as null, the same
     * as an explicit null. After the params are set, the view is handed to the tracker on every
     * call, so rebinding calls track again. unbindProperty undoes both steps.
     */
    private final boolean bindLoggingParams(Object obj, View view) {
        if (!(obj instanceof LoggingParams) && obj != null) {
            return false;
        }
        LoggingTags.setParams(view, obj == LoggingParams.NONE ? null : (LoggingParams) obj);
        this.viewTracker.track(view);
        return true;
    }

    /**
     * Expects a Pair whose first element is a LoggingParams or null and whose second is a
     * SerializableNumbered; any other shape returns false. LoggingTags.withExtension merges the
     * two, and the result goes through bindLoggingParams, so the view is tracked the same way. For
     * example, Pair(null, code) binds withExtension(null, code).
     */
    private final boolean bindLoggingParamsWithExtension(Object obj, View view) {
        if (obj instanceof Pair) {
            Pair pair = (Pair) obj;
            Object first = pair.first;
            Object second = pair.second;
            if ((first instanceof LoggingParams) || first == null) {
                if (second instanceof SerializableNumbered) {
                    return bindLoggingParams(
                            LoggingTags.withExtension((LoggingParams) first, (SerializableNumbered) second), view);
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Works for any view type: the view is recorded in the holder's public hostView field. Only
     * the value's type is checked, and null returns false.
     */
    private static boolean bindHostView(Object obj, View view) {
        if (obj instanceof HostViewHolder) {
            ((HostViewHolder) obj).hostView = view;
            return true;
        }
        return false;
    }

    /**
     * Only a Dimension is accepted, and it is converted with toPixelSize against the view's
     * context. InsetScrollView is tested before SizedView, so a view of both types takes the first
     * branch. Other views return false.
     */
    private static boolean bindScrollInset(Object obj, View view) {
        if (obj instanceof Dimension) {
            Dimension dimension = (Dimension) obj;
            dimension.toPixelSize(view.getContext());
            if (view instanceof InsetScrollView) {
                InsetScrollView insetScrollView = (InsetScrollView) view;
                throw new NoSuchMethodError();
            } else if (view instanceof SizedView) {
                SizedView sizedView = (SizedView) view;
                throw new NoSuchMethodError();
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Needs both a SizedView and a Dimension; if either does not match, it returns false.
     */
    private static boolean bindSize(Object obj, View view) {
        if ((view instanceof SizedView) && (obj instanceof Dimension)) {
            SizedView sizedView = (SizedView) view;
            ((Dimension) obj).toPixelSize(view.getContext());
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Always reports success, for any view. A non-null value is wrapped in a LongClickListener
     * with this binder and registered under ListenerKeys.DEFAULT_KEY in the view's
     * ClickDispatcher. Null removes the listener under that key, which is how unbindProperty
     * reuses this method.
     */
    private final boolean bindLongClick(Object obj, View view) {
        ClickDispatcher dispatcher = ClickDispatcher.of(view);
        if (obj != null) {
            dispatcher.setLongClickListener(ListenerKeys.DEFAULT_KEY, new LongClickListener(this, obj));
        } else {
            dispatcher.setLongClickListener(ListenerKeys.DEFAULT_KEY, (View.OnLongClickListener) null);
        }
        return true;
    }

    /**
     * Unboxes the Boolean and passes it to DividerViews as a primitive. Null or another type
     * returns false.
     */
    private static boolean bindViewOverlay(Object obj, View view) {
        if (obj instanceof Boolean) {
            DividerViews.setViewOverlay(view, ((Boolean) obj).booleanValue());
            return true;
        }
        return false;
    }

    /**
     * Same guard as bindViewOverlay, but the boxed Boolean is passed on unchanged to
     * DividerViews.setViewOverlayState.
     */
    private static boolean bindViewOverlayState(Object obj, View view) {
        if (obj instanceof Boolean) {
            DividerViews.setViewOverlayState(view, (Boolean) obj);
            return true;
        }
        return false;
    }

    /**
     * For a ScalableView, a value that is not a Number, including null, still returns true as a
     * no-op. Only views that are not ScalableView give false.
     */
    private static boolean bindScale(Object obj, View view) {
        if (view instanceof ScalableView) {
            if (obj instanceof Number) {
                ScalableView scalableView = (ScalableView) view;
                ((Number) obj).floatValue();
                throw new NoSuchMethodError();
            }
            return true;
        }
        return false;
    }

    /**
     * Needs a ConstrainedTextView and a PlaceholderDescriptor. It is reached only from the
     * ViewAttribute key with ordinal 0.
     */
    private static boolean bindTextWrap(Object obj, View view) {
        if ((view instanceof ConstrainedTextView) && (obj instanceof PlaceholderDescriptor)) {
            PlaceholderDescriptor descriptor = (PlaceholderDescriptor) obj;
            ConstrainedTextView constrainedTextView = (ConstrainedTextView) view;
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Needs a BitmapCachedLayout and an Integer. BitmapCachedLayout.prepareMask is a static call,
     * so it receives nothing from this view or value.
     */
    private static boolean bindCacheMask(Object obj, View view) {
        if ((view instanceof BitmapCachedLayout) && (obj instanceof Integer)) {
            BitmapCachedLayout bitmapCachedLayout = (BitmapCachedLayout) view;
            int intValue = ((Integer) obj).intValue();
            BitmapCachedLayout.prepareMask();
            return true;
        }
        return false;
    }

    /**
     * PropertyChecks.checkOptionalValue validates the value, which may be absent, before the
     * static releaseMask call. Any other view returns false.
     */
    private static boolean bindCacheRelease(Object obj, View view) {
        if (view instanceof BitmapCachedLayout) {
            PropertyChecks.checkOptionalValue(obj, view);
            BitmapCachedLayout.releaseMask();
            return true;
        }
        return false;
    }

    /**
     * Same guard pattern as the panel extra value: PanelView only, then PropertyChecks.checkValue.
     */
    private static boolean bindPanelValue(Object obj, View view) {
        if (!(view instanceof PanelView)) {
            return false;
        }
        PanelView panelView = (PanelView) view;
        PropertyChecks.checkValue(obj, view);
        throw new NoSuchMethodError();
    }

    /**
     * A non-null value must be a Long, because another Number such as an Integer throws on the
     * cast. Null is allowed and gives a null number.
     */
    private static boolean bindIndicatorTime(Object obj, View view) {
        Number number;
        if (view instanceof IndicatorView) {
            IndicatorView indicatorView = (IndicatorView) view;
            if (obj != null) {
                number = (Long) obj;
            } else {
                number = null;
            }
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Needs a RecyclerView, a Boolean and an attached CarouselLayoutManager; the flag is unboxed
     * into setReverseLayout. A missing or different layout manager returns false.
     */
    private static boolean bindReverseLayout(Object obj, View view) {
        if (view instanceof RecyclerView && obj instanceof Boolean) {
            RecyclerView.LayoutManager layoutManager = ((RecyclerView) view).getLayoutManager();
            if (!(layoutManager instanceof CarouselLayoutManager)) {
                return false;
            }
            ((CarouselLayoutManager) layoutManager).setReverseLayout(((Boolean) obj).booleanValue());
            return true;
        }
        return false;
    }

    /**
     * Null is a handled no-op. A non-null value must be an Integer, which is unboxed into
     * setCollapsedLineCount.
     */
    private static boolean bindCollapsedLineCount(Object obj, View view) {
        if (view instanceof ExpandableTextView) {
            if (obj != null) {
                ((ExpandableTextView) view).setCollapsedLineCount(((Integer) obj).intValue());
            }
            return true;
        }
        return false;
    }

    /**
     * IconTintView is tested before IconTintLayout, so a view of both types takes the first
     * branch. Values that are not an IntTriple, and other views, return false.
     */
    private static boolean bindIntTriple(Object obj, View view) {
        if (obj instanceof IntTriple) {
            if (view instanceof IconTintView) {
                IntTriple intTriple = (IntTriple) obj;
                IconTintView iconTintView = (IconTintView) view;
                throw new NoSuchMethodError();
            }
            if (view instanceof IconTintLayout) {
                IntTriple intTriple = (IntTriple) obj;
                IconTintLayout iconTintLayout = (IconTintLayout) view;
                throw new NoSuchMethodError();
            }
        }
        return false;
    }

    /**
     * Uses Dimension.toPixels, a different conversion from the toPixelOffset used by
     * bindMinTextSize and the toPixelSize used for margins. Null is a handled no-op.
     */
    private static boolean bindDesiredTextSize(Object obj, View view) {
        if (view instanceof SqueezedLabelView) {
            if (obj != null) {
                ((SqueezedLabelView) view).setDesiredTextSize(((Dimension) obj).toPixels(view.getContext()));
            }
            return true;
        }
        return false;
    }

    /**
     * EllipsizedList is checked before BaseViewGroup, so a view of both types gets
     * setEllipsisViewId. A value that is not an Integer returns false for either view.
     */
    private static boolean bindEllipsisViewId(Object obj, View view) {
        if ((view instanceof EllipsizedList) && (obj instanceof Integer)) {
            ((EllipsizedList) view).setEllipsisViewId(((Integer) obj).intValue());
            return true;
        } else if (!(view instanceof BaseViewGroup) || !(obj instanceof Integer)) {
            return false;
        } else {
            BaseViewGroup baseViewGroup = (BaseViewGroup) view;
            Integer value = (Integer) obj;
            throw new NoSuchMethodError();
        }
    }

    /**
     * Null is a handled no-op for a CollapsibleList. A non-null value must be a Boolean or the
     * cast throws.
     */
    private static boolean bindListFlag(Object obj, View view) {
        if (view instanceof CollapsibleList) {
            if (obj != null) {
                CollapsibleList collapsibleList = (CollapsibleList) view;
                ((Boolean) obj).booleanValue();
                throw new NoSuchMethodError();
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike most helpers here, null returns false instead of being a no-op. The Boolean is
     * applied at once, with a null second argument to setExpanded.
     */
    private static boolean bindExpanded(Object obj, View view) {
        if (!(view instanceof ExpandableTextView) || obj == null) {
            return false;
        }
        ((ExpandableTextView) view).setExpanded((Boolean) obj, null);
        return true;
    }

    /**
     * Where bindExpanded sets the state immediately, this method queues an ExpandAction wrapping
     * the Boolean on the view. Null returns false.
     */
    private static boolean bindInitialExpansion(Object obj, View view) {
        if (!(view instanceof ExpandableTextView) || obj == null) {
            return false;
        }
        Boolean bool = (Boolean) obj;
        ((ExpandableTextView) view).queueAction(new ExpandAction(bool));
        return true;
    }

    /**
     * Accepts a StubTextView with a CharSequence or null; any other value type returns false.
     */
    private static boolean bindStubText(Object obj, View view) {
        if (!(view instanceof StubTextView) || (!(obj instanceof CharSequence) && obj != null)) {
            return false;
        }
        StubTextView stubTextView = (StubTextView) view;
        CharSequence charSequence = (CharSequence) obj;
        throw new NoSuchMethodError();
    }

    /**
     * Needs a StubTextView and a Boolean; null returns false.
     */
    private static boolean bindStubFlag(Object obj, View view) {
        if ((view instanceof StubTextView) && (obj instanceof Boolean)) {
            StubTextView stubTextView = (StubTextView) view;
            ((Boolean) obj).booleanValue();
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Same guard as bindStubText: a StubTextView with a CharSequence or null.
     */
    private static boolean bindStubSecondaryText(Object obj, View view) {
        if ((view instanceof StubTextView) && (obj instanceof CharSequence || obj == null)) {
            StubTextView stubTextView = (StubTextView) view;
            CharSequence charSequence = (CharSequence) obj;
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Null is passed through to setShortText instead of being skipped, so
     * ShortVersionEllipsizingTextView decides what a null short text means.
     */
    private static boolean bindShortText(Object obj, View view) {
        if ((view instanceof ShortVersionEllipsizingTextView) && (obj instanceof CharSequence || obj == null)) {
            ((ShortVersionEllipsizingTextView) view).setShortText((CharSequence) obj);
            return true;
        }
        return false;
    }

    /**
     * Needs a ToggleIndicatorView and a Boolean; a plain IndicatorView does not match.
     */
    private static boolean bindIndicatorToggle(Object obj, View view) {
        if ((view instanceof ToggleIndicatorView) && (obj instanceof Boolean)) {
            ToggleIndicatorView toggleIndicatorView = (ToggleIndicatorView) view;
            Boolean bool = (Boolean) obj;
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Converts the Dimension with toPixelSize before handing it to the list. Null is a handled
     * no-op.
     */
    private static boolean bindMarginBetweenItems(Object obj, View view) {
        if (view instanceof EllipsizedList) {
            if (obj != null) {
                ((EllipsizedList) view).setMarginBetweenItems(((Dimension) obj).toPixelSize(view.getContext()));
            }
            return true;
        }
        return false;
    }

    /**
     * Always returns true, for any view and value. An Integer is used as the tag key and the tag
     * is set to Boolean.TRUE, so the Integer must be a resource id, because View.setTag(int,
     * Object) rejects other keys. A null or non-Integer value is accepted without change.
     */
    private static boolean bindTagFlag(Object obj, View view) {
        if (obj instanceof Integer) {
            view.setTag(((Integer) obj).intValue(), Boolean.TRUE);
        }
        return true;
    }

    /**
     * Needs a StyledTextView and an Integer; null returns false.
     */
    private static boolean bindStyledTextPrimary(Object obj, View view) {
        if ((view instanceof StyledTextView) && (obj instanceof Integer)) {
            StyledTextView styledTextView = (StyledTextView) view;
            Integer num = (Integer) obj;
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * For a MeasureLinearLayout, null is a handled no-op. A non-null value must be an Integer or
     * the cast throws.
     */
    private static boolean bindMeasurePrimary(Object obj, View view) {
        if (view instanceof MeasureLinearLayout) {
            if (obj != null) {
                MeasureLinearLayout measureLinearLayout = (MeasureLinearLayout) view;
                ((Integer) obj).intValue();
                throw new NoSuchMethodError();
            }
            return true;
        }
        return false;
    }

    /**
     * Same rules as bindMeasurePrimary, reached through ordinal 61 instead of 60.
     */
    private static boolean bindMeasureSecondary(Object obj, View view) {
        if (view instanceof MeasureLinearLayout) {
            if (obj != null) {
                MeasureLinearLayout measureLinearLayout = (MeasureLinearLayout) view;
                ((Integer) obj).intValue();
                throw new NoSuchMethodError();
            }
            return true;
        }
        return false;
    }

    /**
     * Same guard as bindStyledTextPrimary, reached through ordinal 62 instead of 59.
     */
    private static boolean bindStyledTextSecondary(Object obj, View view) {
        if ((view instanceof StyledTextView) && (obj instanceof Integer)) {
            StyledTextView styledTextView = (StyledTextView) view;
            ((Integer) obj).intValue();
            throw new NoSuchMethodError();
        }
        return false;
    }

    /**
     * Dispatches first on the key's class, then on its enum ordinal. Each ordinal with a helper
     * returns that helper's result, and unknown classes or ordinals return false. The nested ifs
     * and switches form one lookup: ordinal 33, for example, passes every if test, matches no case
     * in the first two switches and reaches bindEllipsisViewId in the third.
     */
    @Override // com.google.android.libraries.navigation.internal.binding2.BindingDefaults
    public final boolean bindProperty(BindingKey bindingKey, Object obj, ViewBinding<?> viewBinding) {
        View view = viewBinding.view;
        // The ViewProperty if chain tests the ordinals 24, 25, 28, 29, 40, 41, 77, 78, 91, 92, 94
        // and 95. When a "!= N" test fails, its block is skipped and the helper written after the
        // block is returned; ordinal 25, for example, lands on bindCollapsedLineCount.
        if (bindingKey instanceof ViewProperty) {
            int ordinal = ((ViewProperty) bindingKey).ordinal();
            if (ordinal == 24) {
                return bindReverseLayout(obj, view);
            }
            if (ordinal != 25) {
                if (ordinal != 28) {
                    if (ordinal != 29) {
                        if (ordinal != 40) {
                            if (ordinal != 41) {
                                if (ordinal != 77) {
                                    if (ordinal != 78) {
                                        if (ordinal != 91) {
                                            if (ordinal != 92) {
                                                if (ordinal != 94) {
                                                    if (ordinal != 95) {
                                                        switch (ordinal) {
                                                            case 5:
                                                                return bindInitialExpansion(obj, view);
                                                            case 11:
                                                                return bindScale(obj, view);
                                                            case 48:
                                                                return bindMarginBetweenItems(obj, view);
                                                            case 50:
                                                                return bindStubText(obj, view);
                                                            case 52:
                                                                return bindHostView(obj, view);
                                                            case 58:
                                                                return bindTagFlag(obj, view);
                                                            case 59:
                                                                return bindStyledTextPrimary(obj, view);
                                                            case 60:
                                                                return bindMeasurePrimary(obj, view);
                                                            case 61:
                                                                return bindMeasureSecondary(obj, view);
                                                            case 62:
                                                                return bindStyledTextSecondary(obj, view);
                                                            case 63:
                                                                return bindMinScaleX(obj, view);
                                                            case 64:
                                                                return bindMinTextSize(obj, view);
                                                            case 65:
                                                                // The bound value is ignored. scaleX is set from
                                                                // ScreenUtil.booleanToSign applied to the
                                                                // large-screen check of the current configuration,
                                                                // and the key always counts as handled.
                                                                view.setScaleX(ScreenUtil.booleanToSign(ScreenUtil.isLargeScreen(view.getContext().getResources().getConfiguration())));
                                                                return true;
                                                            case 75:
                                                                // The tracked listener is registered in the
                                                                // ClickDispatcher first, and then the view's own
                                                                // OnClickListener is replaced by a
                                                                // DelayedClickListener for this binder. The helper's
                                                                // result is discarded, so this key always reports
                                                                // true.
                                                                bindClickListener(obj, view, viewBinding);
                                                                view.setOnClickListener(new DelayedClickListener(this));
                                                                return true;
                                                            case 80:
                                                                return bindViewOverlay(obj, view);
                                                            case 100:
                                                                return bindIndicatorValue(obj, view);
                                                            // An ordinal missing from the first switch goes
                                                            // through up to three more switches in turn. An
                                                            // ordinal none of them names ends at the return
                                                            // false after the switches.
                                                            default:
                                                                switch (ordinal) {
                                                                    case 14:
                                                                        return bindCacheMask(obj, view);
                                                                    case 15:
                                                                        return bindCacheRelease(obj, view);
                                                                    case 16:
                                                                        return bindPanelValue(obj, view);
                                                                    default:
                                                                        switch (ordinal) {
                                                                            case 32:
                                                                                return bindIndicatorTime(obj, view);
                                                                            case 33:
                                                                                return bindEllipsisViewId(obj, view);
                                                                            case 34:
                                                                                return bindListFlag(obj, view);
                                                                            case 35:
                                                                                return bindStubSecondaryText(obj, view);
                                                                            case 36:
                                                                                return bindExpanded(obj, view);
                                                                            case 37:
                                                                                return bindLimitProvider(obj, view);
                                                                            default:
                                                                                switch (ordinal) {
                                                                                    case 102:
                                                                                        return bindPanelExtraValue(obj, view);
                                                                                    case 103:
                                                                                        // Null undoes a previous bind: the shared listener
                                                                                        // is removed, the tag on the binding is cleared, and
                                                                                        // the translation is reset to 0.
                                                                                        if (obj == null) {
                                                                                            view.removeOnLayoutChangeListener(TRANSLATION_Y_LISTENER);
                                                                                            viewBinding.setProperty(TRANSLATION_Y_TAG, (Number) null);
                                                                                            view.setTranslationY(0.0f);
                                                                                        } else if (obj instanceof Number) {
                                                                                            Number number = (Number) obj;
                                                                                            // The shared listener is attached before the tag is
                                                                                            // written, then invoked once by hand with all-zero
                                                                                            // bounds, so the value takes effect without waiting
                                                                                            // for the next layout pass.
                                                                                            view.addOnLayoutChangeListener(TRANSLATION_Y_LISTENER);
                                                                                            viewBinding.setProperty(TRANSLATION_Y_TAG, number);
                                                                                            TRANSLATION_Y_LISTENER.onLayoutChange(view, 0, 0, 0, 0, 0, 0, 0, 0);
                                                                                        } else {
                                                                                            // A value that is neither null nor a Number leaves
                                                                                            // the view untouched and reports false.
                                                                                            return false;
                                                                                        }
                                                                                        return true;
                                                                                    case 104:
                                                                                        return bindLoggingParams(obj, view);
                                                                                    case 105:
                                                                                        return bindLoggingParamsWithExtension(obj, view);
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                        // Reached only when no case in the nested switches
                                                        // matched the ordinal.
                                                        return false;
                                                    }
                                                    return bindStubFlag(obj, view);
                                                }
                                                return bindShortText(obj, view);
                                            }
                                            return bindScrollListener(obj, view);
                                        }
                                        return bindPanelState(obj, view);
                                    }
                                    return bindOriginalText(obj, view);
                                }
                                return bindIndicatorState(obj, view);
                            }
                            return bindIndicatorToggle(obj, view);
                        }
                        return bindViewOverlayState(obj, view);
                    }
                    return bindDesiredTextSize(obj, view);
                }
                return bindIntTriple(obj, view);
            }
            return bindCollapsedLineCount(obj, view);
        } else if (bindingKey instanceof CommonProperty) {
            int ordinal2 = ((CommonProperty) bindingKey).ordinal();
            if (ordinal2 == 115) {
                return bindScrollInset(obj, view);
            }
            if (ordinal2 == 119) {
                return bindSize(obj, view);
            }
            if (ordinal2 == 146) {
                return bindLongClick(obj, view);
            }
            if (ordinal2 != 159) {
                return false;
            }
            return bindOrientation(obj, view);
        } else if (bindingKey instanceof ViewAttribute) {
            int ordinal3 = ((ViewAttribute) bindingKey).ordinal();
            if (ordinal3 != 0) {
                if (ordinal3 != 21) {
                    return false;
                }
                return bindOrientation(obj, view);
            }
            return bindTextWrap(obj, view);
        } else {
            return false;
        }
    }

    /**
     * Registers a TrackedClickListener, carrying this binder, the view, the value and the binding,
     * under ListenerKeys.DEFAULT_KEY; null removes that entry instead. Always returns true, and
     * the ordinal-75 case, its only caller, ignores the result.
     */
    @Deprecated
    private final boolean bindClickListener(Object obj, View view, ViewBinding<?> viewBinding) {
        ClickDispatcher dispatcher = ClickDispatcher.of(view);
        if (obj != null) {
            dispatcher.setClickListener(ListenerKeys.DEFAULT_KEY, new TrackedClickListener(this, view, obj, viewBinding));
        } else {
            dispatcher.setClickListener(ListenerKeys.DEFAULT_KEY, (View.OnClickListener) null);
        }
        return true;
    }

    /**
     * Undoes only two kinds of binding: CommonProperty 146 clears the long-click listener, and
     * ViewProperty 104 or 105 removes logging. Every other key returns false, telling the caller
     * it was not handled here.
     */
    @Override // com.google.android.libraries.navigation.internal.binding2.BindingDefaults
    public final boolean unbindProperty(BindingKey bindingKey, ViewBinding<?> viewBinding) {
        View view = viewBinding.view;
        if (bindingKey instanceof CommonProperty) {
            if (((CommonProperty) bindingKey).ordinal() == 146) {
                return bindLongClick((Object) null, view);
            }
            return false;
        } else if (bindingKey instanceof ViewProperty) {
            int ordinal = ((ViewProperty) bindingKey).ordinal();
            if (ordinal != 104 && ordinal != 105) {
                return false;
            }
            // The view is untracked before its params are cleared, the reverse of the order in
            // bindLoggingParams. Both logging keys share this path because the extension form also
            // stores its result through LoggingTags.setParams.
            this.viewTracker.untrack(view);
            LoggingTags.setParams(view, (LoggingParams) null);
            return true;
        } else {
            return false;
        }
    }
}
