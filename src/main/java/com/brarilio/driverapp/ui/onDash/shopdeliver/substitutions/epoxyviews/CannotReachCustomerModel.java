/*
 * Epoxy list model for a CannotReachCustomerView made in code instead of from a layout resource. A
 * controller adds it with addTo. Epoxy creates the view through buildView, validates and binds it
 * via handlePreBind, bind and handlePostBind, and detaches it in unbind. It passes one
 * SubstitutionCallbacks to the view. Its equals and hashCode, used by Epoxy for diffing and change
 * detection, depend only on whether that callback and the four listeners are null.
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
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionCallbacks;

import java.util.BitSet;

/** Epoxy model that builds a {@link CannotReachCustomerView} and binds its callback. */
public class CannotReachCustomerModel extends EpoxyModel<CannotReachCustomerView> implements GeneratedModel<CannotReachCustomerView>, CannotReachCustomerModelBuilder {

  /**
   * One bit, set when setCallback assigns the callback.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private OnModelBoundListener<CannotReachCustomerModel, CannotReachCustomerView> boundListener;

  private OnModelUnboundListener<CannotReachCustomerModel, CannotReachCustomerView> unboundListener;

  private OnModelVisibilityStateChangedListener<CannotReachCustomerModel, CannotReachCustomerView> visibilityChangedListener;

  private OnModelVisibilityChangedListener<CannotReachCustomerModel, CannotReachCustomerView> visibilityStateChangedListener;

  private SubstitutionCallbacks callback;

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Records the model's hashCode at add time; the validate calls in the bind hooks compare
    // against it and fail if it moved.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    // Only reachable if something requests a layout resource; buildView is the sole source of
    // views.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel id(long id) {
    setStableId(id);
    return this;
  }

  @Override
  public CannotReachCustomerModelBuilder subtitle(CharSequence subtitle) {
    setSubtitle(subtitle);
    return this;
  }

  @Override
  public CannotReachCustomerModelBuilder callback(SubstitutionCallbacks callback) {
    setCallback(callback);
    return this;
  }

  @Override
  public void bind(CannotReachCustomerView object) {
    super.bind(object);
    object.setCallback(callback);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CannotReachCustomerModel)) {
      return false;
    }
    // After the base comparison, listeners and callback are compared by presence only, never by
    // identity, so swapping one non-null callback for another leaves the models equal.
    if (!super.equals(o)) {
      return false;
    }
    CannotReachCustomerModel that = (CannotReachCustomerModel) o;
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
    if ((callback == null) != (that.callback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void bind(CannotReachCustomerView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CannotReachCustomerModel)) {
      bind(object);
      return;
    }
    CannotReachCustomerModel that = (CannotReachCustomerModel) previousModel;
    super.bind(object);
    // Only a switch between null and non-null updates the view; with non-null callbacks on both
    // sides, the view keeps the earlier one.
    if ((callback == null) != (that.callback == null)) {
      object.setCallback(callback);
    }
  }

  @Override
  public CannotReachCustomerView buildView(ViewGroup parent) {
    CannotReachCustomerView view = new CannotReachCustomerView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * onMutation() is called before the new callback is stored. Keep that order.
   */
  public CannotReachCustomerModel setCallback(SubstitutionCallbacks callback) {
    this.assignedAttributes.set(0);
    // Because onMutation throws when the model is locked against change, calling it before the
    // write means a rejected change never reaches callback.
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public int hashCode() {
    // Worked case: super.hashCode() of 5 with every field null gives 5 × 28629151 = 143145755;
    // setting callback gives 143145756.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePostBind(CannotReachCustomerView object, int position) {
    OnModelBoundListener<CannotReachCustomerModel, CannotReachCustomerView> boundListener = this.boundListener;
    if (boundListener != null) {
      // Bound listener first, then validation, so edits made inside the listener are also
      // detected.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, CannotReachCustomerView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // The first argument is the total span count Epoxy passes, so returning it makes the item fill
    // its whole row.
    return width;
  }

  public CannotReachCustomerModel setStableId(long id) {
    super.id(id);
    return this;
  }

  public CannotReachCustomerModel setSubtitle(CharSequence subtitle) {
    // Stores the subtitle as the model's id through id(CharSequence); the view is not given it.
    super.id(subtitle);
    return this;
  }

  @Override
  public void unbind(CannotReachCustomerView object) {
    super.unbind(object);
    OnModelUnboundListener<CannotReachCustomerModel, CannotReachCustomerView> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clears the view's callback so a recycled view does not keep this model's callback.
    object.setCallback(null);
  }

  @Override
  public String toString() {
    return "CannotReachCustomerViewModel_{"
        + "callback_PickItemSubsContactCxEpoxyCallbacks=" + callback
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Overriding with 0 keeps the base getViewType from calling getLayout, which would end in
    // getDefaultLayout's exception.
    return 0;
  }
}
