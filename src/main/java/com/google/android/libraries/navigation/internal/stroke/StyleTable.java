/*
 * Turns per-id style data into cached entries, each holding one built ba per element, one byte per
 * element and an optional SparseIntArray. fromProtos unpacks a list of bu eagerly through
 * unpackAll and unpackEntry. getStyleEntry reads the cache and, on a miss with a MultiZoomIndex
 * attached, builds the entry from the index with buildEntryFromTable or unpackEntry and caches it.
 * EntryBuilder carries the state for one entry: the current bc, the zoom value and the byte
 * buffer, which start resets. A shared AtomicLong numbers the elements.
 */
package com.google.android.libraries.navigation.internal.stroke;

import android.util.SparseIntArray;

import com.google.android.apps.gmm.map.internal.vector.gl.c;
import com.google.android.apps.gmm.map.internal.vector.gl.f_2;
import com.google.android.libraries.navigation.internal.adm.ab;
import com.google.android.libraries.navigation.internal.adm.ac;
import com.google.android.libraries.navigation.internal.adm.ad;
import com.google.android.libraries.navigation.internal.adm.ar;
import com.google.android.libraries.navigation.internal.adm.bf;
import com.google.android.libraries.navigation.internal.adm.bk;
import com.google.android.libraries.navigation.internal.adm.br;
import com.google.android.libraries.navigation.internal.adm.bu;
import com.google.android.libraries.navigation.internal.adm.bw;
import com.google.android.libraries.navigation.internal.adm.ch;
import com.google.android.libraries.navigation.internal.adm.cv;
import com.google.android.libraries.navigation.internal.adm.cx;
import com.google.android.libraries.navigation.internal.adm.d;
import com.google.android.libraries.navigation.internal.adm.dg;
import com.google.android.libraries.navigation.internal.adm.m_2;
import com.google.android.libraries.navigation.internal.adm.s;
import com.google.android.libraries.navigation.internal.agl.an;
import com.google.android.libraries.navigation.internal.agl.ax;
import com.google.android.libraries.navigation.internal.agm.bh;
import com.google.android.libraries.navigation.internal.stroke.ba;
import com.google.android.libraries.navigation.internal.stroke.bb;
import com.google.android.libraries.navigation.internal.stroke.bc;
import com.google.android.libraries.navigation.internal.stroke.bm;
import com.google.android.libraries.navigation.internal.stroke.bo;
import com.google.android.libraries.navigation.internal.stroke.bx;
import com.google.android.libraries.navigation.internal.stroke.w;
import com.google.android.libraries.navigation.internal.util.n_2;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Entries built on demand are stored through put, so later lookups of the same id skip parsing;
 * EMPTY_ENTRY results are never stored, so a failed or missing id is looked up again each time.
 */
public class StyleTable {
    /**
     * Used only by getStyleEntryLazily to report IndexOutOfBoundsException from parsing, which is
     * then turned into EMPTY_ENTRY.
     */
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fu/be");
    /**
     * One shared instance returned for every miss: no index, unknown id, or a parse error. Its id
     * is -1, with a single ba.b_4 element, a single zero byte and no sparse array.
     */
    private static final com.google.android.libraries.navigation.internal.fu.bf EMPTY_ENTRY = new com.google.android.libraries.navigation.internal.fu.bf(-1, new ba[]{ba.b_4}, new byte[]{0}, null);
    public static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Null when built through the public constructor, and the private constructor is only called
     * with null here, so lookups that miss entryMap fall straight through to EMPTY_ENTRY.
     */
    private final MultiZoomIndex multiZoomIndex;
    /**
     * Guarded by synchronizing on the map itself in put and getStyleEntry; keys are the long ids
     * passed to put.
     */
    private final bh<com.google.android.libraries.navigation.internal.fu.bf> entryMap = new bh<>();
    /**
     * Passed into buildEntryFromTable, keyed by position in adVar.i, so a shared stroke used by
     * many elements is built once and the same bb object is reused.
     */
    private final ax<bb> elementCache = new an();
    /**
     * Handed to w.a when tile images are built from the table, for the same reuse across entries.
     */
    private final ax<w.a> styleSetCache = new an();

    /**
     * Creates an empty table with no index; it only holds what is added with put.
     */
    public StyleTable() {
        this(null);
    }

    private StyleTable(MultiZoomIndex multiZoomIndex) {
        this.multiZoomIndex = multiZoomIndex;
        this.entryMap.a = null;
    }

    /**
     * Unpacks every bu into an entry keyed by its b_4 id, using one EntryBuilder and one counter
     * for the whole run. An IndexOutOfBoundsException from any bu aborts the whole table and comes
     * back as IOException, so callers never receive a partly filled table.
     */
    private static StyleTable unpackAll(Iterable<bu> iterable, boolean z) throws IOException {
        ak.a(true, "isGlobalTable cannot be true in on test builds");
        StyleTable styleTable = new StyleTable();
        // One builder can serve every bu because start replaces current, clears entries, allocates
        // a new buffer and zeroes zoom before each entry's elements are added.
        EntryBuilder entryBuilder = new EntryBuilder();
        // Starts at 0 and advances once per element, since true is passed below: two bu with 2 and
        // 3 elements give the elements ids 0–1 and 2–4.
        AtomicLong atomicLong = new AtomicLong(0L);
        int i = 0;
        for (bu buVar : iterable) {
            try {
                // Entries are keyed by the style id inside each proto.
                styleTable.put(buVar.b_4, unpackEntry(buVar, atomicLong, true, entryBuilder));
                i++;
            } catch (IndexOutOfBoundsException e) {
                throw new IOException("unpackProtoFull: Error in parsing multiZoomStyle", e);
            }
        }
        return styleTable;
    }

