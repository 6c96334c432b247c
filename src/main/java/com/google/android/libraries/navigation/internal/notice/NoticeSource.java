/*
 * Extends v with RouteModel in and out, and adds getSortOrder, which also returns a RouteModel.
 */
package com.google.android.libraries.navigation.internal.notice;

import com.google.android.libraries.navigation.internal.route.RouteModel;
import com.google.android.libraries.navigation.internal.zt.v;

public interface NoticeSource extends v<RouteModel, RouteModel> {
  RouteModel getSortOrder();
}
