/*
 * Extracts the ToggleFlags from ConfigSettings. Each a() call takes the settings from the held
 * binding and returns their getToggleFlags() result after passing it through j_2.b.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.act.ToggleFlags;

public final class EntityProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    /**
     * Supplies ConfigSettings. ConfigProvider in this package produces that type from a
     * ParamsFetchRequest, so the two providers can be chained.
     */
    private final a<ConfigSettings> provider;

    @Override
    public final Object a() {
        return provide();
    }

    private EntityProvider(a<ConfigSettings> configSettings) {
        this.provider = configSettings;
    }

    public static EntityProvider create(a<ConfigSettings> configSettings) {
        return new EntityProvider(configSettings);
    }

    private final ToggleFlags provide() {
        return provide(this.provider.a());
    }

    private static ToggleFlags provide(ConfigSettings configSettings) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(configSettings.getToggleFlags());
    }
}
