/*
 * Builds a place lookup request around one coordinate, sends it as a protobuf message and turns
 * the reply's entries into labelled points. writeRequestData assembles a PlaceRequest from a
 * map-point geometry event and a render request, both derived from the center, the fixed
 * tolerances and the zoom. readResponseData parses the PlaceResponse and, on a success status,
 * fills the vertices array. onSuccess then hands this request to the callback. getVertex and
 * getVertexCount read that array, so they have data only after a successful response has been
 * read.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.navigation.internal.core.Parser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.data.DataRequest;
import com.google.android.libraries.navigation.internal.geo.Places.PlaceEntry;
import com.google.android.libraries.navigation.internal.geo.Places.PlaceRequest;
import com.google.android.libraries.navigation.internal.geo.Places.PlaceResponse;
import com.google.android.libraries.navigation.internal.afm.MapMetrics.GeometryEvent;
import com.google.android.libraries.navigation.internal.afm.MapMetrics.Offset;
import com.google.android.libraries.navigation.internal.afm.MapMetrics.RenderRequest;
import com.google.android.libraries.navigation.internal.util.ProtoUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;

public final class LatLngRequest extends DataRequest {
	private final LatLng center;
	/**
	 * Both tolerances are fixed at 1.0E-6 degrees, which toE6 turns into 1 unit each.
	 */
	private final double latTolerance;
	private final double lngTolerance;
	/**
	 * Set by the caller before the request completes; onSuccess invokes it only when non-null.
	 */
	public PointsCallback callback;
	private final float zoom;
	/**
	 * Stays null until readResponseData sees a success status, and is replaced on each such
	 * response.
	 */
	private NamedPoint[] vertices = null;

	public LatLngRequest(LatLng center, float zoom)
	{
		this.center = center;
		this.latTolerance = 1.0E-006D;
		this.lngTolerance = 1.0E-006D;
		this.zoom = zoom;
	}

	/**
	 * Encodes latitude as dx and longitude as dy in millionths of a degree, marking presence bits
	 * 1 and 2. Each isBuilt check copies the builder's instance before writing, so a message
	 * already returned by build is not changed.
	 */
	private static Offset toLatLngProto(LatLng latLng) { Offset.OffsetBuilder offsetBuilder = (Offset.OffsetBuilder) Offset.DEFAULT_INSTANCE.createBuilder();
		int x = toE6(latLng.latitude);
		if (offsetBuilder.isBuilt)
		{
			offsetBuilder.copyOnWrite();
			offsetBuilder.isBuilt = false;
		}
		((Offset) offsetBuilder.instance).bitField0 |= 1;
		((Offset) offsetBuilder.instance).dx = x;
		int y = toE6(latLng.longitude);
		if (offsetBuilder.isBuilt)
		{
			offsetBuilder.copyOnWrite();
			offsetBuilder.isBuilt = false;
		}
		((Offset) offsetBuilder.instance).bitField0 |= 2;
		((Offset) offsetBuilder.instance).dy = y;
		return (Offset) offsetBuilder.build();
	}

	/**
	 * Returns the entry at index when the array has any entries, and null when it is empty.
	 */
	public final NamedPoint getVertex(int index) {
		if (this.vertices.length > 0)
		{
			return this.vertices[index];
		}
		return null;
	}

	/**
	 * The base class is notified first; the callback then receives this request so it can read the
	 * parsed vertices.
	 */
	@Override
	public final void onSuccess()
	{
		super.onSuccess();
		if (this.callback != null) {
			this.callback.onPointsLoaded(this);
		}
	}

	/**
	 * Reports 0 both before any response and after a response whose status was not success.
	 */
	public final int getVertexCount() {
		if (this.vertices != null) {
			return this.vertices.length;
		}
		return 0;
	}

	/**
	 * The request carries the point (bit 1), the render request (bit 4) and enabled=true (bit 8);
	 * bit 2 is left unset.
	 */
	@Override
	public final void writeRequestData(DataOutputStream out) throws IOException
	{
		PlaceRequest.PlaceRequestBuilder builder = (PlaceRequest.PlaceRequestBuilder) PlaceRequest.DEFAULT_INSTANCE.createBuilder();

		GeometryEvent pointEvent = toMapPointProto(this.center);
		if (builder.isBuilt)
		{
			builder.copyOnWrite();
			builder.isBuilt = false;
		}
		((PlaceRequest) builder.instance).point = pointEvent;
		((PlaceRequest) builder.instance).bitField0 |= 1;

		RenderRequest renderRequest = toCameraProto(this.center, this.latTolerance, this.lngTolerance, this.zoom);
		if (builder.isBuilt)
		{
			builder.copyOnWrite();
			builder.isBuilt = false;
		}
		((PlaceRequest) builder.instance).renderRequest = renderRequest;
		((PlaceRequest) builder.instance).bitField0 |= 0x4;
		if (builder.isBuilt)
		{
			builder.copyOnWrite();
			builder.isBuilt = false;
		}
		((PlaceRequest) builder.instance).bitField0 |= 0x8;
		((PlaceRequest) builder.instance).enabled = true;
		ProtoUtils.writeMessage(out, (PlaceRequest) builder.build());
	}

	/**
	 * Wraps the coordinate as a MAP_POINT geometry event, with the type in bit 1 and the encoded
	 * offset in bit 2.
	 */
	private static GeometryEvent toMapPointProto(LatLng point) {
		GeometryEvent.GeometryEventBuilder mapPointEventBuilder = (GeometryEvent.GeometryEventBuilder) GeometryEvent.DEFAULT_INSTANCE.createBuilder();
		GeometryEvent.GeometryType geometryType = GeometryEvent.GeometryType.MAP_POINT;

		if (mapPointEventBuilder.isBuilt)
		{
			mapPointEventBuilder.copyOnWrite();
			mapPointEventBuilder.isBuilt = false;
		}
		((GeometryEvent) mapPointEventBuilder.instance).geometryType = geometryType.number;
		((GeometryEvent) mapPointEventBuilder.instance).bitField0 |= 1;
		Offset offset = toLatLngProto(point);
		if (mapPointEventBuilder.isBuilt)
		{
			mapPointEventBuilder.copyOnWrite();
			mapPointEventBuilder.isBuilt = false;
		}
		((GeometryEvent) mapPointEventBuilder.instance).point = offset;
		((GeometryEvent) mapPointEventBuilder.instance).bitField0 |= 2;
		return (GeometryEvent) mapPointEventBuilder.build();
	}

	/**
	 * Fills offset, width from latTolerance, height from lngTolerance, and density from zoom;
	 * density is set only for a positive zoom, so zoom 0 leaves bit 8 unset.
	 */
	private static RenderRequest toCameraProto(LatLng location, double latTolerance, double lngTolerance, float zoom) { RenderRequest.RenderRequestBuilder requestBuilder = (RenderRequest.RenderRequestBuilder) RenderRequest.DEFAULT_INSTANCE.createBuilder();
		Offset offset = toLatLngProto(location);
		if (requestBuilder.isBuilt)
		{
			requestBuilder.copyOnWrite();
			requestBuilder.isBuilt = false;
		}
		((RenderRequest) requestBuilder.instance).offset = offset;
		((RenderRequest) requestBuilder.instance).bitField0 |= 1;
		int latE6 = toE6(latTolerance);
		if (requestBuilder.isBuilt)
		{
			requestBuilder.copyOnWrite();
			requestBuilder.isBuilt = false;
		}
		((RenderRequest) requestBuilder.instance).bitField0 |= 2;
		((RenderRequest) requestBuilder.instance).width = latE6;
		int lngE6 = toE6(lngTolerance);
		if (requestBuilder.isBuilt)
		{
			requestBuilder.copyOnWrite();
			requestBuilder.isBuilt = false;
		}
		((RenderRequest) requestBuilder.instance).bitField0 |= 4;
		((RenderRequest) requestBuilder.instance).height = lngE6;
		if (zoom > 0.0F)
		{
			// The cast truncates toward zero without scaling: zoom 15.7 is sent as 15.
			int zoomE6 = (int)zoom;
			if (requestBuilder.isBuilt)
			{
				requestBuilder.copyOnWrite();
				requestBuilder.isBuilt = false;
			}
			((RenderRequest) requestBuilder.instance).bitField0 |= 8;
			((RenderRequest) requestBuilder.instance).density = zoomE6;
		}
		return (RenderRequest) requestBuilder.build();
	}

	/**
	 * Rounds to the nearest millionth: 1.0E-6 gives 1 and -122.084 gives -122084000. The long from
	 * Math.round is narrowed to int, so results past the int range wrap, though degree values stay
	 * far inside it.
	 */
	private static int toE6(double value) {
		return (int)Math.round(value * 1000000.0D);
	}

	@Override
	public final boolean readResponseData(DataInputStream dataInput) throws IOException {
		PlaceResponse response = (PlaceResponse) ProtoUtils.INSTANCE.readMessage((Parser) PlaceResponse.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.Method.GET_PARSER, null), dataInput);

		// A status number with no known constant is treated as SUCCESS.
		PlaceResponse.StatusCode responseCode = PlaceResponse.StatusCode.forNumber(response.status);
		if (responseCode == null) {
			responseCode = PlaceResponse.StatusCode.SUCCESS;
		}
		if (responseCode == PlaceResponse.StatusCode.SUCCESS) {
			parseVertices(response);
		}
		// Returns true whatever the status; a non-success status just leaves vertices as they
		// were.
		return true;
	}

	/**
	 * Creates one NamedPoint per entry, in response order, with an empty second argument. Labels:
	 * lines ["A","B"] give "B", ["A"] gives "A", and no lines give "".
	 */
	private final void parseVertices(PlaceResponse response) {
		this.vertices = new NamedPoint[response.entries.size()];
		int i = 0;
		for (Iterator<PlaceEntry> iterator = response.entries.iterator(); iterator.hasNext();) { PlaceEntry entry = iterator.next();
			// The second line, when present, takes precedence over the first.
			String label = entry.lines.size() > 0 ? entry.lines.get(0) : "";
			if (entry.lines.size() > 1) {
				label = entry.lines.get(1);
			}
			NamedPoint namedPoint = new NamedPoint(label, "");
			this.vertices[(i++)] = namedPoint;
		}
	}

	@Override
	public final int getRequestType()
	{
		return 50;
	}
}
