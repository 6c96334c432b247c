/*
 * Epoxy list model for a CxApprovedSubsHeader that is constructed in code and receives no data. A
 * controller adds it with addTo. Epoxy then builds the header in buildView, binds it between the
 * handlePreBind and handlePostBind checks, and calls unbind on recycling, where only the base
 * logic and an optional listener run. Equality and hashing use base fields such as the id plus the
 * presence of the four listeners.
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

/** Epoxy model that builds a {@link CxApprovedSubsHeader}; it has no bound attributes. */
public class SubsHeaderModel extends EpoxyModel<CxApprovedSubsHeader> implements GeneratedModel<CxApprovedSubsHeader>, SubsHeaderModelBuilder {

  private OnModelBoundListener<SubsHeaderModel, CxApprovedSubsHeader> boundListener;

  private OnModelUnboundListener<SubsHeaderModel, CxApprovedSubsHeader> unboundListener;

  private OnModelVisibilityStateChangedListener<SubsHeaderModel, CxApprovedSubsHeader> visibilityChangedListener;

  private OnModelVisibilityChangedListener<SubsHeaderModel, CxApprovedSubsHeader> visibilityStateChangedListener;

  public SubsHeaderModel() {
    new BitSet(0);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Saves the hashCode as it stands when added, so the later validate calls can tell whether the
    // model changed.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    // Views are constructed in buildView, so a request for a layout resource ends here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel id(long id) {
    setStableId(id);
    return this;
  }

  @Override
  public SubsHeaderModelBuilder subtitle(CharSequence subtitle) {
    setSubtitle(subtitle);
    return this;
  }

  @Override
  public void bind(CxApprovedSubsHeader object) {
    // Nothing of its own to bind, so only the base bind runs.
    super.bind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SubsHeaderModel)) {
      return false;
    }
    // Past the base comparison, listeners are matched on null or not, so two distinct non-null
    // listeners count as equal.
    if (!super.equals(o)) {
      return false;
    }
    SubsHeaderModel that = (SubsHeaderModel) o;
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
  public void bind(CxApprovedSubsHeader object, EpoxyModel previousModel) {
    // A previous model of a different class cannot be diffed against, so a full bind is used;
    // either path reaches only the base bind.
    if (!(previousModel instanceof SubsHeaderModel)) {
      bind(object);
      return;
    }
    SubsHeaderModel that = (SubsHeaderModel) previousModel;
    super.bind(object);
  }

  @Override
  public CxApprovedSubsHeader buildView(ViewGroup parent) {
    CxApprovedSubsHeader view = new CxApprovedSubsHeader(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(CxApprovedSubsHeader object, int position) {
    OnModelBoundListener<SubsHeaderModel, CxApprovedSubsHeader> boundListener = this.boundListener;
    if (boundListener != null) {
      // Running the listener before validation lets the check catch changes the listener makes.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: base hash 2 with every listener null gives 2 × 923521 = 1847042; an unbound
    // listener alone adds 961.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, CxApprovedSubsHeader object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // The first argument is the total span count, so the header takes a full row.
    return width;
  }

  public SubsHeaderModel setStableId(long id) {
    super.id(id);
    return this;
  }

  public SubsHeaderModel setSubtitle(CharSequence subtitle) {
    // The subtitle is used as the model's id through id(CharSequence) and is not passed to the
    // header.
    super.id(subtitle);
    return this;
  }

  @Override
  public void unbind(CxApprovedSubsHeader object) {
    super.unbind(object);
    OnModelUnboundListener<SubsHeaderModel, CxApprovedSubsHeader> unboundListener = this.unboundListener;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public String toString() {
    return "CxApprovedSubsHeaderModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // A fixed 0 keeps the base class from deriving the view type from getLayout, which would throw
    // via getDefaultLayout.
    return 0;
  }
}
