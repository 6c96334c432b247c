/*
 * Builds a transform for one map tile and caches it per camera state. The base matrix translates
 * to the tile's projected point and scales by its fourth component over the divisors in scales.
 * The result matrix is the camera's view-projection matrix times that base. Each is recomputed
 * only when cameraState.getState() returns a different object than last time. The factory methods
 * differ only in the divisors they store.
 */
package com.google.android.libraries.navigation.internal.rendering2;

import android.opengl.Matrix;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.TileOrigin;
import com.google.android.apps.gmm.map.internal.vector.gl.ProjectionUtil;
import com.google.android.apps.gmm.renderer.CameraState;
import com.google.android.apps.gmm.renderer.LabelState;
import com.google.android.libraries.navigation.internal.camera.Projection;
import com.google.android.libraries.navigation.internal.matrix.Matrix4;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;

public final class ViewProjection {
    /**
     * Divisors for x, y and z in updateMatrix; forTile leaves them at 1.
     */
    private final float[] scales = {1.0f, 1.0f, 1.0f};
    private final float[] clipPoint = new float[4];
    private LabelState baseKey = null;
    private LabelState resultKey = null;
    private final Matrix4 baseMatrix = new Matrix4();
    public final Matrix4 resultMatrix = new Matrix4();

    private ViewProjection(TileCoord tileCoord) {
        this.origin = tileCoord.getOrigin();
        this.pivot = tileCoord.getPivot();
        this.extent = tileCoord.getExtent();
    }

    private final TileOrigin origin;
    private final IntPoint pivot;
    private final IntPoint extent;

    public static ViewProjection forTile(TileCoord tileCoord) {
        return new ViewProjection(tileCoord);
    }

    public static ViewProjection forTileZoom(TileCoord tileCoord) {
        ViewProjection viewProjection = new ViewProjection(tileCoord);
        // 1073741824 is 2^30, so zoom 10 gives 1048576. A zoomShift of 2 cuts x and y to 262144,
        // while z keeps the unshifted value.
        int size = 1073741824 >> tileCoord.zoom;
        int shift = tileCoord.zoomShift;
        if (shift > 0) {
            size >>= shift;
        }
        float[] scales = viewProjection.scales;
        viewProjection.scales[0] = size;
        scales[1] = size;
        viewProjection.scales[2] = 1073741824 >> tileCoord.zoom;
        return viewProjection;
    }

    public static ViewProjection forTileWithScale(TileCoord tileCoord, float f) {
        ViewProjection viewProjection = new ViewProjection(tileCoord);
        int size = 1073741824 >> tileCoord.zoom;
        int shift = tileCoord.zoomShift;
        if (shift > 0) {
            size >>= shift;
        }
        // All three axes use size divided by f, for example 1048576 / 4 = 262144.
        float scale = size / f;
        viewProjection.scales[0] = scale;
        viewProjection.scales[1] = scale;
        viewProjection.scales[2] = scale;
        return viewProjection;
    }

    public final Matrix4 getResultMatrix(CameraState cameraState) {
        // Compared by reference, not by equals, so a new state object forces a rebuild even if its
        // contents match.
        if (cameraState.getState() != this.resultKey) {
            // Refreshes baseMatrix first, so the product never uses a base computed for an older
            // state.
            getBaseMatrix(cameraState);
            Matrix.multiplyMM(this.resultMatrix.values, 0, cameraState.getViewProjectionMatrix(), 0, this.baseMatrix.values, 0);
            this.resultMatrix.isIdentity = false;
            this.resultKey = cameraState.getState();
        }
        return this.resultMatrix;
    }

    private final void updateMatrix(CameraState cameraState, Matrix4 matrix4) {
        ProjectionUtil.projectTile((Projection) cameraState, this.pivot, this.extent, this.origin.getLevel(), this.clipPoint);
        matrix4.setIdentity();
        matrix4.setTranslation(this.clipPoint[0], this.clipPoint[1], this.clipPoint[2]);
        matrix4.scale(this.clipPoint[3] / this.scales[0], this.clipPoint[3] / this.scales[1], this.clipPoint[3] / this.scales[2]);
    }

    public final Matrix4 getBaseMatrix(CameraState cameraState) {
        if (cameraState.getState() != this.baseKey) {
            updateMatrix(cameraState, this.baseMatrix);
            this.baseKey = cameraState.getState();
        }
        return this.baseMatrix;
    }
}
