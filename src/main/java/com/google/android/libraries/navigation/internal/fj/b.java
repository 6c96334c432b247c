/*
 * Fills in defaults on a ci message and returns a rebuilt message. Bit 0x2 of the options message
 * c asks for the f sub-message and bit 0x4 asks for g. Each is built only when its presence bit in
 * message.a (0x10 or 0x20) is clear. b() and c() start from the existing sub-message or the i_2.e
 * default, put a fixed number in b when it is unset, and pass options.b to a(builder, value) to
 * fill the nested c.
 */
package com.google.android.libraries.navigation.internal.fj;

import com.google.android.libraries.navigation.internal.adm.ci;
import com.google.android.libraries.navigation.internal.cards.i_2;
import com.google.android.libraries.navigation.internal.cards.k_2;
import com.google.android.libraries.navigation.internal.core.at;

public class b {
    static { new a(ci.k); }
    
    b(b_2 marker) {}
    
    // Adds the f and g sub-messages when the options ask for them and they are not set yet.
    static ci a(ci message) {
        // builder.a(message) loads message into the builder, so every field not written below is
        // carried into the result as it was.
        at.b builder = (at.b) message.a(at.g_2.e, null);
        builder.a(message);
        com.google.android.libraries.navigation.internal.adm.at options = message.c;
        if(options == null) { options = com.google.android.libraries.navigation.internal.adm.at.f; }
        boolean enabled;
        if((options.a & 0x2) != 0) { enabled = true; }
        else { enabled = false; }
        if(enabled) {
            boolean present;
            // Example: options.a of 0x6 with message.a of 0x10 keeps the existing f and builds
            // only g, setting bit 0x20 (32).
            if((message.a & 0x10) != 0) { present = true; }
            else { present = false; }
            if(!present) {
                i_2 first = b(message);
                if(builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((ci)builder.b_4).f = first;
                ((ci)builder.b_4).a |= 16;
            }
        }
        // Options are read again from message, not from the builder, so writing f above cannot
        // change this check.
        options = message.c;
        if(options == null) { options = com.google.android.libraries.navigation.internal.adm.at.f; }
        if((options.a & 0x4) != 0) { enabled = true; }
        else { enabled = false; }
        if(enabled) {
            enabled = false;
            if((message.a & 0x20) != 0) { enabled = true; }
            if(!enabled) {
                i_2 second = c(message);
                if(builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((ci)builder.b_4).g = second;
                ((ci)builder.b_4).a |= 32;
            }
        }
        return (ci)builder.t();
    }
    
    /**
     * Builds f from message.f or the i_2.e default; b becomes 56846 only when bit 0x1 of a_6 is
     * clear, so an existing b is kept.
     */
    private static i_2 b(ci message) {
        at source = message.f;
        if(source == null) { source = i_2.e; }
        at.b base = (at.b) source.a(at.g_2.e, null);
        base.a(source);
        i_2.b builder = (i_2.b) base;
        if((((i_2)builder.b_4).a_6 & 0x1) == 0) {
            if(builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            ((i_2)builder.b_4).a_6 |= 0x1;
            ((i_2)builder.b_4).b = 56846;
        }
        com.google.android.libraries.navigation.internal.adm.at options = message.c;
        if(options == null) { options = com.google.android.libraries.navigation.internal.adm.at.f; }
        a(builder, options.b);
        return (i_2)builder.t();
    }
    
    /**
     * Same steps as b(message), but on message.g and with 68109 as the default b.
     */
    private static i_2 c(ci message) {
        at source = message.g;
        if(source == null) { source = i_2.e; }
        at.b base = (at.b) source.a(at.g_2.e, null);
        base.a(source);
        i_2.b builder = (i_2.b) base;
        if((((i_2)builder.b_4).a_6 & 0x1) == 0) {
            if(builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            ((i_2)builder.b_4).a_6 |= 0x1;
            ((i_2)builder.b_4).b = 68109;
        }
        com.google.android.libraries.navigation.internal.adm.at options = message.c;
        if(options == null) { options = com.google.android.libraries.navigation.internal.adm.at.f; }
        a(builder, options.b);
        return (i_2)builder.t();
    }
    
    // Sets the value of the nested c message when the number maps to a known entry and none is set yet.
    private static void a(i_2.b builder, int value) {
        com.google.android.libraries.navigation.internal.aej.a entry = com.google.android.libraries.navigation.internal.aej.a.a(value);
        if(entry != null) {
            k_2 current = ((i_2)builder.b_4).c;
            if(current == null) { current = k_2.f; }
            // A c that already has bit 0x1 set is left alone, even when its value differs from
            // entry.a.
            if((current.a_6 & 0x1) == 0) {
                at.b nested = (at.b) current.a(at.g_2.e, null);
                nested.a(current);
                if(nested.c_3) {
                    nested.p();
                    nested.c_3 = false;
                }
                ((k_2)nested.b_4).b = entry.a;
                ((k_2)nested.b_4).a_6 |= 0x1;
                if(builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ((i_2)builder.b_4).c = (k_2)nested.t();
                ((i_2)builder.b_4).a_6 |= 0x2;
            }
        }
    }
    
    interface b_2 {}
    
    private static final class a {
        a(ci message) {}
    }
}