    /**
     * Public entry point that uses a fresh EntryBuilder, so concurrent callers don't share builder
     * state; they still share whatever counter they pass in.
     */
    public static com.google.android.libraries.navigation.internal.fu.bf unpackEntry(bu buVar, AtomicLong atomicLong, boolean z) {
        // The caller's flag decides whether elements advance the counter.
        return unpackEntry(buVar, atomicLong, z, new EntryBuilder());
    }

    /**
     * Builds the base entry from buVar.c, then one alternate entry for each non-empty group in
     * buVar.d. Alternates reuse the same id and sparse array and are stored in build.d, under
     * every key each group lists. If two groups list the same key, the later group's entry
     * replaces the earlier one. Groups with no elements add nothing.
     */
    private static com.google.android.libraries.navigation.internal.fu.bf unpackEntry(bu buVar, AtomicLong atomicLong, boolean z, EntryBuilder entryBuilder) {
        cv cvVar = buVar.e;
        if (cvVar == null) {
            cvVar = cv.c;
        }
        // Computed once and shared by the base entry and every alternate entry built below.
        SparseIntArray buildSparseArray = buildSparseArray(cvVar);
        int size = buVar.c.size();
        // An entry with no elements gets null element and byte arrays, and the builder is left
        // untouched.
        if (size <= 0) {
            return new com.google.android.libraries.navigation.internal.fu.bf(buVar.b_4, null, null, buildSparseArray);
        }
        // The buffer is sized to exactly the element count, so the loop must call addElement once
        // per element: three elements give a 3-byte array. A further call would overflow the
        // ByteBuffer.
        entryBuilder.start(size);
        for (int i = 0; i < size; i++) {
            ar arVar = buVar.c.get(i);
            // Styling must come before addElement, because addElement snapshots the current
            // builder with the zoom value the styling just set.
            applyFeatureStyle(arVar, atomicLong, z, entryBuilder);
            entryBuilder.addElement(arVar.b);
        }
        // build copies the element list and takes the buffer's backing array; the next start
        // allocates a new buffer, so this entry's bytes are not overwritten by the alternates.
        com.google.android.libraries.navigation.internal.fu.bf build = entryBuilder.build(buVar.b_4, buildSparseArray);
        if (buVar.d.size() == 0) {
            return build;
        }
        Map<Integer, com.google.android.libraries.navigation.internal.fu.bf> hashMap = new HashMap<>();
        for (int i2 = 0; i2 < buVar.d.size(); i2++) {
            bu.b bVar = buVar.d.get(i2);
            if (bVar.c.size() != 0) {
                entryBuilder.start(bVar.c.size());
                for (int i3 = 0; i3 < bVar.c.size(); i3++) {
                    ar arVar2 = bVar.c.get(i3);
                    applyFeatureStyle(arVar2, atomicLong, z, entryBuilder);
                    entryBuilder.addElement(arVar2.b);
                }
                com.google.android.libraries.navigation.internal.fu.bf build2 = entryBuilder.build(buVar.b_4, buildSparseArray);
                for (int i4 = 0; i4 < bVar.a_6.size(); i4++) {
                    // Each raw value in bVar.a_6 is mapped through bu.b.b_4.a and its B value
                    // becomes the key. The map is only attached when at least one group exists.
                    hashMap.put(bu.b.b_4.a(bVar.a_6.c(i4)).B, build2);
                }
            }
        }
        build.d = hashMap;
        return build;
    }

    /**
     * Returns the index's raw bytes when an index is attached, otherwise the shared zero-length
     * array.
     */
    public byte[] getBytes() {
        MultiZoomIndex multiZoomIndex = this.multiZoomIndex;
        return multiZoomIndex != null ? multiZoomIndex.bytes : EMPTY_BYTES;
    }

    /**
     * Pairs keys from list a with values from list b by position and stops at the shorter list; if
     * either list is empty the result is null. Filling from the end means the first occurrence of
     * a repeated key wins: keys [5,5] with values [1,2] give 5→1.
     */
    private static SparseIntArray buildSparseArray(cv cvVar) {
        if (cvVar.a.size() <= 0 || cvVar.b.size() <= 0) {
            return null;
        }
        int min = Math.min(cvVar.a.size(), cvVar.b.size());
        SparseIntArray sparseIntArray = new SparseIntArray(min);
        for (int i = min - 1; i >= 0; i--) {
            sparseIntArray.put(cvVar.a.c(i), cvVar.b.c(i));
        }
        return sparseIntArray;
    }

    /**
     * Applies br's colour fields f and g to every stroke, but only if at least one of flag bits 16
     * and 64 is set. If any stroke already has a non-empty i or j value, nothing changes at all,
     * so all strokes end up either overridden together or left as built.
     */
    private static void applyColors(br brVar, bb[] strokeArr) {
        if ((brVar.a & 16) == 0 && (brVar.a & 64) == 0) {
            return;
        }
        for (bb stroke : strokeArr) {
            if (!stroke.i.b().isEmpty() || !stroke.j.b().isEmpty()) {
                return;
            }
        }
        for (bb stroke2 : strokeArr) {
            if ((brVar.a & 16) != 0) {
                stroke2.i = c.a(brVar.f, f_2.NO_WRAP);
            }
            if ((brVar.a & 64) != 0) {
                stroke2.j = c.a(brVar.g, f_2.NO_WRAP);
            }
        }
    }

