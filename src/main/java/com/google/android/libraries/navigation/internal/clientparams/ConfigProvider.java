/*
 * Derives ConfigSettings from a ParamsFetchRequest. a() takes the request from the held binding,
 * and the static provide passes request.getParams() through j_2.b and returns the result as
 * ConfigSettings.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;

public final class ConfigProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final a<ParamsFetchRequest> provider;

    @Override
    public final Object a() {
        return provide();
    }

    private ConfigProvider(a<ParamsFetchRequest> paramsFetchRequest) {
        this.provider = paramsFetchRequest;
    }

    public static ConfigProvider create(a<ParamsFetchRequest> paramsFetchRequest) {
        return new ConfigProvider(paramsFetchRequest);
    }

    private final ConfigSettings provide() {
        return provide(this.provider.a());
    }

    /**
     * Public and static, so it can be called with a request directly, without building a provider
     * instance.
     */
    public static ConfigSettings provide(ParamsFetchRequest paramsFetchRequest) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(paramsFetchRequest.getParams());
    }
}
