/*
 * Builds registration requests and sends them on a task runner. buildRequest is static and fills a
 * dq.c from an id, a location's c() string and two timestamps. register then runs on taskRunner:
 * it checks the current location, and on failure records an error code and yields false. Otherwise
 * it wraps the request with that location, sends it through the client with a callback, and yields
 * true. True only means the send was issued.
 */
package com.google.android.libraries.navigation.internal.wc;

import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.bc;
import com.google.android.libraries.navigation.internal.connectivity.dq;
import com.google.android.libraries.navigation.internal.connectivity.dr;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.routing2.be;
import com.google.android.libraries.navigation.internal.route.ab;
import com.google.android.libraries.navigation.internal.nn.e_2;
import com.google.android.libraries.navigation.internal.nn.h_2;
import com.google.android.libraries.navigation.internal.nn.j_2;
import com.google.android.libraries.navigation.internal.nn.o_2;
import com.google.android.libraries.navigation.internal.oa.ak;
import com.google.android.libraries.navigation.internal.metrics2.z;
import com.google.android.libraries.navigation.internal.zt.ai;

/**
 * Sends registration requests on the task runner; invalid registrations are counted and skipped.
 */
public class b {
    private static final com.google.android.libraries.navigation.internal.zx.b logger =
            com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/wc/b");
    private final com.google.android.libraries.navigation.internal.bz.b locationProvider;
    private final bc taskRunner;
    private final com.google.android.libraries.navigation.internal.qj.c paramSource;
    private final ak client;

    /**
     * Error kinds with fixed numeric codes from 1 to 3; code is the value passed to the parameter
     * handle.
     */
    enum RegistrationError {
        INVALID_GUNS_REGISTRATION(1),
        CLIENT_PARAMETER_NOT_ENABLED(2),
        NO_INITIAL_ROUTE(3);

        public final int code;

        RegistrationError(int code) {
            this.code = code;
        }
    }

    public b(com.google.android.libraries.navigation.internal.bz.b locationProvider, bc taskRunner,
            com.google.android.libraries.navigation.internal.qj.c paramSource, ak client) {
        this.locationProvider = locationProvider;
        this.taskRunner = taskRunner;
        this.client = client;
        this.paramSource = paramSource;
    }

    /**
     * Builds the registration request from the given id, the source's identifier and two
     * timestamps.
     */
    public static dq.c buildRequest(long uid, ab latLng, long trafficCacheMs, long trafficHorizonMs) {
        String gnuid = latLng.c();
        at.b infoBuilder = (dq.c.b) dq.c.i.s();

        // The difference of the two timestamps; for trafficCacheMs = 10000 and trafficHorizonMs =
        // 3000 it stores 7000 in c_3 with bit 0x2, while d gets 10000 with bit 0x4.
        long starters = trafficCacheMs - trafficHorizonMs;
        // When c_3 is set on the builder, p() runs and the flag is cleared before the message in
        // b_4 is changed; the same check repeats before each write.
        if (infoBuilder.c_3) {
            infoBuilder.p();
            infoBuilder.c_3 = false;
        }
        dq.c info = (dq.c) infoBuilder.b_4;
        info.a_6 |= 0x2;
        info.c_3 = starters;

        if (infoBuilder.c_3) {
            infoBuilder.p();
            infoBuilder.c_3 = false;
        }
        dq.c info2 = (dq.c) infoBuilder.b_4;
        info2.a_6 |= 0x4;
        info2.d = trafficCacheMs;

        if (infoBuilder.c_3) {
            infoBuilder.p();
            infoBuilder.c_3 = false;
        }
        dq.c result = (dq.c) infoBuilder.b_4;
        result.a_6 |= 0x1;
        result.b = uid;

        // The e field and its 0x40 bit are set only when ai.a(gnuid) returns false;
        // gnuid.getClass() then throws NullPointerException if the string is null.
        if (!ai.a(gnuid)) {
            if (infoBuilder.c_3) {
                infoBuilder.p();
                infoBuilder.c_3 = false;
            }
            dq.c info3 = (dq.c) infoBuilder.b_4;
            gnuid.getClass();
            info3.a_6 |= 0x40;
            info3.e = gnuid;
        }

        return (dq.c) (at) infoBuilder.t();
    }

    public final bb<Boolean> register(dq.c info) {
        // Everything below runs on the task runner; the returned bb carries the lambda's true or
        // false.
        return taskRunner.a(() -> {
            be.c user = locationProvider.a();
            // Checked on each call, so a location that becomes valid later lets a retry go
            // through.
            if (!isValidLocation(user)) {
                com.google.android.libraries.navigation.internal.qi.ai handle =
                        (com.google.android.libraries.navigation.internal.qi.ai) paramSource.a(z.u);
                // Reports code 1 through the handle from paramSource for z.u, and nothing is sent.
                handle.a(RegistrationError.INVALID_GUNS_REGISTRATION.code);
                return false;
            }

            h_2 client = this.client;
            dq.b message = (dq.b) dq.e.s();
            dq.a.a_2 reg = (dq.a.a_2) dq.a.d.s();

            if (reg.c_3) {
                reg.p();
                reg.c_3 = false;
            }
            dq.a reg2 = (dq.a) reg.b_4;
            // Throws NullPointerException for a null info, inside the task rather than at the call
            // to register.
            info.getClass();
            reg2.c = info;
            reg2.b = 3;

            at.b messageBuilder = message.a(reg);
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }
            dq value = (dq) messageBuilder.b_4;
            user.getClass();
            value.d = user;
            value.a_6 |= 0x2;
            // The callback gets the outcome later, and taskRunner is passed as well, so the result
            // does not affect the true returned here.
            client.a((dq) (at) messageBuilder.t(), new RegistrationCallback(), taskRunner);
            return true;
        });
    }

    /**
     * False for null and for the be.c.a instance; any other location counts as valid.
     */
    private static boolean isValidLocation(be.c user) {
        if (user != null && !user.equals(be.c.a)) {
            return true;
        }
        return false;
    }

    private static final class RegistrationCallback implements e_2 {
        RegistrationCallback() {
        }

        @Override
        public final void a(j_2 call, Object response) {
            dr result = (dr) response;
        }

        @Override
        public final void a(j_2 call, o_2 error) {

        }
    }
}
