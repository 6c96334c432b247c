/*
 * Builds the binding tree for a card that shows one RouteStep. The root is a relative layout whose
 * background, logging params, click handling and clickability come from the step. It holds a start
 * icon and a row that contains a column (title, subtitle and detail list) plus an optional image
 * button. createLayoutSpec assembles the tree from this package's singleton getters, and each
 * getter reads one RouteStep property when a model is bound. populateItems supplies the step's
 * details as child items laid out by InfoLayout. The compact flag chooses between fixed dp
 * paddings and MarkerBounds paddings, and showScreenshot decides whether the image button is
 * included.
 */
package com.google.android.libraries.navigation.internal.streetview;

import android.content.Context;
import android.widget.ImageView;

import com.google.android.apps.gmm.base.views.webimageview.WebImageView;
import com.google.android.apps.gmm.streetview.R;
import com.google.android.libraries.navigation.internal.backgrounds.Backgrounds;
import com.google.android.libraries.navigation.internal.binding2.Attribute;
import com.google.android.libraries.navigation.internal.binding2.BindingFactories;
import com.google.android.libraries.navigation.internal.binding2.Bindings;
import com.google.android.libraries.navigation.internal.binding2.LayoutRule;
import com.google.android.libraries.navigation.internal.binding2.StubView;
import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.binding2.VmFunctions;
import com.google.android.libraries.navigation.internal.boundstate.ClickHandlers;
import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.drawables2.Dp;
import com.google.android.libraries.navigation.internal.drawables2.ResourceRef;
import com.google.android.libraries.navigation.internal.elementcodes.ElementCodes;
import com.google.android.libraries.navigation.internal.drawables.MarkerBounds;
import com.google.android.libraries.navigation.internal.viewfactory.ViewProperty;
import com.google.android.libraries.navigation.internal.property.Binding;
import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.factories3.RequestFactories;
import com.google.android.libraries.navigation.internal.routestyle.RouteStyle;
import com.google.android.libraries.navigation.internal.textoptions.TextOptions;

public class StreetViewCardLayout extends ViewBinder {
    /**
     * Width of the image button frame when the screenshot is shown.
     */
    private static final Dimension LARGE_SIZE = Dp.dp(88.0d);
    /**
     * Height of that frame, so the pair gives an 88 by 52 dp image area.
     */
    private static final Dimension SMALL_SIZE = Dp.dp(52.0d);
    /**
     * Start margin of the 24dp step icon inside its padded frame.
     */
    public static final Dimension ICON_MARGIN = Dp.dp(8.0d);

    /**
     * Default spec: not compact, screenshot shown, and placement ElementCodes.STREET_VIEW_CARD for
     * the root's logging params. The remaining two flags are false.
     */
    @Override
    public ViewBinding<com.google.android.libraries.navigation.internal.di.RouteStep> createLayoutSpec() {
        return createLayoutSpec(false, true, false, false, ElementCodes.STREET_VIEW_CARD);
    }

