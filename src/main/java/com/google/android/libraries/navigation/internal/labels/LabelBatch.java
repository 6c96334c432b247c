/*
 * Holds the data for one batch of labels: text labels, placements, keys, placement hints, and line
 * styles indexed by an int id. reset() empties every collection so one instance can be reused from
 * batch to batch.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.adm.bb;
import com.google.android.libraries.navigation.internal.adm.ci;
import com.google.android.libraries.navigation.internal.proto.ai;
import com.google.android.libraries.navigation.internal.zt.am;

import java.util.ArrayList;
import java.util.List;

public final class LabelBatch {
  public final List<ci> textLabels = new ArrayList();
  public final List<cq> placements = new ArrayList();
  public final List<am<bb>> keys = new ArrayList();
  public final com.google.android.libraries.navigation.internal.agl.ax<ai> lineStyles = new com.google.android.libraries.navigation.internal.agl.bc();
  public final List<m_2.d> hints = new ArrayList();

  /**
   * Id 0 is ignored. A null style removes any style stored under the id, while a non-null style is
   * stored under it.
   */
  public final void setLineStyle(int i, ai style) {
    if (i == 0) {
      return;
    }
    if (style != null) {
      this.lineStyles.a(i, style);
    } else if (this.lineStyles.a(i)) {
      this.lineStyles.b(i);
    }
  }

  public final void reset() {
    this.textLabels.clear();
    this.keys.clear();
    this.lineStyles.clear();
    this.placements.clear();
    this.hints.clear();
  }
}
