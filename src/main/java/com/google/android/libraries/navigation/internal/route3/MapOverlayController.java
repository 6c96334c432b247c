/*
 * Manages the navigation views drawn over the map inside one RelativeLayout: header and bottom
 * bars, an incident card in the footer container, a route-details card in the overlay container,
 * and custom controls placed in anchor slots. A shared LayoutConfig holds padding and visibility
 * flags, and each change is pushed to the bound views with ViewBinder2.notifyChanged. Calls must
 * follow an order: create(), then inflateViews() to find the anchor views and top slot, then
 * setLayoutConfig() before any method that reads layoutConfig, topSlot, topView or the containers.
 * computeVisibleRect turns camera size, padding and the shown bars into the map area left
 * uncovered.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.apps.gmm.map.ui.CompassButtonView;
import com.google.android.apps.gmm.renderer.CameraState;
import com.google.android.libraries.navigation.CustomControlPosition;
import com.google.android.libraries.navigation.internal.binding2.AnchorRef;
import com.google.android.libraries.navigation.internal.binding2.Binder2;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder2;
import com.google.android.libraries.navigation.internal.binding2.ViewHolder;
import com.google.android.libraries.navigation.internal.binding2.ViewHolderFactory;
import com.google.android.libraries.navigation.internal.binding2.ViewLock;
import com.google.android.libraries.navigation.internal.binding2.ViewPool;
import com.google.android.libraries.navigation.internal.binding2.anchors;
import com.google.android.libraries.navigation.internal.display.DisplayOverlay;
import com.google.android.libraries.navigation.internal.uh.PropertyBindingProvider;
import com.google.android.libraries.navigation.internal.incidentcard.IncidentCardModel;
import com.google.android.libraries.navigation.internal.incidentcardimpl.PromptFactory;
import com.google.android.libraries.navigation.internal.incidents2.Incident;
import com.google.android.libraries.navigation.internal.infocard.InfoCardLayout;
import com.google.android.libraries.navigation.internal.util.NavigationLog;
import com.google.android.libraries.navigation.internal.mapview2.MapFragmentController;
import com.google.android.libraries.navigation.internal.mapstyle.provider.MapStyleProvider;
import com.google.android.libraries.navigation.internal.drawables.MotionInterpolators;
import com.google.android.libraries.navigation.internal.layoutspec.PlaceCardLayout;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.res.Dimens;
import com.google.android.libraries.navigation.internal.jr.RouteDetails;
import com.google.android.libraries.navigation.internal.serviceconfig.ServiceConfig;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.qf.ViewUtils;

/**
 * Controller responsible for the information displayed on
 * top of the Google Map by the Navigation API.
 *
 * <p>The Overlay includes the :
 * <ul>
 * <li>header
 * <li>footer
 * <li>Info Cards
 * <li>Place Cards
 * </ul>
 *
 */
public class MapOverlayController implements DisplayOverlay {
	private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/xd/ae");
	private final MapFragmentController mapState;
	/**
	 * Holder of the incident card bound into footerContainer; null when no incident is shown.
	 */
	private ViewHolder<IncidentCardModel> markerSlot;
	private ViewHolder<OverlayViewModel> topSlot;
	/**
	 * Incident currently shown; showIncident compares against its id to skip repeats.
	 */
	public Incident currentItem;
	/**
	 * Set by enableOverlay and disableOverlay and read only by isOverlayEnabled.
	 */
	private boolean active;
	private  ViewGroup footerContainer;
	private CompassButtonView compassButton;
	private final Context context;
	/**
	 * Supplies view holder factories and anchor lookups; create() passes a
	 * PropertyBindingProvider.
	 */
	public final Binder2 viewProvider;
	private final RelativeLayout rootLayout;
	private View topView;
	/**
	 * Builds incident card models; it must be assigned before an incident is shown, because
	 * createIncidentCard calls it.
	 */
	public PromptFactory uiController;
	public LayoutConfig layoutConfig;
	private ViewGroup overlayContainer;
	/**
	 * Route details model currently displayed; updateRouteDetails releases and replaces it on each
	 * call.
	 */
	private RouteDetails overlay;
	/**
	 * Holder binding overlay into overlayContainer; while it is non-null, computeVisibleRect may
	 * also clip at that container.
	 */
	private ViewHolder<RouteDetails> overlaySlot;
	private final ViewLock lock = new ViewLock();
	private View bottomView;
	
	/**
	 * No-op implementation of every AnimatorListener callback, so a subclass can override only the
	 * ones it needs.
	 */
	static class EmptyAnimatorListener implements Animator.AnimatorListener {
		@Override
		public void onAnimationCancel(Animator animator) {}

		@Override
		public void onAnimationEnd(Animator animator) {}

