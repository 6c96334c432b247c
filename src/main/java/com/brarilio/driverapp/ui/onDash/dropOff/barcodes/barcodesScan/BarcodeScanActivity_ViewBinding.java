/*
 * Looks up the toolbar, camera preview, graphic overlay and prompt text of BarcodeScanActivity in
 * the given view and stores them on the activity; unbind sets all four fields back to null.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesScan;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.CameraSourcePreview;
import com.google.android.gms.samples.vision.barcodereader.ui.camera.GraphicOverlay;

public class BarcodeScanActivity_ViewBinding implements Unbinder {
    private BarcodeScanActivity target;

    public BarcodeScanActivity_ViewBinding(BarcodeScanActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type, so the layout must contain all four.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cameraSourcePreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'cameraSourcePreview'", CameraSourcePreview.class);
        target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.graphicOverlay, "field 'graphicOverlay'", GraphicOverlay.class);
        target.promptView = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'promptView'", TextView.class);
    }

    @Override
    public void unbind() {
        BarcodeScanActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.cameraSourcePreview = null;
        target.graphicOverlay = null;
        target.promptView = null;
    }
}
