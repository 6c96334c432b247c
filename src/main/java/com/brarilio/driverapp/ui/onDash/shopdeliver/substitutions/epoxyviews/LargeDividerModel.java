/*
 * Epoxy list model for a LargeDividerView built in code, carrying no data for the view. After a
 * controller adds it, Epoxy builds the view with buildView and checks and binds it in
 * handlePreBind, bind and handlePostBind. It releases the view in unbind, where only the base work
 * and an optional listener run. equals and hashCode add only the null-or-not state of the four
 * listeners to base fields such as the id.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews;

import android.view.ViewGroup;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/** Epoxy model that builds a {@link LargeDividerView}; it has no bound attributes. */
public class LargeDividerModel extends EpoxyModel<LargeDividerView> implements GeneratedModel<LargeDividerView>, LargeDividerModelBuilder {

  private OnModelBoundListener<LargeDividerModel, LargeDividerView> boundListener;

  private OnModelUnboundListener<LargeDividerModel, LargeDividerView> unboundListener;

  private OnModelVisibilityStateChangedListener<LargeDividerModel, LargeDividerView> visibilityChangedListener;

  private OnModelVisibilityChangedListener<LargeDividerModel, LargeDividerView> visibilityStateChangedListener;

  public LargeDividerModel() {
    new BitSet(0);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Captures the hashCode right after adding, the value the bind hooks later validate against.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    // Reached only if a layout resource is requested; views come from buildView instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel id(long id) {
    setStableId(id);
    return this;
  }

  @Override
  public LargeDividerModelBuilder subtitle(CharSequence subtitle) {
    setSubtitle(subtitle);
    return this;
  }

  @Override
  public void bind(LargeDividerView object) {
    // No attributes to apply, so binding is just the base step.
    super.bind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LargeDividerModel)) {
      return false;
    }
    // The base check compares fields such as the id; below, each listener is compared by presence,
    // not identity.
    if (!super.equals(o)) {
      return false;
    }
    LargeDividerModel that = (LargeDividerModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void bind(LargeDividerView object, EpoxyModel previousModel) {
    // Any other model class means a full bind; with no attributes, both paths end in the base
    // bind.
    if (!(previousModel instanceof LargeDividerModel)) {
      bind(object);
      return;
    }
    LargeDividerModel that = (LargeDividerModel) previousModel;
    super.bind(object);
  }

  @Override
  public LargeDividerView buildView(ViewGroup parent) {
    LargeDividerView view = new LargeDividerView(parent.getContext());
    // Full parent width; height follows the view's content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(LargeDividerView object, int position) {
    OnModelBoundListener<LargeDividerModel, LargeDividerView> boundListener = this.boundListener;
    if (boundListener != null) {
      // Listener first so anything it changes on the model still trips the check.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: base hash h with no listeners set yields h × 923521 (31 to the fourth), wrapping on
    // int overflow; a bound listener alone adds 29791.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, LargeDividerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Returns the first argument, the total span count, so the divider spans the full row.
    return width;
  }

  public LargeDividerModel setStableId(long id) {
    super.id(id);
    return this;
  }

  public LargeDividerModel setSubtitle(CharSequence subtitle) {
    // The subtitle becomes the model's id via id(CharSequence); no view text is set.
    super.id(subtitle);
    return this;
  }

  @Override
  public void unbind(LargeDividerView object) {
    super.unbind(object);
    OnModelUnboundListener<LargeDividerModel, LargeDividerView> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    return "LargeDividerViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returning 0 avoids the base getViewType path through getLayout, which would hit the throwing
    // getDefaultLayout.
    return 0;
  }
}
