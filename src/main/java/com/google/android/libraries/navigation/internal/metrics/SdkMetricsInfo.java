/*
 * Holds a ClientContext built once, during class initialization, with the RELEASE build type
 * number in frameRate and the NAV_SDK surface number in density, shared by every reader of
 * defaultInfo.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.clientinfo.ClientProtos.ClientContext;
import com.google.android.libraries.navigation.internal.clientinfo.ClientProtos.ClientContext.BuildType;
import com.google.android.libraries.navigation.internal.clientinfo.ClientProtos.ClientContext.ClientContextBuilder;
import com.google.android.libraries.navigation.internal.clientinfo.ClientProtos.ClientContext.ClientSurface;

public final class SdkMetricsInfo {
    /**
     * Assigned during static initialization, so buildDefaultInfo runs once per class loading and
     * every read returns the same instance.
     */
    public static final ClientContext defaultInfo = buildDefaultInfo();

    private static ClientContext buildDefaultInfo() {
        ClientContextBuilder builder = (ClientContextBuilder) ClientContext.DEFAULT_INSTANCE.s();
        BuildType buildType = BuildType.RELEASE;
        // p() runs only while c_3 is set, and c_3 is cleared right after, so the second guard
        // skips it.
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ClientContext messageInfo = (ClientContext) builder.b_4;
        messageInfo.frameRate = buildType.number;
        // Each write also ORs in a bit: 32 into bitField here, 131072 into zoomLevel for the
        // surface.
        messageInfo.bitField |= 32;
        ClientSurface clientSurface = ClientSurface.NAV_SDK;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ClientContext messageInfo2 = (ClientContext) builder.b_4;
        messageInfo2.density = clientSurface.number;
        messageInfo2.zoomLevel |= 131072;
        return (ClientContext) builder.t();
    }
}
