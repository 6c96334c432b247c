/*
 * Wraps a VehicleUpdate and its field mask into an UpdateVehicleRequest and sends it over the
 * given RpcChannel as the update-vehicle call. It returns the channel's reply as a VehicleUpdate.
 * The channel is the only per-instance state; the static call options are shared by every request.
 */
package com.google.android.libraries.navigation.internal.roadsnap;

import com.google.android.libraries.navigation.internal.core.am;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.afv.h_2;
import com.google.android.libraries.navigation.internal.rpc2.ClientInfo;
import com.google.android.libraries.navigation.internal.rpc2.RequestHeaderInterceptor;
import com.google.android.libraries.navigation.internal.rpc2.RequestSender;
import com.google.android.libraries.navigation.internal.rpc2.RpcChannel;
import com.google.android.libraries.navigation.internal.vehicle.UpdateVehicleRequest;
import com.google.android.libraries.navigation.internal.vehicle.VehicleDetails;
import com.google.android.libraries.navigation.internal.vehicle.VehicleServiceMethods;
import com.google.android.libraries.navigation.internal.vehicle.VehicleUpdate;
import com.google.android.libraries.navigation.internal.vehiclepaths.VehicleNames;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.concurrent.TimeUnit;

/** Sends vehicle update requests over an {@link RpcChannel}. */
public final class RoadSnapRequester implements RequestSender<VehicleUpdate> {
  /**
   * Call options built once: serviceHeader pairs serviceKey with 1, and lastLocationHeader adds
   * "last_location" under fieldMaskKey, the key that AuthorizedClientCall reads to set the field
   * mask header.
   */
  private static final h_2 serviceHeader =
      h_2.a.a(RequestHeaderInterceptor.serviceKey, 1);
  private static final h_2 lastLocationHeader = serviceHeader.a(
      RequestHeaderInterceptor.fieldMaskKey, "last_location");
  private final RpcChannel channel;

  /** Instantiates a new instance. */
  public RoadSnapRequester(
      RpcChannel channel, String apiKey, String vehicleId) {
    this.channel = ak.a(channel);
    ak.a(apiKey);
    ak.a(vehicleId);

    // The formatted vehicle path is not kept.
    VehicleNames.formatVehiclePath(apiKey, vehicleId);
  }

  /**
   * The resource name is taken from req itself, and the body's field mask comes from globs, while
   * the options passed with the call always carry "last_location". Each getClass() throws
   * NullPointerException on a null value before anything is sent.
   */
  private VehicleUpdate sendRequest(VehicleUpdate req, am globs, long timeoutMillis) {
    at.b requestBuilder =
        (UpdateVehicleRequest.Builder) UpdateVehicleRequest.DEFAULT_INSTANCE.s();
    VehicleDetails info = ClientInfo.clientInfo;
    if (requestBuilder.c_3) {
      requestBuilder.p();
      requestBuilder.c_3 = false;
    }
    info.getClass();
    ((UpdateVehicleRequest) requestBuilder.b_4).info = info;
    String name = req.name;
    if (requestBuilder.c_3) {
      requestBuilder.p();
      requestBuilder.c_3 = false;
    }
    name.getClass();
    ((UpdateVehicleRequest) requestBuilder.b_4).name = name;
    if (requestBuilder.c_3) {
      requestBuilder.p();
      requestBuilder.c_3 = false;
    }
    req.getClass();
    ((UpdateVehicleRequest) requestBuilder.b_4).update = req;
    if (requestBuilder.c_3) {
      requestBuilder.p();
      requestBuilder.c_3 = false;
    }
    globs.getClass();
    ((UpdateVehicleRequest) requestBuilder.b_4).fieldMask = globs;

    // timeoutMillis is passed with TimeUnit.MILLISECONDS, so a value of 5000 means five seconds
    // for this call.
    return (VehicleUpdate) channel.call(VehicleServiceMethods.getUpdateVehicleMethod(),
        (UpdateVehicleRequest) (at) requestBuilder.t(),
        lastLocationHeader.a(timeoutMillis, TimeUnit.MILLISECONDS));
  }

  /**
   * The RequestSender entry point; it adds nothing to sendRequest.
   */
  @Override
  public final VehicleUpdate send(VehicleUpdate req, am globs, long timeoutMillis) {
    return sendRequest(req, globs, timeoutMillis);
  }
}
