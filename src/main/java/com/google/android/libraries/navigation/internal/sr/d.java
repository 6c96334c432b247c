/*
 * Declares setters and getters on the type that i_2 returns for GroundOverlayOptions. They cover
 * LatLng, LatLngBounds, floats, booleans and sa.a values, and a(d other) returns a boolean.
 */
package com.google.android.libraries.navigation.internal.sr;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface d {
    void a() throws RemoteException;
    /**
     * This overload takes a single LatLng and the next takes a LatLngBounds. Their getters are c()
     * and f().
     */
    void a(LatLng latLng) throws RemoteException;
    void a(LatLngBounds latLngBounds) throws RemoteException;
    void a(com.google.android.libraries.navigation.internal.sa.a value) throws RemoteException;
    void a(boolean enabled) throws RemoteException;
    boolean a(d other) throws RemoteException;
    void a(float f) throws RemoteException;
    /**
     * Takes two floats in one call, unlike the single-float setters a, b, c and d.
     */
    void a(float f, float f2) throws RemoteException;
    String b() throws RemoteException;
    /**
     * Both a and b accept an sa.a value, yet only one getter, m(), returns that type.
     */
    void b(com.google.android.libraries.navigation.internal.sa.a value) throws RemoteException;
    void b(boolean visible) throws RemoteException;
    void b(float f) throws RemoteException;
    LatLng c() throws RemoteException;
    void c(float f) throws RemoteException;
    float d() throws RemoteException;
    void d(float f) throws RemoteException;
    float e() throws RemoteException;
    LatLngBounds f() throws RemoteException;
    float g() throws RemoteException;
    float h() throws RemoteException;
    boolean i() throws RemoteException;
    float j() throws RemoteException;
    int k() throws RemoteException;
    boolean l() throws RemoteException;
    com.google.android.libraries.navigation.internal.sa.a m() throws RemoteException;
}