    /**
     * Writes one element's styling into the builder's current bc, section by section, for each of
     * flag bits 2, 32, 8, 4 and 64 of arVar.a. Each present section overwrites entryBuilder.zoom,
     * so the last one in this order wins. Only start resets zoom, so an element with none of these
     * sections inherits the previous element's zoom.
     */
    private static void applyFeatureStyle(ar arVar, AtomicLong atomicLong, boolean z, EntryBuilder entryBuilder) {
        bc strokeBuilder = entryBuilder.current;
        // Default instances stand in for absent sub-messages throughout, so a set flag with a null
        // field still yields default values rather than a NullPointerException.
        if ((arVar.a & 2) != 0) {
            s sVar = arVar.c;
            if (sVar == null) {
                sVar = s.p;
            }
            entryBuilder.zoom = sVar.f;
            int size = sVar.b_4.size();
            strokeBuilder.c_3 = sVar.g;
            if (size > 0) {
                bb[] strokeArr = new bb[size];
                for (int i = 0; i < size; i++) {
                    strokeArr[i] = bb.a(sVar.b_4.get(i), null);
                }
                strokeBuilder.k = strokeArr;
            } else {
                // No strokes means the shared ba.a array instead of a new empty one.
                strokeBuilder.k = ba.a;
            }
            strokeBuilder.b_4 = sVar.h;
            if ((sVar.a & 2) != 0) {
                strokeBuilder.h = sVar.e;
            } else {
                // Cleared to 0 when the value isn't flagged as present, so a value from an earlier
                // element does not carry over.
                strokeBuilder.h = 0;
            }
            strokeBuilder.A = c.a(sVar.i, f_2.NO_WRAP);
            strokeBuilder.B = arVar.b;
            strokeBuilder.C = c.a(sVar.k, f_2.WRAP_T);
            // Raw numbers that don't decode to a known constant fall back to TEXTURE_UNKNOWN,
            // BLEND_NORMAL and OFFSET_NONE.
            s.d a = s.d.a(sVar.m);
            if (a == null) {
                a = s.d.TEXTURE_UNKNOWN;
            }
            strokeBuilder.D = a;
            s.b a2 = s.b.a(sVar.n);
            if (a2 == null) {
                a2 = s.b.BLEND_NORMAL;
            }
            strokeBuilder.E = a2;
            s.c a3 = s.c.a(sVar.o);
            if (a3 == null) {
                a3 = s.c.OFFSET_NONE;
            }
            strokeBuilder.F = a3;
        }
        if ((arVar.a & 32) != 0) {
            dg dgVar = arVar.f;
            if (dgVar == null) {
                dgVar = dg.g;
            }
            entryBuilder.zoom = dgVar.e;
            strokeBuilder.e = dgVar.f;
            if ((dgVar.a & 4) != 0) {
                strokeBuilder.i = dgVar.d;
            } else {
                strokeBuilder.i = 0;
            }
            if ((dgVar.a & 1) != 0) {
                // Width is stored divided by 8: a raw 12 becomes 1.5. Without flag bit 1, m keeps
                // its earlier value.
                strokeBuilder.m = new bb[]{new bb(dgVar.b, dgVar.c / 8.0f, new int[0], 0.0f)};
            }
        }
        if ((arVar.a & 8) != 0) {
            br brVar = arVar.e;
            if (brVar == null) {
                brVar = br.k;
            }
            entryBuilder.zoom = brVar.d;
            if ((brVar.a & 256) != 0) {
                strokeBuilder.w = brVar.h;
            } else {
                // Both values default to 0.375 when their flag bits 256 and 512 are absent.
                strokeBuilder.w = 0.375f;
            }
            if ((brVar.a & 512) != 0) {
                strokeBuilder.x = brVar.i;
            } else {
                strokeBuilder.x = 0.375f;
            }
            int size2 = brVar.b.size();
            // When the e flag is set, or there are no strokes, the list is the shared ba.a and y
            // is left unchanged.
            if (brVar.e || size2 <= 0) {
                strokeBuilder.l = ba.a;
            } else {
                strokeBuilder.y = brVar.j;
                bb[] strokeArr2 = new bb[size2];
                for (int i2 = 0; i2 < size2; i2++) {
                    strokeArr2[i2] = bb.a(brVar.b.get(i2), null);
                }
                // Colours are applied only after every stroke is built, because applyColors checks
                // all of them before changing any.
                applyColors(brVar, strokeArr2);
                strokeBuilder.l = strokeArr2;
            }
        }
        if ((arVar.a & 4) != 0) {
            bf bfVar = arVar.d;
            if (bfVar == null) {
                bfVar = bf.v;
            }
            strokeBuilder.d_4 = bfVar.k;
            // When d_4 is true, zoom is forced to 0 and n, o and p are cleared. The scale and
            // label fields below are still read in both cases.
            if (strokeBuilder.d_4) {
                entryBuilder.zoom = 0;
                strokeBuilder.n = null;
                strokeBuilder.o = null;
                strokeBuilder.p = null;
            } else {
                entryBuilder.zoom = bfVar.h;
                strokeBuilder.n = bo.a(bfVar);
                w tileImage;
                if ((bfVar.a_6 & 8) != 0) {
                    cx cxVar = bfVar.g;
                    if (cxVar == null) {
                        cxVar = cx.u;
                    }
                    strokeBuilder.o = bm.a(cxVar);
                    cx cxVar2 = bfVar.g;
                    if (cxVar2 == null) {
                        cxVar2 = cx.u;
                    }
                    tileImage = cxVar2.q.size() > 0 ? w.b(cxVar2.q) : null;
                } else {
                    strokeBuilder.o = null;
                    tileImage = null;
                }
                // Images listed directly in bfVar.d take precedence over the ones nested in g;
                // with neither, p is null.
                strokeBuilder.p = bfVar.d.size() > 0 ? w.b(bfVar.d) : tileImage;
                if ((bfVar.a_6 & 32768) != 0) {
                    d dVar = bfVar.s;
                    if (dVar == null) {
                        dVar = d.d_4;
                    }
                    strokeBuilder.a(dVar);
                }
            }
            if ((bfVar.a_6 & 256) != 0) {
                // Each of these three values is divided by 8: a raw 20 becomes 2.5. An unflagged
                // value keeps what the builder already held.
                strokeBuilder.q = bfVar.l / 8.0f;
            }
            if ((bfVar.a_6 & 512) != 0) {
                strokeBuilder.r = bfVar.m / 8.0f;
            }
            if ((bfVar.a_6 & 1024) != 0) {
                strokeBuilder.s_2 = bfVar.n / 8.0f;
            }
            if ((bfVar.a_6 & 2048) != 0) {
                bf.c a4 = bf.c.a(bfVar.o);
                if (a4 == null) {
                    a4 = bf.c.SUBTITLE_ANNOTATE_UNKNOWN;
                }
                // Stores the decoded constant's c value, not the constant itself; unknown raw
                // numbers use SUBTITLE_ANNOTATE_UNKNOWN.
                strokeBuilder.L = a4.c;
            }
            if ((bfVar.a_6 & 4096) != 0) {
                m_2 mVar = bfVar.p;
                if (mVar == null) {
                    mVar = m_2.b;
                }
                strokeBuilder.M = mVar;
            }
            strokeBuilder.N = bfVar.q;
            if ((bfVar.a_6 & 32) != 0) {
                com.google.android.libraries.navigation.internal.adm.a.a_2 a5 = com.google.android.libraries.navigation.internal.adm.a.a_2.a(bfVar.i);
                if (a5 == null) {
                    a5 = com.google.android.libraries.navigation.internal.adm.a.a_2.CENTER;
                }
                strokeBuilder.O = a5;
            }
            if (bfVar.u.size() > 0) {
                strokeBuilder.P = com.google.android.libraries.navigation.internal.fu.ac.a(bfVar);
            }
            if ((bfVar.a_6 & 64) != 0) {
                bf.b a6 = bf.b.a(bfVar.j);
                if (a6 == null) {
                    a6 = bf.b.PROJECTION_SCREEN_ALIGNED;
                }
                // An unrecognised raw value decodes to null and is treated as
                // PROJECTION_SCREEN_ALIGNED, so Q is replaced unless the value is exactly
                // UNKNOWN_PROJECTION_BEHAVIOR, which leaves Q as it was.
                if (a6 != bf.b.UNKNOWN_PROJECTION_BEHAVIOR) {
                    bf.b a7 = bf.b.a(bfVar.j);
                    if (a7 == null) {
                        a7 = bf.b.PROJECTION_SCREEN_ALIGNED;
                    }
                    strokeBuilder.Q = a7;
                }
            }
        }
        if ((arVar.a & 64) != 0) {
            ch chVar = arVar.g;
            if (chVar == null) {
                chVar = ch.e;
            }
            strokeBuilder.f = chVar.d;
            entryBuilder.zoom = chVar.c;
            int size3 = chVar.b.size();
            // Any length other than 20 clears u instead of keeping a partial matrix.
            if (size3 != 20) {
                strokeBuilder.u = null;
            } else {
                // 4x5 color matrix; the offset column is scaled to 0..255.
                float[] fArr = new float[size3];
                for (int i3 = 0; i3 < size3; i3++) {
                    fArr[i3] = chVar.b.c(i3);
                    if (i3 % 5 == 4) {
                        fArr[i3] = fArr[i3] * 255.0f;
                    }
                }
                strokeBuilder.u = fArr;
                if (chVar.d) {
                    Arrays.toString(fArr);
                }
            }
        }
        // With z true, every element gets the next id; with z false, all elements share the
        // counter's current value and the counter does not move.
        if (z) {
            strokeBuilder.a = atomicLong.getAndIncrement();
        } else {
            strokeBuilder.a = atomicLong.get();
        }
    }

