/*
 * Listener that StyledLayer.submitTask attaches to a layer's sprite. On success it ignores the
 * result and builds a Feature from the sprite transform's frame, with an empty components array.
 * It then posts that feature on the EventBus through the given Executor. Nothing is built or
 * posted if the FeatureFactory or the EventBus is null.
 */
package com.google.android.libraries.navigation.internal.marker;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.features.Feature;
import com.google.android.libraries.navigation.internal.features.FeatureFactory;
import com.google.android.libraries.navigation.internal.proto.SpriteResult;
import com.google.android.libraries.navigation.internal.proto.SuccessCallback;

import java.util.concurrent.Executor;

final class LayerCallback extends SuccessCallback {
    private final EventBus eventBus;
    private final FeatureFactory featureFactory;
    private final StyledLayer layer;
    private final Executor executor;

    LayerCallback(StyledLayer layer, FeatureFactory featureFactory, EventBus eventBus, Executor executor) {
        this.layer = layer;
        this.featureFactory = featureFactory;
        this.eventBus = eventBus;
        this.executor = executor;
    }

    @Override // com.google.android.libraries.navigation.internal.proto.SuccessCallback
    public final void onSuccess(Object result) {
        SpriteResult item = (SpriteResult) result;
        deliver();
    }

    private final void deliver() {
        FeatureFactory factory = this.featureFactory;
        if (factory != null) {
            EventBus busCopy = this.eventBus;
            if (busCopy != null) {
                // The Feature is built on the calling thread; only the post is handed to the
                // executor.
                Feature feature = factory.create(this.layer.lazyLayer.a().getTransform().frame);
                feature.components = StyledLayer.EMPTY_ARRAY;
                // executor is not null-checked, so a null executor with both factory and bus
                // present throws NullPointerException here.
                Executor executorCopy = this.executor;
                executorCopy.execute(() -> {
                    busCopy.post(feature);
                });
            }
        }
    }
}
