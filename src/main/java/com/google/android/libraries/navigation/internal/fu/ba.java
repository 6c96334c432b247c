/*
 * Holds the final fields of one drawing style: flags, three stroke arrays, optional text, label
 * and tile settings, texture, blend and offset enums, plus one mutable int T guarded by the lock
 * V. Styles come from the protected constructor, which fills defaults and backs the shared b_4
 * instance, or from the bc builder, and a() turns a style back into a builder. equals and hashCode
 * cover most fields, including the current T. a(ba) pads this style's n strokes to another style's
 * length by costing every choice of insertion slots, then rebuilds through the builder.
 */
package com.google.android.libraries.navigation.internal.fu;

import com.google.android.apps.gmm.map.internal.vector.gl.c;
import com.google.android.libraries.navigation.internal.zt.af;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.Arrays;

public final class ba {
   /**
    * Empty int array handed to each padding stroke built in a(ba); one instance serves them all.
    */
   private static final int[] S = new int[0];
   /**
    * Shared empty stroke array; b_4 gets it for m, n and o.
    */
   public static final bb[] a;
   /**
    * Default style built in the static block, with c_3 of -1, no strokes and the empty list from
    * dy.g() as w.
    */
   public static final ba b_4;
   /**
    * Lock for T, the one field that can change after construction; every read and write of T here
    * goes through it.
    */
   private final Object V = new Object();
   public final long c_3;
   public final boolean d_4;
   public final boolean e;
   public final boolean f;
   public final boolean g;
   public final boolean h;
   public final boolean i;
   public final int j;
   public final int k;
   public final int l;
   public final bb[] m;
   public final bb[] n;
   public final bb[] o;
   public final bo p;
   public final bm q;
   public final w r;
   public final float z;
   public final float A;
   public final float B;
   public final com.google.android.libraries.navigation.internal.adm.bf.b x;
   /**
    * Set by a(int) and read by s() and n(); it also feeds equals and hashCode, so calling a(int)
    * changes a style's hash.
    */
   private int T;
   public final float[] C;
   public final int D;
   public final float E;
   private final float U;
   public final int F;
   public final int G;
   public final c H;
   public final int I;
   public final c J;
   public final com.google.android.libraries.navigation.internal.adm.s.d K;
   public final com.google.android.libraries.navigation.internal.adm.s.b L;
   public final com.google.android.libraries.navigation.internal.adm.s.c M;
   public final int N;
   public final c O;
   public final com.google.android.libraries.navigation.internal.adm.s.d P;
   public final com.google.android.libraries.navigation.internal.adm.s.b Q;
   public final com.google.android.libraries.navigation.internal.adm.s.c R;
   public final com.google.android.libraries.navigation.internal.adm.a.a_2 v;
   public final dy<ab> w;
   public final Integer s_2;
   public final com.google.android.libraries.navigation.internal.adm.m_2 t;
   public final int u;
   public final com.google.android.libraries.navigation.internal.adm.d y;

   static {
      bb[] empty;
      // The chained assignment makes a and the local refer to one array, which the constructor
      // then stores in m, n and o of b_4.
      a = empty = new bb[0];
      b_4 = new ba(-1, false, false, false, false, false, false, 0, 0, empty, bo.e, bm.a_5, null, null, null, 0, null, dy.g(), 0.0F, 0.0F, 0.0F, null, 0, null, null);
   }

   // Only the flags, strokes, p, q and w are taken from the arguments; every other field gets a fixed default.
   protected ba(int id, boolean d, boolean e, boolean f, boolean g, boolean h, boolean i, int j, int k, bb[] m,
         bo p, bm q, w r, Integer s, com.google.android.libraries.navigation.internal.adm.m_2 t, int u,
         com.google.android.libraries.navigation.internal.adm.a.a_2 v, dy<ab> w, float z, float A, float B,
         float[] C, int D, com.google.android.libraries.navigation.internal.adm.bf.b x,
         com.google.android.libraries.navigation.internal.adm.d y) {
      // c_3 is -1 whatever id is passed, so every style made by this constructor has the same c_3.
      this.c_3 = -1L;
      this.d_4 = d;
      this.e = e;
      this.f = f;
      this.g = g;
      this.h = h;
      this.i = i;
      // j, k and l are zero, so l() and m() report false for these styles.
      this.j = 0;
      this.k = 0;
      this.l = 0;
      this.m = m;
      // n and o point at the same array as m, so all three read the same strokes.
      this.n = m;
      this.o = m;
      this.p = p;
      this.q = q;
      this.r = null;
      this.z = 0.0F;
      this.A = 0.0F;
      this.B = 0.0F;
      this.x = null;
      this.T = 0;
      this.C = null;
      this.D = 0;
      this.E = 0.375F;
      this.U = 0.375F;
      this.F = 0;
      this.G = 0;
      this.H = c.a;
      this.I = -1;
      this.J = c.a;
      this.K = com.google.android.libraries.navigation.internal.adm.s.d.TEXTURE_UNKNOWN;
      this.L = com.google.android.libraries.navigation.internal.adm.s.b.BLEND_NORMAL;
      this.M = com.google.android.libraries.navigation.internal.adm.s.c.OFFSET_NONE;
      this.N = -1;
      this.O = c.a;
      this.P = com.google.android.libraries.navigation.internal.adm.s.d.TEXTURE_UNKNOWN;
      this.Q = com.google.android.libraries.navigation.internal.adm.s.b.BLEND_NORMAL;
      this.R = com.google.android.libraries.navigation.internal.adm.s.c.OFFSET_NONE;
      this.v = null;
      this.w = w;
      this.s_2 = null;
      this.t = null;
      this.u = 0;
      this.y = null;
   }

