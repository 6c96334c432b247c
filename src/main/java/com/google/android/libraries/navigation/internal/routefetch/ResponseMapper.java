/*
 * Function object that ProtoFetcher's CallbackAdapter passes to configProvider.a; a(obj) casts its
 * argument to NoticeSource and returns its getSortOrder value.
 */
package com.google.android.libraries.navigation.internal.routefetch;

import com.google.android.libraries.navigation.internal.notice.NoticeSource;
import com.google.android.libraries.navigation.internal.route.RouteModel;
import com.google.android.libraries.navigation.internal.zt.v;

final class ResponseMapper implements v {
    
    private final RouteModel wrapper;
    
    ResponseMapper(RouteModel wrapper) {
        this.wrapper = wrapper;
    }
    
    /**
     * An argument that is not a NoticeSource throws ClassCastException.
     */
    @Override
    public final Object a(Object obj) {
        return ((NoticeSource) obj).getSortOrder();
    }
}
