/*
 * Declares the calls a client can make on a map, and any of them may throw RemoteException, which
 * Android raises when a call across a Binder boundary fails. Each add overload takes a Maps
 * options object and returns an interface from the sr package: b for circles, d for ground
 * overlays, j_2 for markers, l_2 for polygons, n_2 for polylines and p for tile overlays. Those
 * returned objects carry their own setters and getters. Other calls take camera, bounds, style,
 * int edges or flags. The many single-argument overloads register listener and callback objects,
 * for example o_2, which receives a CameraPosition.
 */
package com.google.android.libraries.navigation.internal.sq;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FollowMyLocationOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.libraries.navigation.internal.routing2.cn;

public interface i_2 {
    CameraPosition a() throws RemoteException;
    /**
     * Java picks among the six add overloads by the static type of the options argument, so the
     * argument must be declared as the exact options class. An Object-typed variable would not
     * compile.
     */
    com.google.android.libraries.navigation.internal.sr.b a(CircleOptions circleOptions) throws RemoteException;
    com.google.android.libraries.navigation.internal.sr.d a(GroundOverlayOptions groundOverlayOptions) throws RemoteException;
    com.google.android.libraries.navigation.internal.sr.j_2 a(MarkerOptions markerOptions) throws RemoteException;
    com.google.android.libraries.navigation.internal.sr.l_2 a(PolygonOptions polygonOptions) throws RemoteException;
    com.google.android.libraries.navigation.internal.sr.n_2 a(PolylineOptions polylineOptions) throws RemoteException;
    com.google.android.libraries.navigation.internal.sr.p a(TileOverlayOptions tileOverlayOptions) throws RemoteException;
    void a(float f) throws RemoteException;
    void a(int i) throws RemoteException;
    /**
     * The four int edges go in the order left, top, right, bottom. Because all four are plain
     * ints, a swapped order still compiles and is not caught.
     */
    void a(int left, int top, int right, int bottom) throws RemoteException;
    void a(LatLngBounds latLngBounds) throws RemoteException;
    void a(cn.a value, FollowMyLocationOptions followMyLocationOptions) throws RemoteException;
    void a(com.google.android.libraries.navigation.internal.sa.a value) throws RemoteException;
    /**
     * Three overloads take the same sa.a value. This one adds an int slot and an f_2 listener, the
     * next drops the slot, and the single-argument form above passes neither.
     */
    void a(com.google.android.libraries.navigation.internal.sa.a value, int slot, f_2 listener) throws RemoteException;
    void a(com.google.android.libraries.navigation.internal.sa.a value, f_2 listener) throws RemoteException;
    void a(ab listener) throws RemoteException;
    void a(ad listener) throws RemoteException;
    void a(ae listener) throws RemoteException;
    void a(ag listener) throws RemoteException;
    void a(ai listener) throws RemoteException;
    void a(am listener) throws RemoteException;
    void a(ao listener) throws RemoteException;
    void a(aq listener) throws RemoteException;
    void a(as listener) throws RemoteException;
    void a(au listener) throws RemoteException;
    void a(bb listener) throws RemoteException;
    void a(bd listener) throws RemoteException;
    void a(bf listener) throws RemoteException;
    void a(bg listener) throws RemoteException;
    void a(bi listener) throws RemoteException;
    /**
     * Here the listener comes before the sa.a value, the reverse of the argument order in the f_2
     * overloads above.
     */
    void a(bm listener, com.google.android.libraries.navigation.internal.sa.a value) throws RemoteException;
    void a(boolean enabled) throws RemoteException;
    /**
     * Unlike the other setters here, applying a MapStyleOptions returns a boolean that the caller
     * can check.
     */
    boolean a(MapStyleOptions mapStyleOptions) throws RemoteException;
    void a(j_2 callback) throws RemoteException;
    void a(k_2 factory) throws RemoteException;
    void a(o_2 listener) throws RemoteException;
    void a(q callback) throws RemoteException;
    void a(t callback) throws RemoteException;
    void a(v callback) throws RemoteException;
    void a(x callback) throws RemoteException;
    void a(z callback) throws RemoteException;
    void a(String str) throws RemoteException;
    /**
     * a, b and c each have a boolean overload, so only the method letter tells which flag a call
     * such as b(true) writes.
     */
    void b(boolean enabled) throws RemoteException;
    void b(float f) throws RemoteException;
    void b(com.google.android.libraries.navigation.internal.sa.a value) throws RemoteException;
    /**
     * b() and c() both return float, so swapping the two calls still compiles and only the letter
     * tells them apart.
     */
    float b() throws RemoteException;
    float c() throws RemoteException;
    void c(boolean enabled) throws RemoteException;
    void d() throws RemoteException;
    void e() throws RemoteException;
    int f() throws RemoteException;
    boolean g() throws RemoteException;
    br h() throws RemoteException;
    bk i() throws RemoteException;
    boolean j() throws RemoteException;
    /**
     * Returns the sr.f_2 type, whose c() yields a list of h_2 entries.
     */
    com.google.android.libraries.navigation.internal.sr.f_2 k() throws RemoteException;
    void l() throws RemoteException;
    boolean m() throws RemoteException;
    boolean n() throws RemoteException;
}
