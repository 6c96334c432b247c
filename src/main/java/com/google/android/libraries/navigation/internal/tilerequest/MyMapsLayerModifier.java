/*
 * Adds the layer returned by source.c() to a batch's outgoing request builder. modify looks for
 * the first entry whose map type is TYPE_AUX and whose c string is empty. It seeds a builder with
 * that entry, sets its c to the layer name, and appends one key/value entry per layer entry plus a
 * final "mymapslayerid" entry. The result is written back at the same index. With no layer info,
 * or no such entry, the builder is left unchanged. Accept always returns true.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.stroke.bu;

import java.util.List;

/**
 * My Maps layer modifier.
 *
 * <p>Adds the entries of the current My Maps layer, plus a "mymapslayerid" entry, to the first
 * aux entry of the request that has no value yet.
 */
public final class MyMapsLayerModifier implements TileRequestModifier {

  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/fy/g");
  private final bu source;

  public MyMapsLayerModifier(bu source) {
    this.source = source;
  }

  @Override
  public final void modify(
      com.google.android.libraries.navigation.internal.fo.e_2 currentLevelId,
      com.google.android.libraries.navigation.internal.ado.s.b response) {
    com.google.android.libraries.navigation.internal.afm.l_2.k_2 myMapsLayerInfo = source.c();
    if (myMapsLayerInfo == null) {
      return;
    }
    // Find the first aux entry that has no value yet.
    int myMapsTileRequestIndex = -1;
    for (int i = 0;
        i < ((com.google.android.libraries.navigation.internal.ado.s) response.b_4).c_3.size();
        ++i) {
      com.google.android.libraries.navigation.internal.ado.l_2.b mapType =
          com.google.android.libraries.navigation.internal.ado.l_2.b.a(response.b(i).b_4);
      // A null type is treated as TYPE_MAP, so an entry with an unmapped type code is never
      // picked.
      if (mapType == null) {
        mapType = com.google.android.libraries.navigation.internal.ado.l_2.b.TYPE_MAP;
      }
      // An entry whose c is already non-empty is skipped, including one an earlier call filled
      // with a non-empty layer name.
      if (mapType == com.google.android.libraries.navigation.internal.ado.l_2.b.TYPE_AUX
          && response.b(i).c.isEmpty()) {
        myMapsTileRequestIndex = i;
        break;
      }
    }
    // if there's no tilerequest, do nothing here.
    if (myMapsTileRequestIndex == -1) {
      return;
    }

    at entry = response.b(myMapsTileRequestIndex);
    // The builder is obtained from the entry and seeded with the entry itself, so the writes below
    // start from the entry's current fields.
    at.b genericBuilder = (at.b) entry.a(at.g_2.e, null);
    genericBuilder.a(entry);
    com.google.android.libraries.navigation.internal.ado.l_2.c tileRequestBuilder =
        (com.google.android.libraries.navigation.internal.ado.l_2.c) genericBuilder;

    String layerName = myMapsLayerInfo.b;
    // Before each direct write to b_4, the c_3 flag is checked; if set, p() runs and the flag is
    // cleared. Every field write below repeats this sequence.
    if (tileRequestBuilder.c_3) {
      tileRequestBuilder.p();
      tileRequestBuilder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.ado.l_2 tileRequest =
        (com.google.android.libraries.navigation.internal.ado.l_2) tileRequestBuilder.b_4;
    // getClass() throws NullPointerException on a null name, so modify stops before response.a is
    // reached and the response stays unchanged.
    layerName.getClass();
    // Each string write is paired with setting a bit in a_6: here 2 with c, and for the entries
    // below 1 with b and 2 with c.
    tileRequest.a_6 |= 2;
    tileRequest.c = layerName;
    // Entries keep the layer's order, and the id entry is appended after them, so a layer with
    // three entries adds four.
    for (com.google.android.libraries.navigation.internal.afm.l_2.l_3 layerEntry :
        myMapsLayerInfo.c) {
      com.google.android.libraries.navigation.internal.ado.l_2.a.a_2 layerEntryBuilder =
          (com.google.android.libraries.navigation.internal.ado.l_2.a.a_2)
              com.google.android.libraries.navigation.internal.ado.l_2.a.d.s();
      String key = layerEntry.b;
      if (layerEntryBuilder.c_3) {
        layerEntryBuilder.p();
        layerEntryBuilder.c_3 = false;
      }
      com.google.android.libraries.navigation.internal.ado.l_2.a keyEntry =
          (com.google.android.libraries.navigation.internal.ado.l_2.a) layerEntryBuilder.b_4;
      // A null key or value throws here, so nothing is written back for this call.
      key.getClass();
      keyEntry.a_6 |= 1;
      keyEntry.b = key;
      String value = layerEntry.c;
      if (layerEntryBuilder.c_3) {
        layerEntryBuilder.p();
        layerEntryBuilder.c_3 = false;
      }
      com.google.android.libraries.navigation.internal.ado.l_2.a valueEntry =
          (com.google.android.libraries.navigation.internal.ado.l_2.a) layerEntryBuilder.b_4;
      value.getClass();
      valueEntry.a_6 |= 2;
      valueEntry.c = value;
      tileRequestBuilder.a(layerEntryBuilder);
    }
    // Set the layer id entry.
    com.google.android.libraries.navigation.internal.ado.l_2.a.a_2 idEntryBuilder =
        (com.google.android.libraries.navigation.internal.ado.l_2.a.a_2)
            com.google.android.libraries.navigation.internal.ado.l_2.a.d.s();
    if (idEntryBuilder.c_3) {
      idEntryBuilder.p();
      idEntryBuilder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.ado.l_2.a idKeyEntry =
        (com.google.android.libraries.navigation.internal.ado.l_2.a) idEntryBuilder.b_4;
    "mymapslayerid".getClass();
    idKeyEntry.a_6 |= 1;
    idKeyEntry.b = "mymapslayerid";
    // The id entry's value comes from the layer's d field, not from its name b.
    String label = myMapsLayerInfo.d;
    if (idEntryBuilder.c_3) {
      idEntryBuilder.p();
      idEntryBuilder.c_3 = false;
    }
    com.google.android.libraries.navigation.internal.ado.l_2.a idValueEntry =
        (com.google.android.libraries.navigation.internal.ado.l_2.a) idEntryBuilder.b_4;
    label.getClass();
    idValueEntry.a_6 |= 2;
    idValueEntry.c = label;
    tileRequestBuilder.a(idEntryBuilder);
    // The rebuilt builder is stored at the index where the free aux entry was found.
    response.a(myMapsTileRequestIndex, tileRequestBuilder);
  }

  @Override
  public final boolean accept(List<TileRequest> batch, TileRequest request) {
    return true;
  }
}
