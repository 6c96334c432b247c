/*
 * A mutable, reusable record of one pending label change: a placement, a suppression relation or a
 * removal. Each init method sets every field for its kind and returns this for chaining. reset()
 * puts it back in the blank state before it returns to the pool.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.z0;
import com.google.android.libraries.navigation.internal.adm.bb;

final class LabelOp {
  public int labelId;
  public bb labelKey;
  public int kind;
  public int sequence;
  public z0 anchor;

  /**
   * kind takes the extent's code, which LabelSnapshotManager.applyOp later turns into a fully or
   * partially placed state.
   */
  final LabelOp initPlaced(int labelId, bb labelKey, LabelExtent labelExtent, int sequence, z0 anchor) {
    this.labelId = labelId;
    this.labelKey = labelKey;
    this.kind = labelExtent.code;
    this.sequence = sequence;
    this.anchor = anchor;
    return this;
  }

  final LabelOp initRelation(bb labelKey, LabelSuppression labelSuppression, int sequence) {
    // -559038737 (0xDEADBEEF) marks a field that carries no value for this kind of op.
    this.labelId = -559038737;
    this.labelKey = labelKey;
    this.kind = labelSuppression.code;
    this.sequence = sequence;
    this.anchor = null;
    return this;
  }

  /**
   * A removal needs only labelId; key, anchor and sequence are cleared, and kind becomes bi.e.
   */
  final LabelOp initRemoval(int labelId) {
    this.labelId = labelId;
    this.sequence = -559038737;
    this.labelKey = null;
    this.kind = bi.e;
    this.anchor = null;
    return this;
  }

  /**
   * kind 0 matches no branch in applyOp, so a reset op has no effect if it is applied.
   */
  final LabelOp reset() {
    this.labelId = -559038737;
    this.sequence = -559038737;
    this.labelKey = null;
    this.kind = 0;
    this.anchor = null;
    return this;
  }
}
