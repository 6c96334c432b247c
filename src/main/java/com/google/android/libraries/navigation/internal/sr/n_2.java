/*
 * Declares setters and getters on the type that i_2 returns for PolylineOptions. They cover a
 * LatLng list, two Cap values, a PatternItem list, a list of gms model j_2 items, floats, ints,
 * booleans and an sa.a value. Every one of these has a getter except the j_2 list, and a(n_2
 * other) returns a boolean.
 */
package com.google.android.libraries.navigation.internal.sr;

import android.os.RemoteException;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public interface n_2 {
    void a() throws RemoteException;
    /**
     * There are two Cap setters, a and b, and two Cap getters, k() and l(). Since all four use the
     * same type, only the letters keep the two Cap values apart.
     */
    void a(Cap cap) throws RemoteException;
    void a(List<LatLng> list) throws RemoteException;
    void a(com.google.android.libraries.navigation.internal.sa.a value) throws RemoteException;
    void a(boolean enabled) throws RemoteException;
    void a(float f) throws RemoteException;
    void a(int i) throws RemoteException;
    boolean a(n_2 other) throws RemoteException;
    String b() throws RemoteException;
    void b(Cap cap) throws RemoteException;
    /**
     * The PatternItem list sits under b, because a second a(List<...>) overload would erase to the
     * same signature as a(List<LatLng>).
     */
    void b(List<PatternItem> list) throws RemoteException;
    void b(boolean enabled) throws RemoteException;
    void b(float f) throws RemoteException;
    void b(int i) throws RemoteException;
    List<LatLng> c() throws RemoteException;
    /**
     * The third List parameter, holding gms model j_2 items, uses the letter c for the same
     * erasure reason.
     */
    void c(List<com.google.android.gms.maps.model.j_2> list) throws RemoteException;
    void c(boolean enabled) throws RemoteException;
    float d() throws RemoteException;
    int e() throws RemoteException;
    float f() throws RemoteException;
    boolean g() throws RemoteException;
    boolean h() throws RemoteException;
    int i() throws RemoteException;
    boolean j() throws RemoteException;
    Cap k() throws RemoteException;
    Cap l() throws RemoteException;
    int m() throws RemoteException;
    List<PatternItem> n() throws RemoteException;
    com.google.android.libraries.navigation.internal.sa.a o() throws RemoteException;
}
