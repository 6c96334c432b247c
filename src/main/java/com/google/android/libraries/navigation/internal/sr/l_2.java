/*
 * Declares setters and getters on the type that i_2 returns for PolygonOptions. They cover a
 * LatLng list, a raw List, a PatternItem list, floats, ints, booleans and an sa.a value, and a(l_2
 * other) returns a boolean.
 */
package com.google.android.libraries.navigation.internal.sr;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public interface l_2 {
    void a() throws RemoteException;
    void a(float f) throws RemoteException;
    void a(int i) throws RemoteException;
    void a(com.google.android.libraries.navigation.internal.sa.a value) throws RemoteException;
    void a(List<LatLng> list) throws RemoteException;
    void a(boolean enabled) throws RemoteException;
    boolean a(l_2 other) throws RemoteException;
    /**
     * Naming this raw-List setter a would clash with a(List<LatLng>), because both erase to
     * a(List). The distinct name a_ keeps the two apart.
     */
    void a_(List list) throws RemoteException;
    String b() throws RemoteException;
    void b(boolean enabled) throws RemoteException;
    void b(float f) throws RemoteException;
    void b(int i) throws RemoteException;
    void b_(List<PatternItem> list) throws RemoteException;
    List<LatLng> c() throws RemoteException;
    void c(boolean enabled) throws RemoteException;
    void c(int i) throws RemoteException;
    /**
     * c() returns List<LatLng>, but d() returns a raw List, so elements read from d() need a cast
     * at the caller.
     */
    List d() throws RemoteException;
    float e() throws RemoteException;
    int f() throws RemoteException;
    int g() throws RemoteException;
    float h() throws RemoteException;
    boolean i() throws RemoteException;
    boolean j() throws RemoteException;
    int k() throws RemoteException;
    boolean l() throws RemoteException;
    int m() throws RemoteException;
    List<PatternItem> n() throws RemoteException;
    /**
     * The only getter returning sa.a here, which pairs with the a(sa.a) setter above.
     */
    com.google.android.libraries.navigation.internal.sa.a u_() throws RemoteException;
}