    /**
     * Counterpart of unpackEntry for entry i of adVar. Here elements and their parts are indices
     * into adVar's shared lists (c, d, e, f, g, h, i, k, q) rather than nested messages. Alternate
     * entries are not built, and every element always advances the counter. An index beyond a
     * list's end throws IndexOutOfBoundsException, which the caller catches.
     */
    private static com.google.android.libraries.navigation.internal.fu.bf buildEntryFromTable(ad adVar, int i, EntryBuilder entryBuilder, AtomicLong atomicLong, ax<bb> axVar, ax<w.a> axVar2) {
        ac acVar = adVar.b.get(i);
        SparseIntArray sparseIntArray = null;
        // The sparse array is built only when flag bit 2 of acVar.a is set, from the cv at
        // position acVar.d in adVar.h.
        if ((acVar.a & 2) != 0) {
            sparseIntArray = buildSparseArray(adVar.h.get(acVar.d));
        }
        int size = acVar.c.size();
        if (size <= 0) {
            return new com.google.android.libraries.navigation.internal.fu.bf(acVar.b, null, null, sparseIntArray);
        }
        entryBuilder.start(size);
        // Fetched once because current is only replaced by start, so every element of this entry
        // writes into the same bc.
        bc strokeBuilder = entryBuilder.current;
        for (int i2 = 0; i2 < size; i2++) {
            ab abVar = acVar.c.get(i2);
            if ((abVar.a & 2) != 0) {
                s sVar = adVar.c.get(abVar.c);
                entryBuilder.zoom = sVar.f;
                int size2 = sVar.b_4.size() + sVar.c_3.size();
                strokeBuilder.c_3 = sVar.g;
                strokeBuilder.z = sVar.d_4;
                if (size2 > 0) {
                    bb[] strokeArr = new bb[size2];
                    // Shared strokes referenced by index come first, then the inline ones.
                    for (int i3 = 0; i3 < sVar.c_3.size(); i3++) {
                        // Reads the cache first, builds from adVar.i on a miss and then stores the
                        // result; with a null cache the stroke is rebuilt each time.
                        int c = sVar.c_3.c(i3);
                        if (axVar == null || !axVar.a(c)) {
                            strokeArr[i3] = bb.a(adVar.i.get(c), adVar);
                            if (axVar != null) {
                                axVar.a(c, strokeArr[i3]);
                            }
                        } else {
                            strokeArr[i3] = axVar.d(c);
                        }
                    }
                    for (int i4 = 0; i4 < sVar.b_4.size(); i4++) {
                        // With two shared indices and three inline strokes, the array has 5 slots
                        // and the inline strokes fill positions 2 to 4.
                        strokeArr[sVar.c_3.size() + i4] = bb.a(sVar.b_4.get(i4), adVar);
                    }
                    strokeBuilder.k = strokeArr;
                } else {
                    strokeBuilder.k = ba.a;
                }
                strokeBuilder.b_4 = sVar.h;
                if ((sVar.a & 2) != 0) {
                    strokeBuilder.h = sVar.e;
                } else {
                    strokeBuilder.h = 0;
                }
                // Unlike the nested path, the colour value goes through bx.a with a presence flag
                // (bit 64 for i, bit 256 for k) and the alternate field j or l, so adVar can
                // supply it.
                strokeBuilder.A = c.a(bx.a(sVar.i, (sVar.a & 64) != 0, sVar.j, adVar), f_2.NO_WRAP);
                strokeBuilder.C = c.a(bx.a(sVar.k, (sVar.a & 256) != 0, sVar.l, adVar), f_2.WRAP_T);
                strokeBuilder.B = abVar.b;
                s.d a = s.d.a(sVar.m);
                if (a == null) {
                    a = s.d.TEXTURE_UNKNOWN;
                }
                strokeBuilder.D = a;
                s.b a2 = s.b.a(sVar.n);
                if (a2 == null) {
                    a2 = s.b.BLEND_NORMAL;
                }
                strokeBuilder.E = a2;
                s.c a3 = s.c.a(sVar.o);
                if (a3 == null) {
                    a3 = s.c.OFFSET_NONE;
                }
                strokeBuilder.F = a3;
            }
            if ((abVar.a & 32) != 0) {
                dg dgVar = adVar.f.get(abVar.f);
                entryBuilder.zoom = dgVar.e;
                strokeBuilder.e = dgVar.f;
                if ((dgVar.a & 4) != 0) {
                    strokeBuilder.i = dgVar.d;
                } else {
                    strokeBuilder.i = 0;
                }
                if ((dgVar.a & 1) != 0) {
                    strokeBuilder.m = new bb[]{new bb(dgVar.b, dgVar.c / 8.0f, new int[0], 0.0f)};
                }
            }
            if ((abVar.a & 8) != 0) {
                br brVar = adVar.e.get(abVar.e);
                entryBuilder.zoom = brVar.d;
                int size3 = brVar.b.size() + brVar.c.size();
                // Same shared-then-inline layout as above, with strokes indexed from brVar.c
                // placed before the inline brVar.b strokes.
                if (brVar.e || size3 <= 0) {
                    strokeBuilder.l = ba.a;
                } else {
                    bb[] strokeArr2 = new bb[size3];
                    for (int i5 = 0; i5 < brVar.c.size(); i5++) {
                        int c2 = brVar.c.c(i5);
                        if (axVar == null || !axVar.a(c2)) {
                            strokeArr2[i5] = bb.a(adVar.i.get(c2), adVar);
                            if (axVar != null) {
                                axVar.a(c2, strokeArr2[i5]);
                            }
                        } else {
                            strokeArr2[i5] = axVar.d(c2);
                        }
                    }
                    for (int i6 = 0; i6 < brVar.b.size(); i6++) {
                        strokeArr2[brVar.c.size() + i6] = bb.a(brVar.b.get(i6), adVar);
                    }
                    applyColors(brVar, strokeArr2);
                    strokeBuilder.l = strokeArr2;
                }
            }
            if ((abVar.a & 4) != 0) {
                bf bfVar = adVar.d.get(abVar.d);
                strokeBuilder.d_4 = bfVar.k;
                if (strokeBuilder.d_4) {
                    entryBuilder.zoom = 0;
                    strokeBuilder.n = null;
                    strokeBuilder.o = null;
                    strokeBuilder.p = null;
                } else {
                    entryBuilder.zoom = bfVar.h;
                    strokeBuilder.n = bo.a(bfVar);
                    w tileImage = null;
                    if ((bfVar.a_6 & 8) != 0) {
                        cx cxVar = bfVar.g;
                        if (cxVar == null) {
                            cxVar = cx.u;
                        }
                        strokeBuilder.o = bm.a(cxVar);
                        cx cxVar2 = bfVar.g;
                        // A tile image is built only when g lists images either inline (q) or by
                        // reference (r); w.a takes both lists plus the styleSetCache.
                        if ((cxVar2 != null ? cxVar2 : cx.u).q.size() > 0 || (cxVar2 != null ? cxVar2 : cx.u).r.size() > 0) {
                            com.google.android.libraries.navigation.internal.aeq.bf bfVar2 = (cxVar2 != null ? cxVar2 : cx.u).r;
                            if (cxVar2 == null) {
                                cxVar2 = cx.u;
                            }
                            tileImage = w.a(bfVar2, cxVar2.q, axVar2, adVar);
                        }
                    } else {
                        strokeBuilder.o = null;
                    }
                    // Images on bfVar itself replace any image taken from g.
                    if (bfVar.d.size() > 0 || bfVar.e.size() > 0) {
                        tileImage = w.a(bfVar.e, bfVar.d, axVar2, adVar);
                    }
                    strokeBuilder.p = tileImage;
                    // A reference into adVar.q (flag 65536) wins over an inline value (flag 32768)
                    // when both are set.
                    if ((bfVar.a_6 & 65536) != 0) {
                        int t = bfVar.t;
                        strokeBuilder.a(adVar.q.get(t));
                    } else if ((bfVar.a_6 & 32768) != 0) {
                        d dVar = bfVar.s;
                        if (dVar == null) {
                            dVar = d.d_4;
                        }
                        strokeBuilder.a(dVar);
                    }
                }
                if ((bfVar.a_6 & 256) != 0) {
                    strokeBuilder.q = bfVar.l / 8.0f;
                }
                if ((bfVar.a_6 & 512) != 0) {
                    strokeBuilder.r = bfVar.m / 8.0f;
                }
                if ((bfVar.a_6 & 1024) != 0) {
                    strokeBuilder.s_2 = bfVar.n / 8.0f;
                }
                if ((bfVar.a_6 & 2048) != 0) {
                    bf.c a4 = bf.c.a(bfVar.o);
                    if (a4 == null) {
                        a4 = bf.c.SUBTITLE_ANNOTATE_UNKNOWN;
                    }
                    strokeBuilder.L = a4.c;
                }
                // Same precedence for M: the shared entry adVar.k[r] (flag 16384) over the inline
                // p (flag 4096).
                if ((bfVar.a_6 & 16384) != 0) {
                    int r = bfVar.r;
                    strokeBuilder.M = adVar.k.get(r);
                } else if ((bfVar.a_6 & 4096) != 0) {
                    m_2 mVar = bfVar.p;
                    if (mVar == null) {
                        mVar = m_2.b;
                    }
                    strokeBuilder.M = mVar;
                }
                strokeBuilder.N = bfVar.q;
                if ((bfVar.a_6 & 32) != 0) {
                    com.google.android.libraries.navigation.internal.adm.a.a_2 a5 = com.google.android.libraries.navigation.internal.adm.a.a_2.a(bfVar.i);
                    if (a5 == null) {
                        a5 = com.google.android.libraries.navigation.internal.adm.a.a_2.CENTER;
                    }
                    strokeBuilder.O = a5;
                }
                if (bfVar.u.size() > 0) {
                    strokeBuilder.P = com.google.android.libraries.navigation.internal.fu.ac.a(bfVar);
                }
                if ((bfVar.a_6 & 64) != 0) {
                    bf.b a6 = bf.b.a(bfVar.j);
                    if (a6 == null) {
                        a6 = bf.b.PROJECTION_SCREEN_ALIGNED;
                    }
                    if (a6 != bf.b.UNKNOWN_PROJECTION_BEHAVIOR) {
                        bf.b a7 = bf.b.a(bfVar.j);
                        if (a7 == null) {
                            a7 = bf.b.PROJECTION_SCREEN_ALIGNED;
                        }
                        strokeBuilder.Q = a7;
                    }
                }
            }
            if ((abVar.a & 64) != 0) {
                ch chVar = adVar.g.get(abVar.g);
                strokeBuilder.f = chVar.d;
                entryBuilder.zoom = chVar.c;
                int size4 = chVar.b.size();
                if (size4 != 20) {
                    strokeBuilder.u = null;
                } else {
                    // 4x5 color matrix; the offset column is scaled to 0..255.
                    float[] fArr = new float[size4];
                    for (int i7 = 0; i7 < size4; i7++) {
                        fArr[i7] = chVar.b.c(i7);
                        if (i7 % 5 == 4) {
                            fArr[i7] = fArr[i7] * 255.0f;
                        }
                    }
                    strokeBuilder.u = fArr;
                    if (chVar.d) {
                        Arrays.toString(fArr);
                    }
                }
            }
            // Unconditional here, so every element built from the table gets a new id from the
            // index's counter.
            strokeBuilder.a = atomicLong.getAndIncrement();
            entryBuilder.addElement(abVar.b);
        }
        // Ids come from acVar.b, the entry's own id, not the id that was looked up.
        return entryBuilder.build(acVar.b, sparseIntArray);
    }