		@Override
		public void onAnimationRepeat(Animator animator) {}

		@Override
		public void onAnimationStart(Animator animator) {}
	}
	
	private MapOverlayController(Context context, Binder2 viewProvider, RelativeLayout root, MapFragmentController mapState) {
		this.context = context;
		this.viewProvider = viewProvider;
		this.rootLayout = root;
		this.mapState = mapState;
	}

	/**
	 * Wraps this controller and the incident's id in a PromptCallback and asks uiController for
	 * the card model.
	 */
	private final IncidentCardModel createIncidentCard(Incident incident) {
		long incidentId = incident.getId();
		PromptCallback callback =
	            new PromptCallback(this, incidentId);
		return this.uiController.create(callback, this.context, incident, true, true, null, null);
	}

	/** Returns if the gmm layout is currently in landscape view. */
	private final boolean isLandscape() {
		// 2 is Configuration.ORIENTATION_LANDSCAPE.
		return this.context.getResources().getConfiguration().orientation == 2;
	}

	/**
	 * Example: a 1080x1920 camera, zero padding, a shown header with bottom 200, a shown bottom
	 * bar with top 1700 and an inset of 16 give Rect(16, 216, 1064, 1684). With no camera state
	 * the result is a 1x1 rect.
	 */
	private final Rect computeVisibleRect() {
		CameraState camera = this.mapState.getCameraState();
		if (camera == null) {
			return new Rect(0, 0, 1, 1);
		} else {
			int inset = this.context.getResources().getDimensionPixelOffset(Dimens.overlayInset);
			int width = camera.getWidth();
			int height = camera.getHeight();
			int left;
			int right;
			// In right-to-left layouts the start padding belongs on the right, so the two sides
			// swap.
			if (ViewUtils.isRtl(topSlot.getView())) {
				left = this.layoutConfig.endPadding;
				right = this.layoutConfig.startPadding;
			} else {
				left = this.layoutConfig.startPadding;
				right = this.layoutConfig.endPadding;
			}

			Rect rect = new Rect(left, this.layoutConfig.getTopPadding().intValue(), width - right, height - this.layoutConfig.getBottomPadding().intValue());
			// Each shown bar shrinks the rect: the top edge moves down to the header's bottom, and
			// the bottom edge moves up to the bottom bar's top.
			if (this.topView.isShown()) {
				rect.top = Math.max(rect.top, this.topView.getBottom());
			}

			if (this.bottomView.isShown()) {
				rect.bottom = Math.min(rect.bottom, this.bottomView.getTop());
			}

			// The route-details container clips the bottom only while a slot is bound and the
			// container's top is non-zero.
			if (this.overlaySlot != null && this.overlayContainer.getTop() != 0) {
				rect.bottom = Math.min(rect.bottom, this.overlayContainer.getTop());
			}

			rect.inset(inset, inset);
			return rect;
		}
	}

	/** Start and end layout rules need API level 17. */
	private static boolean supportsRtlRules() {
		return Build.VERSION.SDK_INT >= 17;
	}	

	/**
	 * Moves the view into the CONTROLS anchor group. It is detached first because Android throws
	 * IllegalStateException when adding a child that already has a parent, so the view must have a
	 * parent on entry.
	 */
	public void addControl(View view) {
		com.google.android.libraries.navigation.internal.zt.ak.a(true);
		ViewGroup group = (ViewGroup) this.viewProvider.getAnchors().resolve(this.rootLayout, AnchorRefs.CONTROLS);
		((ViewGroup) view.getParent()).removeView(view);
		group.addView(view);
	}

	public void addEndControl(View view) {
		com.google.android.libraries.navigation.internal.zt.ak.a(true);
		ViewGroup group = (ViewGroup) this.viewProvider.getAnchors().resolve(this.rootLayout, AnchorRefs.END_CONTROLS);
		((ViewGroup) view.getParent()).removeView(view);
		// Replaces the start alignment (left alignment before API 17) with end alignment, then
		// sets a 20-pixel top margin and end margin.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		if (MapOverlayController.supportsRtlRules()) {
			params.removeRule(RelativeLayout.ALIGN_PARENT_START);
		} else {
			params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
		}

