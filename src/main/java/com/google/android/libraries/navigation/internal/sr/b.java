/*
 * Declares setters and getters on the type that i_2 returns for CircleOptions. They cover a
 * LatLng, a double, floats, ints, booleans, a PatternItem list and an sa.a value, and a(b other)
 * returns a boolean.
 */
package com.google.android.libraries.navigation.internal.sr;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public interface b {
    void a() throws RemoteException;
    void a(LatLng latLng) throws RemoteException;
    void a(List<PatternItem> list) throws RemoteException;
    void a(com.google.android.libraries.navigation.internal.sa.a value) throws RemoteException;
    boolean a(b other) throws RemoteException;
    void a(boolean enabled) throws RemoteException;
    /**
     * This is the only double-typed setter, and d() is the only getter returning double.
     */
    void a(double d) throws RemoteException;
    /**
     * Both a and b come in float and int forms, so the literal type picks the overload. For
     * example, a(5) calls a(int) while a(5f) calls a(float).
     */
    void a(float f) throws RemoteException;
    void a(int i) throws RemoteException;
    String b() throws RemoteException;
    void b(boolean visible) throws RemoteException;
    void b(float f) throws RemoteException;
    void b(int i) throws RemoteException;
    LatLng c() throws RemoteException;
    double d() throws RemoteException;
    float e() throws RemoteException;
    int f() throws RemoteException;
    int g() throws RemoteException;
    float h() throws RemoteException;
    boolean i() throws RemoteException;
    int j() throws RemoteException;
    boolean k() throws RemoteException;
    List<PatternItem> l() throws RemoteException;
    com.google.android.libraries.navigation.internal.sa.a m() throws RemoteException;
}
