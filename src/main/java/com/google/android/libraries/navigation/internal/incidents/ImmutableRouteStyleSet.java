/*
 * Holds three fixed route styles (primary, secondary and inactive) and builds them asynchronously.
 * create() wraps each descriptor in a StyleFutures.whenReady future and combines the three; on
 * success it builds the set, and on failure it passes the error to the returned future. The
 * getters only return the stored descriptors, and accept() hands this set to a RouteVisitor, which
 * returns the RouteRenderer for it.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.concurrent.Future;
import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.concurrent.FutureCombiner;
import com.google.android.libraries.navigation.internal.concurrent.SettableFuture;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;

import java.util.List;

public class ImmutableRouteStyleSet implements RouteStyleSet {
  private static final Logger logger = Logger.forName("com/google/android/libraries/navigation/internal/fe/av");
  private final StyleDescriptor primaryStyle;
  private final StyleDescriptor secondaryStyle;
  private final StyleDescriptor inactiveStyle;

  /**
   * Within this document, create() is the only caller, and it calls this only after the combined
   * style future has succeeded.
   */
  ImmutableRouteStyleSet(
      StyleDescriptor primaryStyle, StyleDescriptor secondaryStyle, StyleDescriptor inactiveStyle) {
    this.primaryStyle = primaryStyle;
    this.secondaryStyle = secondaryStyle;
    this.inactiveStyle = inactiveStyle;
  }

  @Override
  public final StyleDescriptor getPrimary() {
    return primaryStyle;
  }

  @Override
  public final StyleDescriptor getSecondary() {
    return secondaryStyle;
  }

  @Override
  public final StyleDescriptor getInactive() {
    return inactiveStyle;
  }

  @Override
  public final RouteRenderer accept(RouteVisitor visitor) {
    return visitor.visit(this);
  }

  public static Future<RouteStyleSet> create(
      StyleDescriptor primaryStyle,
      StyleDescriptor secondaryStyle,
      StyleDescriptor inactiveStyle) {
    Future<StyleDescriptor> future1 = StyleFutures.whenReady(primaryStyle);
    Future<StyleDescriptor> future2 = StyleFutures.whenReady(secondaryStyle);
    Future<StyleDescriptor> future3 = StyleFutures.whenReady(inactiveStyle);
    SettableFuture<RouteStyleSet> future = new SettableFuture<>();

    // The callback runs on DirectExecutor, so the returned future is completed on whichever thread
    // completes the combined future, without a hop to another executor.
    FutureCombiner.addCallback(
        FutureCombiner.combine(future1, future2, future3),
        new FutureCallback<List<StyleDescriptor>>() {
          // Indexes 0, 1 and 2 are taken as primary, secondary and inactive, matching the order in
          // which the three futures are passed to combine; reordering either side swaps the
          // styles.
          private void build(List<StyleDescriptor> ordered) {
            future.set(
                new ImmutableRouteStyleSet(ordered.get(0), ordered.get(1), ordered.get(2)));
          }

          @Override
          public void onFailure(Throwable t) {
            // No set is built on failure; the caller sees the error through the returned future.
            future.setException(t);
          }

          @Override
          public void onSuccess(List<StyleDescriptor> result) {
            build(result);
          }
        },
        DirectExecutor.INSTANCE);

    return future;
  }
}
