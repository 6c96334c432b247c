/*
 * Builds a t message whose nested s message carries device, account and locale fields.
 * buildClientInfo fills it from an e_2 and an optional account name; buildDefaultClientInfo needs
 * no e_2 and uses buildExperimentFlags and the ado.r.h constant instead. Both write straight into
 * the builders' b_4 objects, set one bit of field a per value written, and finish the s builder
 * with t() before finishing the t builder.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.libraries.navigation.internal.mapstyle.o_2;
import com.google.android.libraries.navigation.internal.routing2.df;
import com.google.android.libraries.navigation.internal.routing2.s;
import com.google.android.libraries.navigation.internal.routing2.t;
import com.google.android.libraries.navigation.internal.afr.a;
import com.google.android.libraries.navigation.internal.config.e_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ClientInfoBuilder {
    private final Context context;
    private final a<ParamsBuilder> paramsBuilderProvider;
    private final a<com.google.android.libraries.navigation.internal.su.a> accountProvider;

    public ClientInfoBuilder(Context context, a<ParamsBuilder> paramsBuilderProvider,
                             a<com.google.android.libraries.navigation.internal.su.a> accountProvider) {
        this.context = context;
        this.paramsBuilderProvider = paramsBuilderProvider;
        this.accountProvider = accountProvider;
    }

    /**
     * Fills t from settings: e() is added to the builder, b() becomes field d with bit 4, and the
     * built s becomes c_3 with bit 1; locale is used only by buildParams.
     */
    final t buildClientInfo(e_2 settings, Locale locale, boolean unusedFlag) {
        t.a clientInfo = (t.a) t.e.s();
        clientInfo.a(settings.e());
        com.google.android.libraries.navigation.internal.aeq.r token = settings.b();
        // Each direct write into b_4 in this class follows this check, which calls p() and clears
        // c_3; any added write needs the same guard.
        if (clientInfo.c_3) {
            clientInfo.p();
            clientInfo.c_3 = false;
        }

        t info = (t) clientInfo.b_4;
        // Throws NullPointerException if settings.b() returned null, before anything is stored.
        token.getClass();
        info.a |= 4;
        info.d = token;
        String accountName = null;
        String resolvedName = "";
        // accountName stays null unless mu.a.a(context) is true; it is then "" when
        // accountProvider yields null, and otherwise that value's a field.
        if (com.google.android.libraries.navigation.internal.mu.a.a(this.context)) {
            a<com.google.android.libraries.navigation.internal.su.a> provider = this.accountProvider;
            String name;
            if (provider.a() == null) {
                name = "";
            } else {
                name = ((com.google.android.libraries.navigation.internal.su.a) provider.a()).a;
            }

            accountName = name;
        }

        // In s, b, d and e are always true and h always false; c comes from the device, g from the
        // account and f from ParamsBuilder.
        s.a flags = (s.a) s.j.s();
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        ((s) flags.b_4).a |= 1;
        ((s) flags.b_4).b = true;
        boolean glEs2 = supportsGlEs2(this.context);
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        ((s) flags.b_4).a |= 2;
        ((s) flags.b_4).c = glEs2;
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        ((s) flags.b_4).a |= 4;
        ((s) flags.b_4).d = true;
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        ((s) flags.b_4).a |= 8;
        ((s) flags.b_4).e = true;
        // resolvedName takes accountName only when zt.ai.a(accountName) is false; otherwise g is
        // stored as "" with bit 32 still set.
        if (!com.google.android.libraries.navigation.internal.zt.ai.a(accountName)) {
            resolvedName = accountName;
        }

        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        resolvedName.getClass();
        ((s) flags.b_4).a |= 32;
        ((s) flags.b_4).g = resolvedName;
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        ((s) flags.b_4).a |= 64;
        ((s) flags.b_4).h = false;
        // A ParamsBuilder is fetched on each call and given settings.w() and the locale; a null
        // o_2 fails at params.getClass() below.
        o_2 params = (this.paramsBuilderProvider.a()).buildParams(settings.w(), locale);
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        params.getClass();
        ((s) flags.b_4).f = params;
        ((s) flags.b_4).a |= 16;
        if (clientInfo.c_3) {
            clientInfo.p();
            clientInfo.c_3 = false;
        }

        t result = (t) clientInfo.b_4;
        s builtFlags = (s) flags.t();
        builtFlags.getClass();
        result.c_3 = builtFlags;
        result.a |= 1;
        return (t) clientInfo.t();
    }

    /**
     * Writes no field d into t and no field g into s, and passes ado.r.h to buildParams where
     * buildClientInfo passes settings.w().
     */
    static t buildDefaultClientInfo(Context context, Locale locale, a<ParamsBuilder> paramsBuilderProvider) {
        t.a clientInfo = (t.a) t.e.s();
        clientInfo.a(buildExperimentFlags());
        s.a flags = (s.a) s.j.s();
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        ((s) flags.b_4).a |= 1;
        ((s) flags.b_4).b = true;
        boolean glEs2 = supportsGlEs2(context);
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        ((s) flags.b_4).a |= 2;
        ((s) flags.b_4).c = glEs2;
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        ((s) flags.b_4).a |= 4;
        ((s) flags.b_4).d = true;
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        ((s) flags.b_4).a |= 8;
        ((s) flags.b_4).e = true;
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        ((s) flags.b_4).a |= 64;
        ((s) flags.b_4).h = false;
        o_2 params = (paramsBuilderProvider.a()).buildParams(com.google.android.libraries.navigation.internal.ado.r.h, locale);
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }

        params.getClass();
        ((s) flags.b_4).f = params;
        ((s) flags.b_4).a |= 16;
        if (clientInfo.c_3) {
            clientInfo.p();
            clientInfo.c_3 = false;
        }

        t result = (t) clientInfo.b_4;
        s builtFlags = (s) flags.t();
        builtFlags.getClass();
        result.c_3 = builtFlags;
        result.a |= 1;
        return (t) clientInfo.t();
    }

    // 131072 (0x20000) is OpenGL ES 2.0.
    private static boolean supportsGlEs2(Context context) {
        // reqGlEsVersion holds the major version in the upper 16 bits and the minor in the lower,
        // so 3.0 (0x30000) passes and 1.1 (0x10001) fails.
        return ((ActivityManager) context.getSystemService("activity")).getDeviceConfigurationInfo().reqGlEsVersion >= 131072;
    }

    /**
     * Returns one df per df.a constant, in values() order, each carrying only that constant's ca
     * in field g with bit 1 of a_6; an enum with no constants gives an empty list.
     */
    private static List<df> buildExperimentFlags() {
        List types = Arrays.asList(df.a.values());
        ArrayList flagList = new ArrayList(types.size());
        Iterator iterator = types.iterator();

        while (iterator.hasNext()) {
            df.a type = (df.a) iterator.next();
            df.b flagBuilder = (df.b) df.cl.s();
            if (flagBuilder.c_3) {
                flagBuilder.p();
                flagBuilder.c_3 = false;
            }

            df flag = (df) flagBuilder.b_4;
            flag.g = type.ca;
            flag.a_6 |= 1;
            flagList.add((df) flagBuilder.t());
        }

        return flagList;
    }
}
