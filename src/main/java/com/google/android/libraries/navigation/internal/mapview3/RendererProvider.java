/*
 * Supplies a RenderSession used instead of the default RenderContext.
 */
package com.google.android.libraries.navigation.internal.mapview3;

import com.google.android.apps.gmm.renderer.RenderSession;

public interface RendererProvider {

  RenderSession getRenderSession();
}
