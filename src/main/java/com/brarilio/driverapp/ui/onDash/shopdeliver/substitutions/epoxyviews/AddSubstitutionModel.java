/*
 * Epoxy list model for an AddSubstitutionView built in code rather than from a layout. After a
 * controller adds it, Epoxy builds the view with buildView, binds it between the pre- and
 * post-bind checks, and unbinds it on recycling. Its only view state is a SubstitutionCallbacks.
 * equals and hashCode look only at whether that callback and the listeners are null.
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

/** Epoxy model that builds an {@link AddSubstitutionView} and binds its callback. */
public class AddSubstitutionModel extends EpoxyModel<AddSubstitutionView> implements GeneratedModel<AddSubstitutionView>, AddSubstitutionModelBuilder {

  private final BitSet assignedAttributes = new BitSet(1);

  private OnModelBoundListener<AddSubstitutionModel, AddSubstitutionView> boundListener;

  private OnModelUnboundListener<AddSubstitutionModel, AddSubstitutionView> unboundListener;

  private OnModelVisibilityStateChangedListener<AddSubstitutionModel, AddSubstitutionView> visibilityChangedListener;

  private OnModelVisibilityChangedListener<AddSubstitutionModel, AddSubstitutionView> visibilityStateChangedListener;

  private SubstitutionCallbacks callback;

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // After the base add, this stores the current hashCode so the checks in handlePreBind and
    // handlePostBind can detect changes made later.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    // Views come only from buildView, so any path that asks this model for a layout resource fails
    // here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel id(long id) {
    setStableId(id);
    return this;
  }

  @Override
  public AddSubstitutionModelBuilder subtitle(CharSequence subtitle) {
    setSubtitle(subtitle);
    return this;
  }

  @Override
  public AddSubstitutionModelBuilder callback(SubstitutionCallbacks callback) {
    setCallback(callback);
    return this;
  }

  @Override
  public void bind(AddSubstitutionView object) {
    super.bind(object);
    object.setCallback(callback);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddSubstitutionModel)) {
      return false;
    }
    // The base check covers fields such as the id. Below it, only null versus non-null is
    // compared, so two different non-null callbacks count as equal.
    if (!super.equals(o)) {
      return false;
    }
    AddSubstitutionModel that = (AddSubstitutionModel) o;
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
  public void bind(AddSubstitutionView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof AddSubstitutionModel)) {
      bind(object);
      return;
    }
    AddSubstitutionModel that = (AddSubstitutionModel) previousModel;
    super.bind(object);
    // The view's callback changes only when null-ness differs; if old and new models both hold
    // non-null callbacks, the view keeps the one it already has.
    if ((callback == null) != (that.callback == null)) {
      object.setCallback(callback);
    }
  }

  @Override
  public AddSubstitutionView buildView(ViewGroup parent) {
    AddSubstitutionView view = new AddSubstitutionView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Sets bit 0 and calls onMutation() before the field is written. Keep that order.
   */
  public AddSubstitutionModel setCallback(SubstitutionCallbacks callback) {
    this.assignedAttributes.set(0);
    // onMutation throws once the model may no longer change, so calling it first leaves callback
    // untouched on that path.
    onMutation();
    this.callback = callback;
    return this;
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() equal to h and all five fields null, the result is h times
    // 28629151 (31 to the fifth) with int wraparound; a non-null callback adds 1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePostBind(AddSubstitutionView object, int position) {
    OnModelBoundListener<AddSubstitutionModel, AddSubstitutionView> boundListener = this.boundListener;
    if (boundListener != null) {
      // The listener runs before the check so a change it makes to the model is caught too.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, AddSubstitutionView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Returns the first argument unchanged, so in a grid the item spans the full count Epoxy
    // passes there.
    return width;
  }

  public AddSubstitutionModel setStableId(long id) {
    super.id(id);
    return this;
  }

  public AddSubstitutionModel setSubtitle(CharSequence subtitle) {
    // The subtitle is handed to the CharSequence overload of id, so it becomes the model's id and
    // never reaches the view.
    super.id(subtitle);
    return this;
  }

  @Override
  public void unbind(AddSubstitutionView object) {
    super.unbind(object);
    OnModelUnboundListener<AddSubstitutionModel, AddSubstitutionView> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Cleared last, so a recycled view keeps no callback from this model.
    object.setCallback(null);
  }

  @Override
  public String toString() {
    return "AddSubstitutionViewModel_{"
        + "callback_PickItemSubsContactCxEpoxyCallbacks=" + callback
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed 0 stops the base class from resolving a layout for the view type, which would reach
    // getDefaultLayout and throw.
    return 0;
  }
}
