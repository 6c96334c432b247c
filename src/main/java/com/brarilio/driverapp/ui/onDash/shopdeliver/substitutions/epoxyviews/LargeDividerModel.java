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

import java.util.BitSet;

/** Epoxy model that builds a {@link LargeDividerView}; it has no bound attributes. */
public class LargeDividerModel extends s<LargeDividerView> implements v<LargeDividerView>, LargeDividerModelBuilder {

  private h0<LargeDividerModel, LargeDividerView> boundListener;

  private j0<LargeDividerModel, LargeDividerView> unboundListener;

  private l0<LargeDividerModel, LargeDividerView> visibilityChangedListener;

  private k0<LargeDividerModel, LargeDividerView> visibilityStateChangedListener;

  public LargeDividerModel() {
    new BitSet(0);
  }

  @Override
  public void E(n_2 holder) {
    super.E(holder);
    F(holder);
  }

  /**
   * Always throws, because the view is created in code by J.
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
  public LargeDividerModelBuilder subtitle(CharSequence subtitle) {
    setSubtitle(subtitle);
    return this;
  }

  /**
   * Only the base class's bind runs. This model carries no fields to push.
   */
  @Override
  public void G(LargeDividerView object) {
    super.G(object);
  }

  /**
   * Beyond the base check, only whether each listener is null is compared. Keep hashCode in step.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LargeDividerModel)) {
      return false;
    }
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

  /**
   * Both paths reach the base G. There is nothing of this model's own to diff.
   */
  @Override
  public void H(LargeDividerView object, s previousModel) {
    if (!(previousModel instanceof LargeDividerModel)) {
      G(object);
      return;
    }
    LargeDividerModel that = (LargeDividerModel) previousModel;
    super.G(object);
  }

  /**
   * Full width and wrapped height, set when the view is created in code.
   */
  @Override
  protected LargeDividerView J(ViewGroup parent) {
    LargeDividerView view = new LargeDividerView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * The bound listener runs first. The d0 call with the changed-during-bind message comes after
   * it.
   */
  @Override
  public void g(LargeDividerView object, int position) {
    h0<LargeDividerModel, LargeDividerView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.a(this, object, position);
    }
    d0("The model was changed during the bind call.", position);
  }

  /**
   * Example: with no listeners, the result is super.hashCode() * 923521, which is 31^4, with int
   * wraparound.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void B(u controller, LargeDividerView object, int position) {
    d0("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The width is returned unchanged for any height and position.
   */
  @Override
  public int N(int width, int height, int position) {
    return width;
  }

  public LargeDividerModel setStableId(long id) {
    super.R(id);
    return this;
  }

  public LargeDividerModel setSubtitle(CharSequence subtitle) {
    super.S(subtitle);
    return this;
  }

  /**
   * Only the unbound listener runs after the base call. There is no callback to reset.
   */
  @Override
  public void c0(LargeDividerView object) {
    super.c0(object);
    j0<LargeDividerModel, LargeDividerView> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.a(this, object);
    }
  }

  @Override
  public String toString() {
    return "LargeDividerViewModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int O() {
    return 0;
  }
}
