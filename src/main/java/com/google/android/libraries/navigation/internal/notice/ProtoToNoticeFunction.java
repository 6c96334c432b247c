/*
 * Adapts Notice.create into a function over one DrivingAlert, which Notice.fromProtos uses through
 * INSTANCE. The private constructor keeps INSTANCE the only object, and each notice it produces
 * carries no place busyness holder.
 */
package com.google.android.libraries.navigation.internal.notice;

import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.zt.v;

/** Transforms {@link DrivingAlert} protos to {@link Notice} instances. */
final class ProtoToNoticeFunction implements v<DrivingAlert, Notice> {
  public static final v<DrivingAlert, Notice> INSTANCE = new ProtoToNoticeFunction();

  @Override
  public Notice a(DrivingAlert proto) {
    return Notice.create(proto, null);
  }

  private ProtoToNoticeFunction() {}
}