    /**
     * Synchronized on the table, so only one lazy build runs at a time. This lock is separate from
     * the entryMap lock used by put and getStyleEntry. The index's nextId counter is shared by
     * every lazily built entry, so element ids keep rising across lookups.
     */
    private synchronized com.google.android.libraries.navigation.internal.fu.bf getStyleEntryLazily(long j) {
        MultiZoomIndex multiZoomIndex = this.multiZoomIndex;
        if (multiZoomIndex != null) {
            if (multiZoomIndex.hasMultiZoomStyle()) {
                int index = this.multiZoomIndex.indexOf(j);
                // A negative position means the id is absent from the index.
                if (index < 0) {
                    return EMPTY_ENTRY;
                }
                try {
                    com.google.android.libraries.navigation.internal.fu.bf buildEntryFromTable = buildEntryFromTable(this.multiZoomIndex.multiZoomStyle, index, new EntryBuilder(), this.multiZoomIndex.nextId, this.elementCache, this.styleSetCache);
                    put(j, buildEntryFromTable);
                    return buildEntryFromTable;
                } catch (IndexOutOfBoundsException e) {
                    // After logging, control falls to the final return, so the caller gets
                    // EMPTY_ENTRY and nothing is cached for this id.
                    n_2.a(logger, e);
                }
            } else {
                bu style = this.multiZoomIndex.findStyle(j);
                if (style == null) {
                    return EMPTY_ENTRY;
                }
                try {
                    // Passes true, so elements built this way also advance nextId.
                    com.google.android.libraries.navigation.internal.fu.bf unpackEntry = unpackEntry(style, this.multiZoomIndex.nextId, true, new EntryBuilder());
                    put(j, unpackEntry);
                    return unpackEntry;
                } catch (IndexOutOfBoundsException e2) {
                    n_2.a(logger, "getStyleEntryLazily: Error in parsing MultiZoomStyle with id %d : %s", Long.valueOf(j), e2);
                }
            }
        }
        return EMPTY_ENTRY;
    }