   /**
    * Copies each builder field by assignment, so arrays and objects are shared with the builder
    * rather than duplicated; later writes into the builder's arrays show up in this style.
    */
   ba(bc builder) {
      this.c_3 = builder.a;
      this.d_4 = builder.b_4;
      this.e = builder.c_3;
      this.f = builder.d_4;
      this.g = builder.e;
      this.h = builder.f;
      this.i = builder.g;
      this.j = builder.h;
      this.k = builder.i;
      this.l = builder.j;
      this.m = builder.k;
      this.n = builder.l;
      this.o = builder.m;
      this.p = builder.n;
      this.q = builder.o;
      this.r = builder.p;
      this.z = builder.q;
      this.A = builder.r;
      this.B = builder.s_2;
      this.T = builder.t;
      this.C = builder.u;
      this.D = builder.v;
      this.E = builder.w;
      this.U = builder.x;
      this.F = builder.y;
      this.G = builder.z;
      this.H = builder.A;
      this.I = builder.B;
      this.J = builder.C;
      this.K = builder.D;
      this.L = builder.E;
      this.M = builder.F;
      this.N = builder.G;
      this.O = builder.H;
      this.P = builder.I;
      this.Q = builder.J;
      this.R = builder.K;
      this.s_2 = builder.L;
      this.t = builder.M;
      this.u = builder.N;
      this.v = builder.O;
      this.w = builder.P;
      this.x = builder.Q;
      this.y = builder.R;
   }

   /**
    * Returns a new builder with nothing set by this class.
    */
   public static bc t() {
      return new bc();
   }

   /**
    * Returns a builder with only its id field a set, which a built style stores as c_3.
    */
   public static bc a(long id) {
      bc strokeStyle = new bc();
      strokeStyle.a = id;
      return strokeStyle;
   }

   // Returns a builder holding a copy of every field of this style.
   public final bc a() {
      // Arrays go over by reference, so the builder and this style share m, n and o until one side
      // replaces them; a(ba) replaces l rather than writing into it.
      bc strokeStyle = new bc();
      strokeStyle.a = this.c_3;
      strokeStyle.b_4 = this.d_4;
      strokeStyle.c_3 = this.e;
      strokeStyle.d_4 = this.f;
      strokeStyle.e = this.g;
      strokeStyle.f = this.h;
      strokeStyle.g = this.i;
      strokeStyle.h = this.j;
      strokeStyle.i = this.k;
      strokeStyle.j = this.l;
      strokeStyle.k = this.m;
      strokeStyle.l = this.n;
      strokeStyle.m = this.o;
      strokeStyle.n = this.p;
      strokeStyle.o = this.q;
      strokeStyle.p = this.r;
      strokeStyle.q = this.z;
      strokeStyle.r = this.A;
      strokeStyle.s_2 = this.B;
      strokeStyle.u = this.C;
      strokeStyle.v = this.D;
      strokeStyle.w = this.E;
      strokeStyle.x = this.U;
      strokeStyle.y = this.F;
      strokeStyle.z = this.G;
      strokeStyle.A = this.H;
      strokeStyle.B = this.I;
      strokeStyle.C = this.J;
      strokeStyle.D = this.K;
      strokeStyle.E = this.L;
      strokeStyle.F = this.M;
      strokeStyle.G = this.N;
      strokeStyle.H = this.O;
      strokeStyle.I = this.P;
      strokeStyle.J = this.Q;
      strokeStyle.K = this.R;
      strokeStyle.L = this.s_2;
      strokeStyle.M = this.t;
      strokeStyle.N = this.u;
      strokeStyle.O = this.v;
      strokeStyle.P = this.w;
      strokeStyle.Q = this.x;
      // y goes in through bc's a(...), and the builder it returns is the one that gets T and is
      // handed back.
      bc configured = strokeStyle.a(this.y);
      // T is read under V so the copy sees the latest value set by a(int) on any thread.
      synchronized(this.V) {
         configured.t = this.T;
         return configured;
      }
   }

