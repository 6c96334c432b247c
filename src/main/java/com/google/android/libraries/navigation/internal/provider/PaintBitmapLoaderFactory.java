/*
 * Supplier that makes a new BitmapSource on every get call. Each time, it pulls a PayloadHolder
 * and a PaintParameters from their providers, passes them to PaintBitmapLoaders.create and returns
 * the result through Bindings.checkProvided. Because the constructor is private, create is the
 * public entry point.
 */
package com.google.android.libraries.navigation.internal.provider;

import com.google.android.libraries.navigation.internal.bitmaps.BitmapSource;
import com.google.android.libraries.navigation.internal.inject.Bindings;
import com.google.android.libraries.navigation.internal.inject.Supplier;
import com.google.android.libraries.navigation.internal.markers.PayloadHolder;
import com.google.android.libraries.navigation.internal.paint.PaintParameters;
import com.google.android.libraries.navigation.internal.provision.Provider;

public final class PaintBitmapLoaderFactory implements Supplier {
    private final Provider<PaintParameters> paramsProvider;
    private final Provider<PayloadHolder> dataSourceProvider;

    private PaintBitmapLoaderFactory(Provider<PayloadHolder> dataSourceProvider, Provider<PaintParameters> paramsProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.paramsProvider = paramsProvider;
    }

    public static PaintBitmapLoaderFactory create(Provider<PayloadHolder> dataSourceProvider, Provider<PaintParameters> paramsProvider) {
        return new PaintBitmapLoaderFactory(dataSourceProvider, paramsProvider);
    }

    private final BitmapSource createBitmapLoader() {
        // Both providers are queried on each call, so the loader shares its data source and paint
        // parameters only if the providers hand back the same objects.
        return newBitmapLoader(this.dataSourceProvider.get(), this.paramsProvider.get());
    }

    private static BitmapSource newBitmapLoader(PayloadHolder dataSource, PaintParameters paintParams) {
        // The arguments keep data-source-then-parameters order, matching PaintBitmapLoaders.create
        // and PaintBitmapLoader's constructor.
        return Bindings.checkProvided(PaintBitmapLoaders.create(dataSource, paintParams));
    }

    @Override
    public final Object get() {
        return this.createBitmapLoader();
    }
}