		params.addRule(RelativeLayout.ALIGN_PARENT_END);
		params.setMargins(0, 20, 0, 0);
		params.setMarginEnd(20);
		group.addView(view);
	}

	@Override
	public Point getMapSize() {
		// Falls back to 1x1 when there is no camera state, matching computeVisibleRect.
		CameraState camera = mapState.getCameraState();
		if (camera == null) {
			return new Point(1, 1);
		} else {
			int width = camera.getWidth();
			int height = camera.getHeight();
			return new Point(width, height);
		}
	}

	@Override
	public void enableOverlay() {
		// active is set before the change is pushed here but cleared only after it in
		// disableOverlay, so isOverlayEnabled reads true while either change is being notified.
		this.active = true;
		LayoutConfig config = this.layoutConfig;
		config.overlayEnabled = true;
		ViewBinder2.notifyChanged(config);
	}

	@Override
	public void disableOverlay() {
		LayoutConfig config = this.layoutConfig;
		config.overlayEnabled = false;
		ViewBinder2.notifyChanged(config);
		this.active = false;
	}

	@Override
	public boolean isOverlayEnabled() {
		return this.active;
	}

	@Override
	public void hideIncident() {
		// Does nothing when no incident is shown; otherwise it clears the shown flag first and
		// then removes the card.
		if (this.currentItem != null) {
			this.layoutConfig.setIncidentShown(false);
			this.setIncident((Incident)null);
		}
	}

	@Override
	public boolean isIncidentShown() {
		return this.layoutConfig.incidentShown;
	}

	@Override
	public void refresh() {
		ViewBinder2.notifyChanged(this.layoutConfig);
	}

	public void inflateViews() {
		// Must run before setLayoutConfig, which binds topSlot, and before anything that reads
		// topView, bottomView or the containers; all of these are looked up in rootLayout by
		// anchor.
		ViewHolderFactory factory = this.viewProvider.getViewHolderFactory();
		anchors anchorResolver = this.viewProvider.getAnchors();
		this.topSlot = factory.create(new AnchorRefs(), this.rootLayout, true);
		this.topView = anchorResolver.resolve(this.rootLayout, AnchorRefs.TOP_BAR);
		this.bottomView = anchorResolver.resolve(this.rootLayout, AnchorRefs.BOTTOM_BAR);
		this.overlayContainer = ViewBinder2.findView(this.rootLayout, AnchorRefs.OVERLAY_CONTAINER, ViewGroup.class);
		this.footerContainer = ViewBinder2.findView(this.rootLayout, AnchorRefs.FOOTER_CONTAINER, ViewGroup.class);
	}

	public void clearControls() {
		com.google.android.libraries.navigation.internal.zt.ak.a(true);
		ViewGroup group = (ViewGroup) this.viewProvider.getAnchors().resolve(this.rootLayout, AnchorRefs.CONTROLS);
		group.removeAllViews();
	}

	public void clearEndControls() {
		com.google.android.libraries.navigation.internal.zt.ak.a(true);
		ViewGroup group = (ViewGroup) this.viewProvider.getAnchors().resolve(this.rootLayout, AnchorRefs.END_CONTROLS);
		group.removeAllViews();
	}

	public void updateCompass() {
		// Both compass methods do nothing while compassButton is null.
		if (this.compassButton != null) {
			this.compassButton.update(this.mapState.getCameraState(), this.mapState.getMap());
		}
	}

	public void resetCompass() {
		if (this.compassButton != null) {
			this.compassButton.reset();
		}
	}
  
	/**
	 * Unbinds and removes any existing card and empties the footer before building a new one; a
	 * null incident only clears it. currentItem is updated last, in both cases.
	 */
	private void setIncident(Incident incident) {
		if (this.markerSlot != null) {
			this.markerSlot.bind((IncidentCardModel)null);
			this.markerSlot = null;
			this.footerContainer.removeAllViews();
		}

		if (incident != null) {
			this.markerSlot = this.viewProvider.getViewHolderFactory().create(new PlaceCardLayout(null), this.footerContainer, true);
			this.markerSlot.bind(this.createIncidentCard(incident));
		}

		this.currentItem = incident;
	}

	/** Creates a controller that shows its views in the given layout. */
	public static MapOverlayController create(Context context, ServiceConfig serviceConfig, Session session, PrefStore prefStore, RelativeLayout layout, MapFragmentController mapState, MapStyleProvider styleProvider) {
		// Each controller gets its own ViewPool inside the binding provider.
		PropertyBindingProvider propertyProvider = new PropertyBindingProvider(context, new ViewPool(), serviceConfig, session, prefStore, styleProvider);
		return new MapOverlayController(context, propertyProvider, layout, mapState);
	}

	public final void setLayoutConfig(LayoutConfig config) {
		this.layoutConfig = config;
		// The header listener call is posted to topView so it runs after measurement, and it reads
		// layoutConfig when it runs, not when it is posted. topSlot must already exist, so
		// inflateViews must come first.
		if (topView != null && config.getHeaderHeightListener() != null) {
			topView.post(() -> { layoutConfig.getHeaderHeightListener().onHeaderHeightChanged(topView.getMeasuredHeight()); });
		}

		topSlot.bind(config);
		ViewBinder2.notifyChanged(config);
	}

	@Override
	public final void showIncident(Incident incident) {
		com.google.android.libraries.navigation.internal.zt.ak.a(incident);
		// Showing the same incident id again returns early, so the card is not rebuilt.
		if (this.currentItem != null && incident.getId() == currentItem.getId()) {
			return;
		}
		this.setIncident(incident);
		layoutConfig.setIncidentShown(true);
	}

	public final void setPadding(int left, int top, int right, int bottom) {
		this.layoutConfig.setPadding(left, top, right, bottom);
	}

	public void setCustomControl(View control, CustomControlPosition position) {
		// A control that already has a parent is rejected with a log message. A null control hides
		// the slot instead of filling it.
		if (control != null && control.getParent() != null) {
			NavigationLog.println(6, "Error: Custom control already has a parent view.");
		} else {
			AnchorRef anchor = null;
			int direction = 1;
			// Ordinals 0 and 1 pick the bottom start and end slots with direction 1 (downward).
			// Ordinal 2 picks the top slot with direction -1 and is skipped entirely in landscape.
			switch(position.ordinal()) {
			case 0:
				anchor = AnchorRefs.BOTTOM_START_SLOT;
				break;
			case 1:
				anchor = AnchorRefs.BOTTOM_END_SLOT;
				break;
			case 2:
				if (this.isLandscape()) {
					return;
				}
				direction = -1;
				anchor = AnchorRefs.TOP_SLOT;
			}

			ViewGroup group = (ViewGroup) this.viewProvider.getAnchors().resolve(this.rootLayout, anchor);
			if (group != null) {
				if (control != null) {
					group.removeAllViews();
					group.addView(control);
					if (position == CustomControlPosition.SECONDARY_HEADER) {
						com.google.android.libraries.navigation.internal.zt.ak.a(this.layoutConfig);
						this.layoutConfig.setSecondaryHeaderShown(true);
					}

					// Visibility 0 is VISIBLE and 4 is INVISIBLE. The group stays hidden until the
					// post below runs after measurement and moves it off screen by its height; for
					// example, a 120-pixel top slot starts at -120, then slides to 0 over 330 ms
					// after a 500 ms delay.
					if (group.getVisibility() == 0) {
						group.setVisibility(4);
						int finalDirection = direction;
						
						// Slide the control in from off screen once it has been measured.
						group.post(() -> {
							group.setTranslationY((float)(finalDirection * group.getMeasuredHeight()));
							group.animate().setStartDelay(500).setInterpolator(MotionInterpolators.STANDARD_INTERPOLATOR).setDuration(330).translationY(0.0F).setListener(new ControlShowListener(group)).start();
						});
					}
				} else {
					// Slides the group out by its height plus the header height in the same
					// direction; ControlHideListener receives the group and the position.
					group.animate().setInterpolator(MotionInterpolators.STANDARD_INTERPOLATOR).setDuration(330).translationY((float)(direction * (group.getMeasuredHeight() + this.topView.getMeasuredHeight()))).setListener(new ControlHideListener(this, group, position)).start();
				}

			}
		}
	}

	@Override
	public final Rect[] getVisibleRects() {
		// Always a single-element array holding the one visible rect.
		return new Rect[] { this.computeVisibleRect() };
	}

	@Override
	public Rect getVisibleRect() {
		return this.computeVisibleRect();
	}

	@Override
	public boolean isMapReady() {
		// Reports false when mapState is null, not only when the map itself is not ready.
		return this.mapState != null && this.mapState.isReady();
	}
	
	/**
	 * Releases the old model, unbinds its slot and empties the container before asking the
	 * provider for a new one. Nothing is bound when route details are disabled or the provider
	 * returns null.
	 */
	public void updateRouteDetails() {
		if (this.overlay != null) {
			this.overlay.release();
			this.overlay = null;
		}

		if (this.overlaySlot != null) {
			this.overlaySlot.bind((RouteDetails)null);
			this.overlaySlot = null;
			this.overlayContainer.removeAllViews();
		}

		if (this.layoutConfig.routeDetailsEnabled) {
			this.overlay = this.layoutConfig.routeDetailsProvider.getRouteDetails();
			if (this.overlay != null) {
				// Padding is passed as start, end, then bottom.
				this.overlay.setPadding(this.layoutConfig.startPadding, this.layoutConfig.endPadding, this.layoutConfig.getBottomPadding().intValue());
				this.overlaySlot = this.viewProvider.getViewHolderFactory().create(new InfoCardLayout(), this.overlayContainer, true);
				this.overlaySlot.bind(this.overlay);
				this.overlay.start();
			}
		}

		// Notified even when nothing new was bound, so the views also see a removal.
		ViewBinder2.notifyChanged(this.layoutConfig);
	}
}
