/*
 * Does nothing on activate or deactivate; Builder.build's fallback controller.
 */
package com.google.android.libraries.navigation.internal.latency;

final class NoOpSpanController implements SpanController {
  @Override
  public final void activate() {
  }

  @Override
  public final void deactivate() {
  }
}