    /**
     * Builds the tree into fixed-size arrays, filling each index once before the array is passed
     * on. If an array is enlarged without filling the new slot, that slot stays null by Java's
     * array default.
     */
    public final ViewBinding<com.google.android.libraries.navigation.internal.di.RouteStep> createLayoutSpec(boolean compact, boolean showScreenshot, boolean showArrows, boolean showContent, SerializableNumbered placement) {
        Binding actionButton;
        StreetViewCardLayout streetViewCardLayout = this;
        Binding[] items = new Binding[8];
        // Root is -1 (MATCH_PARENT) wide and -2 (WRAP_CONTENT) tall, so the card spans its parent
        // and grows with its text.
        items[0] = Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, -1);
        items[1] = Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, -2);
        items[2] = Bindings.createValueBinding(Attribute.BACKGROUND, Backgrounds.cardBackground());
        // A new RouteStyleGetter is made on each call because it carries this call's placement.
        // applyFilter below reads a step's route style for a given placement.
        items[3] = Bindings.createValueBinding(ViewProperty.UE3_PARAMS, new RouteStyleGetter(placement));
        // Clicking the card goes through the step's bound state via BoundStateGetter, while
        // ClickableGetter decides per step whether the root accepts clicks.
        items[4] = Bindings.createValueBinding(Attribute.ON_CLICK, ClickHandlers.fromBoundState(BoundStateGetter.INSTANCE));
        items[5] = Bindings.createValueBinding(Attribute.CLICKABLE, ClickableGetter.INSTANCE);
        // Frame holding the step icon, with a start padding of a fixed 16dp when compact and
        // MarkerBounds.defaultBounds() otherwise. Example when compact: 16dp padding plus the 8dp
        // margin plus the 24dp icon puts the icon's end 48dp from the card's start.
        Binding[] objArr = new Binding[5];
        objArr[0] = BindingFactories.relativeLayoutRules(LayoutRule.create(15, null));
        objArr[1] = Bindings.createValueBinding(Attribute.PADDING_START, compact ? Dp.dp(16.0d) : MarkerBounds.defaultBounds());
        objArr[2] = Bindings.createValueBinding(Attribute.PADDING_TOP, Dp.dp(16.0d));
        objArr[3] = Bindings.createValueBinding(Attribute.PADDING_BOTTOM, Dp.dp(16.0d));
        Binding[] objArr2 = new Binding[4];
        objArr2[0] = Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, Dp.dp(24.0d));
        objArr2[1] = Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, Dp.dp(24.0d));
        objArr2[2] = Bindings.createValueBinding(Attribute.LAYOUT_MARGIN_START, ICON_MARGIN);
        objArr2[3] = Bindings.createValueBinding(Attribute.SRC, IconGetter.INSTANCE);
        objArr[4] = BindingFactories.imageView(objArr2);
        items[6] = BindingFactories.frameLayout(objArr);
        // Main row drawn over the card. When compact, its 72dp start padding clears that 48dp icon
        // area with 24dp to spare; otherwise it uses MarkerBounds.expandedBounds(). Its end
        // padding matches the icon frame's start padding (16dp or defaultBounds()).
        Binding[] bindingArr = new Binding[12];
        bindingArr[0] = BindingFactories.relativeLayoutRules(LayoutRule.create(15, null));
        bindingArr[1] = Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, -1);
        bindingArr[2] = Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, -2);
        bindingArr[3] = Bindings.createValueBinding(Attribute.PADDING_TOP, Dp.dp(18.0d));
        bindingArr[4] = Bindings.createValueBinding(Attribute.PADDING_BOTTOM, Dp.dp(18.0d));
        bindingArr[5] = Bindings.createValueBinding(Attribute.PADDING_START, compact ? Dp.dp(72.0d) : MarkerBounds.expandedBounds());
        bindingArr[6] = Bindings.createValueBinding(Attribute.PADDING_END, compact ? Dp.dp(16.0d) : MarkerBounds.defaultBounds());
        // Orientation 0 lays the row out horizontally: the text column first, then the optional
        // image button.
        bindingArr[7] = Bindings.createValueBinding(Attribute.ORIENTATION, 0);
        bindingArr[8] = Bindings.createValueBinding(Attribute.GRAVITY, 16);
        // Weight 1 lets the text column take the row's leftover width, which pushes the image
        // button to the end. Orientation 1 stacks the title, subtitle and detail list vertically.
        Binding[] objArr3 = new Binding[7];
        objArr3[0] = Bindings.createValueBinding(Attribute.LAYOUT_WEIGHT, Float.valueOf(1.0f));
        objArr3[1] = Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, -2);
        objArr3[2] = Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, -2);
        objArr3[3] = Bindings.createValueBinding(Attribute.ORIENTATION, 1);
        Binding[] objArr4 = new Binding[7];
        objArr4[0] = Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, -2);
        objArr4[1] = Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, -2);
        // The title's request factory depends on the step: createCachedSync() when
        // useAlternateTitleStyle() is true, and createCachedFetch() otherwise.
        objArr4[2] = Bindings.ifThenElseProperty(AlternateTitleStyleGetter.INSTANCE, RequestFactories.createCachedSync(), RequestFactories.createCachedFetch());
        objArr4[3] = TextOptions.create(false);
        objArr4[4] = Bindings.createValueBinding(Attribute.TEXT, TitleGetter.INSTANCE);
        // Accessibility reads getTitleContentDescription() rather than the visible title text.
        objArr4[5] = Bindings.createValueBinding(Attribute.CONTENT_DESCRIPTION, TitleContentDescriptionGetter.INSTANCE);
        objArr4[6] = Bindings.createValueBinding(Attribute.TEXT_ALIGNMENT, 5);
        objArr3[4] = BindingFactories.textView(objArr4);
        Binding[] objArr5 = new Binding[6];
        objArr5[0] = Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, -2);
        objArr5[1] = Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, -2);
        // The subtitle uses an uncached fetch request, unlike the cached title.
        objArr5[2] = RequestFactories.createUncachedFetch();
        objArr5[3] = Bindings.createValueBinding(Attribute.TEXT, SubtitleGetter.INSTANCE);
        objArr5[4] = Bindings.createValueBinding(Attribute.TEXT_ALIGNMENT, 5);
        // Nested linear layout binding whose value comes from SubtitleBindingGetter, which reads
        // the same getSubtitle() as the subtitle text.
        objArr5[5] = BindingFactories.linearLayout(Bindings.createValueBinding(SubtitleBindingGetter.INSTANCE));
        objArr3[5] = BindingFactories.textView(objArr5);
        // Detail list: vertical, wrapping its height, with its list adapter from createBinding(0).
        objArr3[6] = BindingFactories.linearLayout(Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, -2), Bindings.createValueBinding(Attribute.ORIENTATION, 1), Bindings.createValueBinding(Attribute.LIST_ADAPTER, streetViewCardLayout.createBinding(0)));
        bindingArr[9] = BindingFactories.linearLayout(objArr3);
        bindingArr[10] = Binding.NONE;
        // With showScreenshot set, the image button is added and sized 88dp by 52dp; otherwise its
        // slot holds Binding.NONE. Even when added, the button's visibility still depends on
        // hasImage() for each step.
        if (showScreenshot) {
            ViewBinding<com.google.android.libraries.navigation.internal.di.RouteStep> createActionButton = createActionButton(HasImageGetter.INSTANCE, 0, 8);
            Binding[] bindingArr2 = new Binding[2];
            bindingArr2[0] = Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, LARGE_SIZE);
            bindingArr2[1] = Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, SMALL_SIZE);
            actionButton = createActionButton.withBindings(bindingArr2);
        } else {
            actionButton = Binding.NONE;
        }
        bindingArr[11] = actionButton;
        items[7] = BindingFactories.linearLayout(bindingArr);
        return BindingFactories.relativeLayout(items);
    }

    /**
     * Builds a frame that shows only while showButton returns true for the bound step. It holds
     * the step's web image and an arrow drawable added after it. The caller sets the frame's size
     * through withBindings.
     */
    private static <T extends com.google.android.libraries.navigation.internal.di.RouteStep> ViewBinding<T> createActionButton(ValueFunction<T, Boolean> showButton, int showScreenshot, int showArrows) {
        Binding[] objArr = new Binding[3];
        objArr[0] = StubView.visibleWhen(showButton);
        Binding[] objArr2 = new Binding[9];
        // Falls back to the generic Street View label when the step has no accessibility text.
        objArr2[0] = Bindings.createValueBinding(Attribute.CONTENT_DESCRIPTION, VmFunctions.function((routeStep, context) -> {
            if (routeStep.getAccessibilityText() == null) {
                return context.getString(R.string.STREET_VIEW);
            }
            return routeStep.getAccessibilityText();
        }));
        // The image fills the frame (-1 by -1) minus its 8dp start margin. FIT_XY stretches it to
        // that box without keeping its aspect ratio.
        objArr2[1] = Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, -1);
        objArr2[2] = Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, -1);
        objArr2[3] = Bindings.createValueBinding(Attribute.LAYOUT_MARGIN_TOP, Dp.dp(0.0d));
        objArr2[4] = Bindings.createValueBinding(Attribute.LAYOUT_MARGIN_START, Dp.dp(8.0d));
        objArr2[5] = Bindings.createValueBinding(Attribute.SCALE_TYPE, ImageView.ScaleType.FIT_XY);
        // The image logs with its own params and handles its own clicks through the step's image
        // click action, separately from the card root's click.
        objArr2[6] = Bindings.createValueBinding(ViewProperty.UE3_PARAMS, ImageLoggingParamsGetter.INSTANCE);
        objArr2[7] = Bindings.createValueBinding(Attribute.ON_CLICK, BindingFactories.clickListener(ImageClickGetter.INSTANCE));
        objArr2[8] = WebImageView.createBinding(ImageGetter.INSTANCE);
        objArr[1] = WebImageView.createOptions(objArr2);
        Binding[] objArr3 = new Binding[5];
        // The arrow wraps its content with a 5dp start margin. As the later child of the frame, it
        // is drawn over the image.
        objArr3[0] = Bindings.createValueBinding(Attribute.LAYOUT_GRAVITY, 80);
        objArr3[1] = Bindings.createValueBinding(Attribute.LAYOUT_WIDTH, -2);
        objArr3[2] = Bindings.createValueBinding(Attribute.LAYOUT_HEIGHT, -2);
        objArr3[3] = Bindings.createValueBinding(Attribute.LAYOUT_MARGIN_START, Dp.dp(5.0d));
        objArr3[4] = Bindings.createValueBinding(Attribute.SRC, ResourceRef.getDrawable(R.drawable.ic_sv_arrow));
        objArr[2] = BindingFactories.imageView(objArr3);
        return BindingFactories.frameLayout(objArr);
    }

    /**
     * Adds the step's getDetails() to the builder, laid out with a new InfoLayout binder.
     */
    private static void addChildItem(com.google.android.libraries.navigation.internal.di.RouteStep item, ViewBinder.Builder builder) {
        builder.addItems(new InfoLayout(), item.getDetails());
    }

    /**
     * Ignores the index and the context. It casts the model to RouteStep, so any other model type
     * throws ClassCastException.
     */
    @Override
    protected final void populateItems(int i, ViewModel2 viewModel2, Context context, ViewBinder.Builder builder) {
        addChildItem((com.google.android.libraries.navigation.internal.di.RouteStep) viewModel2, builder);
    }

    /**
     * Static helper with no state of its own; it returns the step's route style for the given
     * placement code.
     */
    static final RouteStyle applyFilter(SerializableNumbered serializableNumbered, com.google.android.libraries.navigation.internal.di.RouteStep routeStep) {
        return routeStep.getRouteStyle(serializableNumbered);
    }
}
