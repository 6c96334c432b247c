package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.epoxyviews;

import android.view.ViewGroup;

import com.airbnb.epoxy.h0;
import com.airbnb.epoxy.j0;
import com.airbnb.epoxy.k0;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.n_2;
import com.airbnb.epoxy.s;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v;
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.SubstitutionCallbacks;

import java.util.BitSet;

/** Epoxy model that builds an {@link AddSubstitutionView} and binds its callback. */
public class AddSubstitutionModel extends s<AddSubstitutionView> implements v<AddSubstitutionView>, AddSubstitutionModelBuilder {

  /**
   * Only bit 0 is used, and only setCallback sets it. No shown code reads it.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  private h0<AddSubstitutionModel, AddSubstitutionView> boundListener;

  private j0<AddSubstitutionModel, AddSubstitutionView> unboundListener;

  private l0<AddSubstitutionModel, AddSubstitutionView> visibilityChangedListener;

  private k0<AddSubstitutionModel, AddSubstitutionView> visibilityStateChangedListener;

  private SubstitutionCallbacks callback;

  @Override
  public void E(n_2 holder) {
    super.E(holder);
    F(holder);
  }

  /**
   * Views come from J instead, so no layout resource exists and this always throws.
   */
  @Override
  protected int K() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public s R(long id) {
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

  /**
   * Full bind. It always pushes the current callback to the view, null included.
   */
  @Override
  public void G(AddSubstitutionView object) {
    super.G(object);
    object.setCallback(callback);
  }

  /**
   * Listeners and callback are compared only on being null or not. Two models with different
   * non-null callbacks are therefore equal. hashCode follows the same rule and must change with
   * it.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddSubstitutionModel)) {
      return false;
    }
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

  /**
   * A previous model of another type gets the full bind. Otherwise the callback is re-sent only
   * when its nullness differs, in line with equals. Replacing one non-null callback with another
   * does not re-send it.
   */
  @Override
  public void H(AddSubstitutionView object, s previousModel) {
    if (!(previousModel instanceof AddSubstitutionModel)) {
      G(object);
      return;
    }
    AddSubstitutionModel that = (AddSubstitutionModel) previousModel;
    super.G(object);
    if ((callback == null) != (that.callback == null)) {
      object.setCallback(callback);
    }
  }

  /**
   * The view is built in code, with full width and wrapped height.
   */
  @Override
  protected AddSubstitutionView J(ViewGroup parent) {
    AddSubstitutionView view = new AddSubstitutionView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Sets bit 0 and calls X() before the field is written. Keep that order.
   */
  public AddSubstitutionModel setCallback(SubstitutionCallbacks callback) {
    this.assignedAttributes.set(0);
    X();
    this.callback = callback;
    return this;
  }

  /**
   * Example: with only callback set, the result is super.hashCode() * 31^5 + 1, where 31^5 =
   * 28629151. Int overflow wraps silently.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  /**
   * The bound listener, if any, runs before the d0 call that carries the changed-during-bind
   * message.
   */
  @Override
  public void g(AddSubstitutionView object, int position) {
    h0<AddSubstitutionModel, AddSubstitutionView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.a(this, object, position);
    }
    d0("The model was changed during the bind call.", position);
  }

  @Override
  public void B(u controller, AddSubstitutionView object, int position) {
    d0("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Returns the full width, whatever the height or position.
   */
  @Override
  public int N(int width, int height, int position) {
    return width;
  }

  public AddSubstitutionModel setStableId(long id) {
    super.R(id);
    return this;
  }

  public AddSubstitutionModel setSubtitle(CharSequence subtitle) {
    super.S(subtitle);
    return this;
  }

  /**
   * The unbound listener runs before the view is handed a null callback.
   */
  @Override
  public void c0(AddSubstitutionView object) {
    super.c0(object);
    j0<AddSubstitutionModel, AddSubstitutionView> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.a(this, object);
    }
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
  protected int O() {
    return 0;
  }
}