    /**
     * Stores under the entryMap lock, the same lock getStyleEntry reads under.
     */
    public void put(long j, com.google.android.libraries.navigation.internal.fu.bf styleLayer) {
        synchronized (this.entryMap) {
            this.entryMap.a(j, styleLayer);
        }
    }

    /**
     * Holds the entryMap lock only for the read, so a lazy build on a miss runs without blocking
     * other readers and writers of the map.
     */
    public com.google.android.libraries.navigation.internal.fu.bf getStyleEntry(long j) {
        com.google.android.libraries.navigation.internal.fu.bf c;
        synchronized (this.entryMap) {
            c = this.entryMap.c(j);
        }
        return c == null ? getStyleEntryLazily(j) : c;
    }

    /**
     * Maps an integer key to a style id through the index; an unresolved key becomes id -1, which
     * is then looked up like any other id.
     */
    public com.google.android.libraries.navigation.internal.fu.bf getByIndex(int i) {
        MultiZoomIndex multiZoomIndex = this.multiZoomIndex;
        if (multiZoomIndex != null) {
            return getStyleEntry(multiZoomIndex.resolveStyleId(i));
        }
        return EMPTY_ENTRY;
    }

    /**
     * Counts only entries already stored, not ids the index could still build.
     */
    public int size() {
        return this.entryMap.size();
    }

