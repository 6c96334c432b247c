/*
 * Interface for a label renderable. It manages label entries (add, remove, update, swap) and takes
 * per-label protos plus camera, transform, view and surface state. It reports readiness and
 * visibility, and clear, flush, invalidate and release govern its contents and lifetime. The two
 * setSurface overloads take either a render context with a layer store or a surface proto.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.core.CameraProto;
import com.google.android.libraries.navigation.internal.core.LabelProto;
import com.google.android.libraries.navigation.internal.core.SurfaceProto;
import com.google.android.libraries.navigation.internal.core.TransformProto;
import com.google.android.libraries.navigation.internal.core.ViewState;
import com.google.android.libraries.navigation.internal.stroke.StyleContext;
import com.google.android.libraries.navigation.internal.textures.RenderTarget;

public interface LabelRenderable {
   void addEntry(LabelEntry entry);

   void addLabel(TransformProto proto);

   void clear();

   void flush();

   RenderTarget getTarget();

   void invalidate();

   boolean isReady();

   boolean isVisible();

   void release();

   void removeEntry(LabelEntry entry);

   void removeLabel(LabelProto proto);

   void removeMode(SurfaceProto surface);

   void setCamera(StyleContext cameraState);

   void setEnabled(boolean enabled);

   void setMode(LabelProto proto);

   void setSurface(RenderContext renderContext, LayerStore layerStore);

   void setSurface(SurfaceProto surface);

   void setTarget(RenderTarget target);

   void setTransform(CameraProto proto);

   void setView(ViewState state);

   void swapEntries(LabelEntry first, LabelEntry second);

   void updateEntry(LabelEntry entry);
}