   public final boolean b() {
      // Checks H only; c() checks J and O in the same way.
      return !this.H.b().isEmpty();
   }

   public final boolean c() {
      return !this.J.b().isEmpty() || !this.O.b().isEmpty();
   }

   public final boolean d() {
      // Scans n only, not m or o; an empty n gives false.
      bb[] strokes = this.n;
      int count = strokes.length;

      for(int index = 0; index < count; ++index) {
         if (strokes[index].b()) {
            return true;
         }
      }

      return false;
   }

   public final boolean e() {
      // Also scans n only; a g of -0.0F compares equal to 0.0F and so counts as zero.
      bb[] strokes = this.n;
      int count = strokes.length;

      for(int index = 0; index < count; ++index) {
         if (strokes[index].g != 0.0F) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean equals(Object obj) {
      // E, U, F, G and y take no part in the comparison, and hashCode leaves the same fields out.
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (this.getClass() != obj.getClass()) {
         return false;
      } else {
         ba other = (ba)obj;
         if (this.d_4 != other.d_4) {
            return false;
         } else if (this.e != other.e) {
            return false;
         } else if (this.f != other.f) {
            return false;
         } else if (this.g != other.g) {
            return false;
         } else if (this.h != other.h) {
            return false;
         } else if (this.i != other.i) {
            return false;
         } else if (this.j != other.j) {
            return false;
         } else if (this.k != other.k) {
            return false;
         } else if (this.l != other.l) {
            return false;
         } else if (this.c_3 != other.c_3) {
            return false;
         } else if (!Arrays.equals(this.m, other.m)) {
            return false;
         } else if (!Arrays.equals(this.n, other.n)) {
            return false;
         } else if (!Arrays.equals(this.o, other.o)) {
            return false;
         } else {
            // Two null values match here, while one null against a non-null value does not.
            bm labelStyle = this.q;
            if (labelStyle == null) {
               if (other.q != null) {
                  return false;
               }
            } else if (!labelStyle.equals(other.q)) {
               return false;
            }

            bo textStyle = this.p;
            if (textStyle == null) {
               if (other.p != null) {
                  return false;
               }
            } else if (!textStyle.equals(other.p)) {
               return false;
            }

            if (this.D != other.D) {
               return false;
            } else {
               w tileImage = this.r;
               if (tileImage == null) {
                  if (other.r != null) {
                     return false;
                  }
               } else if (!tileImage.equals(other.r)) {
                  return false;
               }

               if (this.z != other.z) {
                  return false;
               } else if (this.A != other.A) {
                  return false;
               } else if (this.B != other.B) {
                  return false;
               } else if (this.s() != other.s()) {
                  return false;
               } else if (!Arrays.equals(this.C, other.C)) {
                  return false;
               } else if (!this.H.equals(other.H)) {
                  return false;
               } else if (this.I != other.I) {
                  return false;
               } else if (!this.J.equals(other.J)) {
                  return false;
               } else if (!this.K.equals(other.K)) {
                  return false;
               } else if (!this.L.equals(other.L)) {
                  return false;
               } else if (!this.M.equals(other.M)) {
                  return false;
               } else if (this.N != other.N) {
                  return false;
               } else if (!this.O.equals(other.O)) {
                  return false;
               } else if (!this.P.equals(other.P)) {
                  return false;
               } else if (!this.Q.equals(other.Q)) {
                  return false;
               } else if (!this.R.equals(other.R)) {
                  // s_2, t, v and x go through af.a, while w is called directly and so must not be
                  // null.
                  return false;
               } else if (!af.a(this.s_2, other.s_2)) {
                  return false;
               } else if (!af.a(this.t, other.t)) {
                  return false;
               } else if (this.u != other.u) {
                  return false;
               } else if (!af.a(this.v, other.v)) {
                  return false;
               } else if (!this.w.equals(other.w)) {
                  return false;
               } else {
                  return af.a(this.x, other.x);
               }
            }
         }
      }
   }

   public final boolean f() {
      return this.p != null;
   }

   public final boolean g() {
      return this.q != null;
   }

   public final boolean h() {
      return this.r != null;
   }

   @Override
   public final int hashCode() {
      // The cast keeps the low 32 bits of the id; for the default c_3 of -1 this starts at 31 + -1
      // = 30.
      int result = 31 + (int)this.c_3;
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
      result = result * 31 + (this.d_4 ? 1231 : 1237);
      result = result * 31 + (this.e ? 1231 : 1237);
      result = result * 31 + (this.f ? 1231 : 1237);
      result = result * 31 + (this.g ? 1231 : 1237);
      result = result * 31 + (this.h ? 1231 : 1237);
      result = result * 31 + (!this.i ? 1237 : 1231);
      result = result * 31 + this.j;
      result = result * 31 + this.k;
      result = result * 31 + this.l;
      result = result * 31 + Arrays.hashCode(this.m);
      result = result * 31 + Arrays.hashCode(this.n);
      result = result * 31 + Arrays.hashCode(this.o);
      // A one-element Object array hashes to 31 plus the element's hash, or to 31 for null, so
      // optional fields need no null check.
      result = result * 31 + Arrays.hashCode(new Object[]{this.p});
      result = result * 31 + Arrays.hashCode(new Object[]{this.q});
      result = result * 31 + Arrays.hashCode(new Object[]{this.r});
      result = result * 31 + Arrays.hashCode(new Object[]{Float.valueOf(this.z)});
      result = result * 31 + Arrays.hashCode(new Object[]{Float.valueOf(this.A)});
      result = result * 31 + Arrays.hashCode(new Object[]{Float.valueOf(this.B)});
      result = result * 31 + Arrays.hashCode(new Object[]{this.s_2});
      result = result * 31 + Arrays.hashCode(new Object[]{this.t});
      result = result * 31 + Arrays.hashCode(new Object[]{Integer.valueOf(this.u)});
      result = result * 31 + Arrays.hashCode(new Object[]{this.v});
      result = result * 31 + this.w.hashCode();
      result = result * 31 + Arrays.hashCode(new Object[]{this.x});
      result = result * 31 + Arrays.hashCode(new Object[]{this.H});
      result = result * 31 + this.I;
      result = result * 31 + Arrays.hashCode(new Object[]{this.J});
      result = result * 31 + Arrays.hashCode(new Object[]{this.K});
      result = result * 31 + Arrays.hashCode(new Object[]{this.L});
      result = result * 31 + Arrays.hashCode(new Object[]{this.M});
      result = result * 31 + this.N;
      result = result * 31 + Arrays.hashCode(new Object[]{this.O});
      result = result * 31 + Arrays.hashCode(new Object[]{this.P});
      result = result * 31 + Arrays.hashCode(new Object[]{this.Q});
      result = result * 31 + Arrays.hashCode(new Object[]{this.R});
      // T is added under V, so the result changes whenever a(int) stores a different T.
      synchronized(this.V) {
         result = result * 31 + this.T;
      }

      result = result * 31 + Arrays.hashCode(this.C);
      return result * 31 + this.D;
   }

   public final boolean i() {
      // Exact float test, so only 0.0F and -0.0F count as unset; the same holds for j() and k().
      return this.z != 0.0F;
   }

   public final boolean j() {
      return this.A != 0.0F;
   }

   public final boolean k() {
      return this.B != 0.0F;
   }

   public final boolean l() {
      return this.k != 0;
   }

   public final boolean m() {
      return this.l != 0;
   }

   public final boolean n() {
      synchronized(this.V) {
         // Read under V to see the latest value from a(int).
         return this.T != 0;
      }
   }

   public final boolean o() {
      return this.v != null;
   }

   public final boolean p() {
      return !this.w.isEmpty();
   }

   public final boolean q() {
      return this.x != null;
   }

   public final boolean r() {
      return this.y != null;
   }

   public final int s() {
      synchronized(this.V) {
         return this.T;
      }
   }

   /**
    * Writes in place and builds no new style, so every holder of this instance sees the new T.
    */
   public final void a(int zOrder) {
      synchronized(this.V) {
         this.T = zOrder;
      }
   }

   // Pads this style's strokes up to the other style's stroke count. The padding strokes copy the other style's
   // strokes with zero width and are placed where the summed difference to the other style's strokes is smallest.
   public final ba a(ba other) {
      // Candidate slots run from 0 to numWorks: slot p puts a padding stroke before works[p], and
      // slot numWorks puts it after the last one.
      bb[] works = this.n;
      int numWorks = works.length;
      bb[] dayStrokes = other.n;
      int numDayStrokes = dayStrokes.length;
      // An equal or longer stroke list comes back as this same instance, not a copy.
      if (numWorks >= numDayStrokes) {
         return this;
      } else {
         // One slot per missing stroke; each loop below starts at the previous slot's value, so
         // the slots handed to the holder are non-decreasing, which the merge loop at the end
         // expects of holder.a.
         int[] indices = new int[numDayStrokes - numWorks];
         bd holder = new bd(indices.length);
         // Each loop fills the next slot, and the loop that fills the last slot costs the choice;
         // with two works and four day strokes the candidates are (0,0), (0,1), (0,2), (1,1),
         // (1,2) and (2,2).
         for(int i = 0; i <= numWorks; ++i) {
            indices[0] = i;
            if (indices.length <= 1) {
               a(indices, works, dayStrokes, holder);
            } else {
               for(int j = i; j <= numWorks; ++j) {
                  indices[1] = j;
                  if (indices.length <= 2) {
                     a(indices, works, dayStrokes, holder);
                  } else {
                     for(int k = j; k <= numWorks; ++k) {
                        indices[2] = k;
                        if (indices.length <= 3) {
                           a(indices, works, dayStrokes, holder);
                        } else {
                           for(int l = k; l <= numWorks; ++l) {
                              indices[3] = l;
                              a(indices, works, dayStrokes, holder);
                           }
                        }
                     }
                  }
               }
            }
         }

         // A cost still at Integer.MAX_VALUE ends in an exception instead of a stroke array.
         if (holder.b == 2147483647) {
            throw new IllegalStateException("Couldn't find best insertion indices");
         } else {
            bb[] result = new bb[numDayStrokes];
            int dayStrokesIndex = 0;
            int iterationIndex = 0;

            // For works [W0, W1], day strokes [D0, D1, D2] and slots [1]: i = 0 puts W0 at
            // result[0], i = 1 puts padding from D1 at result[1] and W1 at result[2], and i = 2
            // adds nothing.
            for(int i = 0; i <= numWorks; ++i) {
               while(dayStrokesIndex < holder.a.length && holder.a[dayStrokesIndex] == i) {
                  bb source = dayStrokes[iterationIndex];
                  // The padding stroke takes a, b and g from the day stroke at the same output
                  // index, and gets the shared empty S array.
                  result[iterationIndex] = new bb(source.a, source.b, 0.0F, S, source.g);
                  ++dayStrokesIndex;
                  ++iterationIndex;
               }

               if (i < numWorks) {
                  result[iterationIndex] = works[i];
                  ++iterationIndex;
               }
            }

            // Only l, the builder's n, is replaced; m and o of the new style stay this style's
            // arrays, and a() carries T over.
            bc builder = this.a();
            builder.l = result;
            return builder.a();
         }
      }
   }

   // Costs one choice of insertion positions against the target strokes and hands it to the holder.
   private static void a(int[] positions, bb[] current, bb[] target, bd holder) {
      // Walks the same merge as a(ba) without building it: j is the output index and skips one
      // place for each padding slot, so slots [1] with two strokes cost W0 against target[0] and
      // W1 against target[2], while padding adds nothing.
      int cost = 0;
      int i = 0;
      int j = 0;

      for(int strokeIndex = 0; strokeIndex <= current.length; ++strokeIndex) {
         while(i < positions.length && positions[i] == strokeIndex) {
            ++j;
            ++i;
         }

         if (strokeIndex < current.length) {
            cost += a(current[strokeIndex], target[j]);
            ++j;
         }
      }

      holder.a(positions, cost);
   }

   // Averages the differences of both values and adds a penalty when a() differs between the strokes.
   private static int a(bb stroke, bb base) {
      // Integer division halves the sum: part costs 10 and 5 give 15 / 2 = 7, or 2055 when the a()
      // results differ.
      int cost = (a(stroke.a, base.a) + a(stroke.b, base.b)) / 2;
      return stroke.a() != base.a() ? cost + 2048 : cost;
   }

   // Sums the absolute differences of the channels of two packed values.
   private static int a(int major, int weight) {
      // Each term is an absolute difference, so the result is symmetric and zero for equal inputs;
      // the last term compares the low 8 bits directly.
      return Math.abs(com.google.android.libraries.navigation.internal.hj.d.c(major) - com.google.android.libraries.navigation.internal.hj.d.c(weight))
            + Math.abs(com.google.android.libraries.navigation.internal.hj.d.a(major) - com.google.android.libraries.navigation.internal.hj.d.a(weight))
            + Math.abs(com.google.android.libraries.navigation.internal.hj.d.b(major) - com.google.android.libraries.navigation.internal.hj.d.b(weight))
            + Math.abs((major & 255) - (weight & 255));
   }
}