    /**
     * Builds a table with every entry unpacked up front and no index attached.
     */
    public static StyleTable fromProtos(Iterable<bu> iterable) throws IOException {
        return unpackAll(iterable, false);
    }

    /**
     * Holds the state for one entry: the bc being filled, the elements snapshotted so far, one
     * byte per element, and the zoom value stamped into each snapshot.
     */
    private static final class EntryBuilder {
        /**
         * Null until the first start call; while it is null, addElement records elements without
         * bytes and build returns an entry with null arrays.
         */
        private ByteBuffer buffer;
        public bc current;
        private final List<ba> entries;
        /**
         * Set by the styling code and copied into each element by addElement; only start and the
         * constructor reset it to 0.
         */
        public int zoom;

        public EntryBuilder() {
            this.current = ba.t();
            this.entries = new ArrayList();
            this.buffer = null;
            this.zoom = 0;
        }

        public final void start(int i) {
            this.current = ba.t();
            this.entries.clear();
            this.buffer = ByteBuffer.allocate(i);
            this.zoom = 0;
        }

        /**
         * Snapshots current with the present zoom and appends the byte. The cast keeps only the
         * low 8 bits, so 300 is stored as 44.
         */
        public final void addElement(int i) {
            bc strokeBuilder = this.current;
            strokeBuilder.v = this.zoom;
            this.entries.add(strokeBuilder.a());
            if (this.buffer != null) {
                this.buffer.put((byte) i);
            }
        }

        /**
         * The backing array is exactly the size given to start, so it matches the element count
         * when addElement was called that many times.
         */
        public final com.google.android.libraries.navigation.internal.fu.bf build(long j, SparseIntArray sparseIntArray) {
            if (this.buffer != null) {
                return new com.google.android.libraries.navigation.internal.fu.bf(j, this.entries.toArray(new ba[0]), this.buffer.array(), sparseIntArray);
            }
            return new com.google.android.libraries.navigation.internal.fu.bf(j, null, null, sparseIntArray);
        }
    }

