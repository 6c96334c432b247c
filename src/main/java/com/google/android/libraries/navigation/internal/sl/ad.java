/*
 * Fills in a z request's module id field h from the current module, only when both feature checks
 * pass and h is still null.
 */
package com.google.android.libraries.navigation.internal.sl;

import android.content.Context;

import com.google.android.chimera.ModuleContext;
import com.google.android.chimera.config.ModuleManager;

final class ad {
    static void a(z request, Context context) {
        if (com.google.android.libraries.navigation.internal.ru.q.c) {
            if (com.google.android.libraries.navigation.internal.rx.b.a()) {
                try {
                    // An already set module id is never replaced.
                    if (request.h != null) {
                        return;
                    }
                    ModuleContext moduleContext = ModuleContext.getModuleContext(context);
                    // If no module context or current module is found, h stays null.
                    if (moduleContext != null) {
                        ModuleManager.ModuleInfo currentModule = ModuleManager.get(context).getCurrentModule();
                        if (currentModule != null) {
                            request.h = currentModule.moduleId;
                        }
                    }
                } catch (IllegalStateException unused) {
                    // Module info is unavailable; the module id stays unset.
                }
            }
        }
    }
}
