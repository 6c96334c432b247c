/*
 * Declares setters and getters on the type that i_2 returns for MarkerOptions and that k_2
 * receives. They cover a LatLng, Strings, sa.a values, booleans, single floats and float pairs,
 * and a(j_2 other) returns a boolean.
 */
package com.google.android.libraries.navigation.internal.sr;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface j_2 {
    void a() throws RemoteException;
    void a(LatLng latLng) throws RemoteException;
    void a(String str) throws RemoteException;
    void a(com.google.android.libraries.navigation.internal.sa.a value) throws RemoteException;
    void a(boolean enabled) throws RemoteException;
    void a(float f) throws RemoteException;
    /**
     * a and b both take a pair of floats, so a(1f, 0.5f) and b(1f, 0.5f) are different calls, and
     * the order within each pair matters.
     */
    void a(float f, float f2) throws RemoteException;
    boolean a(j_2 other) throws RemoteException;
    String b() throws RemoteException;
    void b(String str) throws RemoteException;
    void b(com.google.android.libraries.navigation.internal.sa.a value) throws RemoteException;
    /**
     * a, b and c all take a boolean, so only the letter decides which flag is written.
     */
    void b(boolean enabled) throws RemoteException;
    void b(float f) throws RemoteException;
    void b(float f, float f2) throws RemoteException;
    LatLng c() throws RemoteException;
    void c(boolean visible) throws RemoteException;
    void c(float f) throws RemoteException;
    String d() throws RemoteException;
    String e() throws RemoteException;
    boolean f() throws RemoteException;
    /**
     * g() and h() take no arguments and return nothing, so whatever they do is defined entirely by
     * the implementing class.
     */
    void g() throws RemoteException;
    void h() throws RemoteException;
    boolean i() throws RemoteException;
    boolean j() throws RemoteException;
    int k() throws RemoteException;
    boolean l() throws RemoteException;
    float m() throws RemoteException;
    float n() throws RemoteException;
    float o() throws RemoteException;
    com.google.android.libraries.navigation.internal.sa.a p() throws RemoteException;
}