    /**
     * Finds style data by id, either in an ad (multiZoomStyle) or in a bw list (globalTable). When
     * the binary search can't confirm the id, it falls back to a lazily built map from id to
     * position.
     */
    private static final class MultiZoomIndex {
        /**
         * Orders bk by their int key b; resolveStyleId uses it and expects the lists to be sorted
         * by that key.
         */
        private static final Comparator<bk> KEY_COMPARATOR = (o1, o2) -> Integer.compare(o1.b, o2.b);
        /**
         * Both id comparators give ascending long order, the same as Long.compare, without
         * subtracting values that could overflow.
         */
        private static final Comparator<bu> ID_COMPARATOR = (o1, o2) -> {
            long j = o1.b_4;
            long j2 = o2.b_4;
            if (j < j2) {
                return -1;
            }
            return j == j2 ? 0 : 1;
        };
        private static final Comparator<ac> STYLE_ID_COMPARATOR = (o1, o2) -> {
            long j = o1.b;
            long j2 = o2.b;
            if (j < j2) {
                return -1;
            }
            return j == j2 ? 0 : 1;
        };
        public ad multiZoomStyle;
        /**
         * Shared counter for element ids in entries built lazily from this index.
         */
        public AtomicLong nextId;
        public byte[] bytes;
        private bw globalTable;
        /**
         * Number of positions scanned when the fallback map is built; it must not exceed the
         * length of the list being scanned.
         */
        private int zoomCount;
        private com.google.android.libraries.navigation.internal.agm.ax index;

        /**
         * Returns the bu at the position indexOf reports, or null when indexOf is negative.
         */
        public final bu findStyle(long j) {
            int position = indexOf(j);
            if (position >= 0) {
                return ak.a(this.globalTable).b.get(position);
            }
            return null;
        }

        /**
         * Builds a probe holding only the id and binary-searches the list. A hit is accepted only
         * if the element found really has that id, since a search on an unsorted list can land
         * anywhere. For ids [3,7,9], looking up 7 returns position 1.
         */
        final int indexOf(long j) {
            if (this.multiZoomStyle != null) {
                ac.a builder = (ac.a) ac.e.s();
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ac acVar = (ac) builder.b_4;
                // Sets flag bit 1 together with the id, so the probe carries a present id field.
                acVar.a = 1 | acVar.a;
                acVar.b = j;
                int binarySearch = Collections.binarySearch(this.multiZoomStyle.b, (ac) builder.t(), STYLE_ID_COMPARATOR);
                if (binarySearch >= 0 && this.multiZoomStyle.b.get(binarySearch).b == j) {
                    return binarySearch;
                }
            } else if (this.globalTable != null) {
                bu.a builder = (bu.a) bu.f.s();
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                bu buVar = (bu) builder.b_4;
                buVar.a_6 |= 1;
                buVar.b_4 = j;
                int binarySearch2 = Collections.binarySearch(this.globalTable.b, (bu) builder.t(), ID_COMPARATOR);
                if (binarySearch2 >= 0 && this.globalTable.b.get(binarySearch2).b_4 == j) {
                    return binarySearch2;
                }
            }
            // The lists are not sorted by id; fall back to a lazily built id-to-position map.
            synchronized (this) {
                // Built once on first need; the lock on this index keeps two threads from building
                // it at the same time. When both sources are set, positions come from globalTable
                // here even though the binary search above used multiZoomStyle.
                if (this.index == null) {
                    this.index = new com.google.android.libraries.navigation.internal.agm.ax(this.zoomCount);
                    // Set to -1 before filling, and callers treat a negative result as not found.
                    this.index.a = -1;
                    for (int i = 0; i < this.zoomCount; i++) {
                        long j2 = this.globalTable != null ? this.globalTable.b.get(i).b_4 : ak.a(this.multiZoomStyle).b.get(i).b;
                        ak.a(this.index).a(j2, i);
                    }
                }
                return ak.a(this.index).c(j);
            }
        }

        final int resolveStyleId(long j) {
            bk.a builder = (bk.a) bk.d.s();
            // Only the low 32 bits of the id are used as the key: 4294967301 becomes 5.
            int key = (int) j;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            bk bkVar = (bk) builder.b_4;
            bkVar.a = 1 | bkVar.a;
            bkVar.b = key;
            bk bkVar2 = (bk) builder.t();
            ad adVar = this.multiZoomStyle;
            // multiZoomStyle is searched when present, otherwise globalTable; the c value of the
            // matching bk is returned, and -1 means no match or no source.
            if (adVar != null) {
                int binarySearch = Collections.binarySearch(adVar.o, bkVar2, KEY_COMPARATOR);
                if (binarySearch >= 0) {
                    return this.multiZoomStyle.o.get(binarySearch).c;
                }
                return -1;
            }
            bw bwVar = this.globalTable;
            if (bwVar != null) {
                int binarySearch2 = Collections.binarySearch(bwVar.c, bkVar2, KEY_COMPARATOR);
                if (binarySearch2 >= 0) {
                    return this.globalTable.c.get(binarySearch2).c;
                }
                return -1;
            }
            return -1;
        }

        /**
         * Decides whether getStyleEntryLazily builds from the ad table or unpacks a bu from the
         * global table.
         */
        public final boolean hasMultiZoomStyle() {
            return this.multiZoomStyle != null;
        }
    }
}
