/*
 * A BaseTask that passes its map context, overlay renderer, layer store and config provider
 * straight to BaseTask and keeps one LayerFactory of its own, which applyTo installs on each
 * LayerBuilder it is given.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.configuration.ConfigProvider;
import com.google.android.libraries.navigation.internal.layers.LayerBuilder;
import com.google.android.libraries.navigation.internal.layers.LayerFactory;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.ak.OverlayRenderer;
import com.google.android.libraries.navigation.internal.tasks.BaseTask;

public final class ConfigurationTask extends BaseTask {
	private final LayerFactory delegate;

	public ConfigurationTask(MapContext mapContext, OverlayRenderer renderer, com.google.android.libraries.navigation.internal.afr.a<LayerStore> layerStore, ConfigProvider config, LayerFactory delegate) {
		super(mapContext, renderer, layerStore, config);
		this.delegate = delegate;
	}

	/**
	 * Sets the builder's layer factory to the one given at construction.
	 */
	@Override
	protected final void applyTo(LayerBuilder builder) {
		builder.setLayerFactory(this.delegate);
	}
}
