/*
 * Builds a long run of afe.a objects from integer arguments, once, during class initialization,
 * and keeps 21 of them in the public static final fields a through u, which are typed as af. The
 * static block runs top to bottom in a single pass, so each field is assigned when its statement
 * is reached, and the unstored constructions around it run in the same pass. Nothing in the class
 * keeps a reference to an unstored object after its statement ends. Reading any field first
 * triggers class initialization, and the JVM's initialization lock ensures that no thread sees a
 * field before the whole block has finished.
 */
package com.google.android.libraries.navigation.internal.aff;

import com.google.android.libraries.navigation.internal.codes.af;

/* Static id constants; every id is constructed, but only some are kept in fields. */
public final class i_2 {
    /**
     * Holds the object built from 25445. The arguments next to it are 25444, built just before b's
     * neighbour 104516, and 25451; both are constructed but not kept. The values 25446 to 25450 go
     * to c, d, f, h and i, so the field letters do not follow the numeric order of the arguments.
     */
    public static final af a;
    /**
     * Holds the object built from 104096. It is assigned between a and c, although its argument
     * lies far outside the 25445 to 25450 run around it. Because the field is final, only the
     * reference is fixed; whether the referenced object's own state can change depends on afe.a.
     */
    public static final af b;
    /**
     * Holds the object built from 25446, the next argument after a's. The static block completes
     * under the JVM's class initialization lock, so any thread that reads this field sees it
     * already assigned rather than null.
     */
    public static final af c;
    /**
     * Holds the object built from 25447. It is assigned after five discarded constructions, 42262
     * through 78065, and before the discarded 106871.
     */
    public static final af d;
    /**
     * Holds the object built from 73396. It is assigned between d and f, so it breaks the 2544x
     * run in the same way that b does.
     */
    public static final af e;
    /**
     * Holds the object built from 25448, assigned immediately after e.
     */
    public static final af f;
    /**
     * Holds the object built from 80633. Together with b and e, it is one of three fields in the
     * a-to-i group whose argument falls outside 25445 to 25450.
     */
    public static final af g;
    /**
     * Holds the object built from 25449, assigned right after g.
     */
    public static final af h;
    /**
     * Holds the object built from 25450. Once i is set, the run 25445 to 25450 is stored entirely
     * in a, c, d, f, h and i, in that letter order, with b, e and g between them.
     */
    public static final af i;
    /**
     * Holds the object built from 112097. The fields j, k, l and m are assigned in four
     * consecutive statements with the arguments 112097, 112096, 112094 and 112095. Sorting by
     * letter therefore does not sort by argument: l, not j, has the lowest value.
     */
    public static final af j;
    /**
     * Holds the object built from 112096, assigned directly after j.
     */
    public static final af k;
    /**
     * Holds the object built from 112094, the smallest of the four consecutive arguments for j to
     * m.
     */
    public static final af l;
    /**
     * Holds the object built from 112095. It is the last of the j-to-m group and is followed by a
     * long stretch in which nothing is stored.
     */
    public static final af m;
    /**
     * Holds the object built from 49329. The constructions just before and after it use 49330 and
     * 49331, and neither of those objects is kept.
     */
    public static final af n;
    /**
     * Holds the object built from 49332, assigned three statements after n. The nearby 49333 is
     * built a few statements later and discarded.
     */
    public static final af o;
    /**
     * Holds the object built from 19138. The argument 19137 is constructed just before it, and
     * 29112 and 19140 come between p and q; none of those three is stored.
     */
    public static final af p;
    /**
     * Holds the object built from 19139, one above p's argument. It is assigned after the
     * discarded 19140.
     */
    public static final af q;
    /**
     * Holds the object built from 14214. It sits between the discarded 14213 and 14215.
     */
    public static final af r;
    /**
     * Holds the object built from 14216. The argument 14215 between r and s is not kept, and 14210
     * to 14212, constructed right after s, are not kept either.
     */
    public static final af s;
    /**
     * Holds the object built from 12316, the only construction with that argument in the block. It
     * is assigned between the discarded 22031 and 32896.
     */
    public static final af t;
    /**
     * Holds the object built from 48872. It is the last field assigned; roughly a hundred more
     * constructions follow it, and none of them is stored.
     */
    public static final af u;

    static {
        // Statements here run once, in textual order, when the JVM initializes the class, for
        // example on the first read of a through u. These fields are not compile-time constants,
        // so such a read does trigger initialization. If any constructor throws, the first access
        // fails with ExceptionInInitializerError, and later attempts in the same class loader fail
        // with NoClassDefFoundError. Every construction after the throwing one is then skipped, so
        // the order of statements decides which objects were built before a failure.
        new com.google.android.libraries.navigation.internal.afe.a(86835);
        // Like every unassigned statement here, this one still allocates an object and runs the
        // constructor at class initialization. The result becomes unreachable as soon as the
        // statement completes, and the garbage collector may reclaim it.
        new com.google.android.libraries.navigation.internal.afe.a(84982);
        new com.google.android.libraries.navigation.internal.afe.a(84984);
        new com.google.android.libraries.navigation.internal.afe.a(84983);
        new com.google.android.libraries.navigation.internal.afe.a(84985);
        new com.google.android.libraries.navigation.internal.afe.a(7434);
        new com.google.android.libraries.navigation.internal.afe.a(7435);
        new com.google.android.libraries.navigation.internal.afe.a(7433);
        new com.google.android.libraries.navigation.internal.afe.a(113230);
        new com.google.android.libraries.navigation.internal.afe.a(112913);
        new com.google.android.libraries.navigation.internal.afe.a(114574);
        new com.google.android.libraries.navigation.internal.afe.a(112912);
        new com.google.android.libraries.navigation.internal.afe.a(32062);
        new com.google.android.libraries.navigation.internal.afe.a(37266);
        new com.google.android.libraries.navigation.internal.afe.a(37267);
        new com.google.android.libraries.navigation.internal.afe.a(36099);
        new com.google.android.libraries.navigation.internal.afe.a(25444);
        new com.google.android.libraries.navigation.internal.afe.a(104516);
        new com.google.android.libraries.navigation.internal.afe.a(25451);
        // Because a through u are final, the compiler requires each of them to be definitely
        // assigned exactly once in this block. Deleting an assignment, or adding a second one, is
        // a compile error rather than a field silently left null.
        a = new com.google.android.libraries.navigation.internal.afe.a(25445);
        b = new com.google.android.libraries.navigation.internal.afe.a(104096);
        c = new com.google.android.libraries.navigation.internal.afe.a(25446);
        // Five constructions run between c and d and are then discarded. Storing one of them would
        // need a new public static final af field declared above, because an assignment needs a
        // declared target. Its object must also be assignable to af, just as the existing
        // assignments already require of afe.a.
        new com.google.android.libraries.navigation.internal.afe.a(42262);
        new com.google.android.libraries.navigation.internal.afe.a(106870);
        new com.google.android.libraries.navigation.internal.afe.a(44668);
        new com.google.android.libraries.navigation.internal.afe.a(106872);
        new com.google.android.libraries.navigation.internal.afe.a(78065);
        d = new com.google.android.libraries.navigation.internal.afe.a(25447);
        new com.google.android.libraries.navigation.internal.afe.a(106871);
        // From here to i, the statements alternate between fields whose arguments lie outside the
        // 2544x run (e, g) and fields whose arguments continue it (f, h, i).
        e = new com.google.android.libraries.navigation.internal.afe.a(73396);
        f = new com.google.android.libraries.navigation.internal.afe.a(25448);
        g = new com.google.android.libraries.navigation.internal.afe.a(80633);
        h = new com.google.android.libraries.navigation.internal.afe.a(25449);
        i = new com.google.android.libraries.navigation.internal.afe.a(25450);
        // The arguments 66496, 66490 and 66489 below appear in descending order. The block is not
        // sorted, so finding where a given argument is built means scanning the whole block.
        new com.google.android.libraries.navigation.internal.afe.a(61534);
        new com.google.android.libraries.navigation.internal.afe.a(18242);
        new com.google.android.libraries.navigation.internal.afe.a(66496);
        new com.google.android.libraries.navigation.internal.afe.a(66490);
        new com.google.android.libraries.navigation.internal.afe.a(66489);
        // The four stored constructions for j to m come back to back, with no discarded statement
        // between them. It is the longest unbroken run of assignments in the block.
        j = new com.google.android.libraries.navigation.internal.afe.a(112097);
        k = new com.google.android.libraries.navigation.internal.afe.a(112096);
        l = new com.google.android.libraries.navigation.internal.afe.a(112094);
        m = new com.google.android.libraries.navigation.internal.afe.a(112095);
        new com.google.android.libraries.navigation.internal.afe.a(19419);
        new com.google.android.libraries.navigation.internal.afe.a(19421);
        new com.google.android.libraries.navigation.internal.afe.a(19530);
        new com.google.android.libraries.navigation.internal.afe.a(19420);
        new com.google.android.libraries.navigation.internal.afe.a(19422);
        new com.google.android.libraries.navigation.internal.afe.a(19526);
        new com.google.android.libraries.navigation.internal.afe.a(49921);
        new com.google.android.libraries.navigation.internal.afe.a(27217);
        new com.google.android.libraries.navigation.internal.afe.a(24987);
        new com.google.android.libraries.navigation.internal.afe.a(24986);
        new com.google.android.libraries.navigation.internal.afe.a(24982);
        new com.google.android.libraries.navigation.internal.afe.a(32143);
        new com.google.android.libraries.navigation.internal.afe.a(32142);
        new com.google.android.libraries.navigation.internal.afe.a(24981);
        new com.google.android.libraries.navigation.internal.afe.a(113149);
        new com.google.android.libraries.navigation.internal.afe.a(24985);
        new com.google.android.libraries.navigation.internal.afe.a(24983);
        new com.google.android.libraries.navigation.internal.afe.a(24984);
        new com.google.android.libraries.navigation.internal.afe.a(72278);
        new com.google.android.libraries.navigation.internal.afe.a(77821);
        new com.google.android.libraries.navigation.internal.afe.a(77822);
        new com.google.android.libraries.navigation.internal.afe.a(77823);
        new com.google.android.libraries.navigation.internal.afe.a(77824);
        new com.google.android.libraries.navigation.internal.afe.a(77815);
        new com.google.android.libraries.navigation.internal.afe.a(50477);
        new com.google.android.libraries.navigation.internal.afe.a(40776);
        new com.google.android.libraries.navigation.internal.afe.a(60065);
        new com.google.android.libraries.navigation.internal.afe.a(60066);
        new com.google.android.libraries.navigation.internal.afe.a(60064);
        new com.google.android.libraries.navigation.internal.afe.a(60063);
        new com.google.android.libraries.navigation.internal.afe.a(60062);
        new com.google.android.libraries.navigation.internal.afe.a(49330);
        // Only the middle value of 49330, 49329 and 49331 is stored. The block builds no array or
        // map, so a stored object can be reached only by its field name, not by its argument.
        n = new com.google.android.libraries.navigation.internal.afe.a(49329);
        new com.google.android.libraries.navigation.internal.afe.a(49331);
        new com.google.android.libraries.navigation.internal.afe.a(57134);
        new com.google.android.libraries.navigation.internal.afe.a(70069);
        o = new com.google.android.libraries.navigation.internal.afe.a(49332);
        new com.google.android.libraries.navigation.internal.afe.a(63226);
        new com.google.android.libraries.navigation.internal.afe.a(49333);
        new com.google.android.libraries.navigation.internal.afe.a(67389);
        new com.google.android.libraries.navigation.internal.afe.a(65235);
        new com.google.android.libraries.navigation.internal.afe.a(53915);
        new com.google.android.libraries.navigation.internal.afe.a(53919);
        new com.google.android.libraries.navigation.internal.afe.a(56054);
        new com.google.android.libraries.navigation.internal.afe.a(53918);
        new com.google.android.libraries.navigation.internal.afe.a(53916);
        new com.google.android.libraries.navigation.internal.afe.a(53917);
        new com.google.android.libraries.navigation.internal.afe.a(58780);
        new com.google.android.libraries.navigation.internal.afe.a(56055);
        new com.google.android.libraries.navigation.internal.afe.a(53981);
        new com.google.android.libraries.navigation.internal.afe.a(53982);
        new com.google.android.libraries.navigation.internal.afe.a(53983);
        new com.google.android.libraries.navigation.internal.afe.a(53870);
        new com.google.android.libraries.navigation.internal.afe.a(53922);
        new com.google.android.libraries.navigation.internal.afe.a(53923);
        new com.google.android.libraries.navigation.internal.afe.a(53924);
        new com.google.android.libraries.navigation.internal.afe.a(55197);
        new com.google.android.libraries.navigation.internal.afe.a(93296);
        // Here, too, neighbouring arguments are out of order: 9803, 9805 and then 9804. The
        // sequence of statements carries no numeric ordering.
        new com.google.android.libraries.navigation.internal.afe.a(9803);
        new com.google.android.libraries.navigation.internal.afe.a(9805);
        new com.google.android.libraries.navigation.internal.afe.a(9804);
        new com.google.android.libraries.navigation.internal.afe.a(17483);
        new com.google.android.libraries.navigation.internal.afe.a(17485);
        new com.google.android.libraries.navigation.internal.afe.a(17482);
        new com.google.android.libraries.navigation.internal.afe.a(17494);
        new com.google.android.libraries.navigation.internal.afe.a(17487);
        new com.google.android.libraries.navigation.internal.afe.a(17491);
        new com.google.android.libraries.navigation.internal.afe.a(18873);
        new com.google.android.libraries.navigation.internal.afe.a(17484);
        new com.google.android.libraries.navigation.internal.afe.a(21956);
        new com.google.android.libraries.navigation.internal.afe.a(17492);
        new com.google.android.libraries.navigation.internal.afe.a(85269);
        new com.google.android.libraries.navigation.internal.afe.a(85270);
        new com.google.android.libraries.navigation.internal.afe.a(85268);
        new com.google.android.libraries.navigation.internal.afe.a(85267);
        new com.google.android.libraries.navigation.internal.afe.a(10326);
        new com.google.android.libraries.navigation.internal.afe.a(37338);
        new com.google.android.libraries.navigation.internal.afe.a(37336);
        new com.google.android.libraries.navigation.internal.afe.a(37337);
        new com.google.android.libraries.navigation.internal.afe.a(37339);
        new com.google.android.libraries.navigation.internal.afe.a(9801);
        new com.google.android.libraries.navigation.internal.afe.a(9802);
        new com.google.android.libraries.navigation.internal.afe.a(17486);
        new com.google.android.libraries.navigation.internal.afe.a(17540);
        new com.google.android.libraries.navigation.internal.afe.a(17488);
        new com.google.android.libraries.navigation.internal.afe.a(17490);
        new com.google.android.libraries.navigation.internal.afe.a(17489);
        new com.google.android.libraries.navigation.internal.afe.a(17538);
        new com.google.android.libraries.navigation.internal.afe.a(17539);
        new com.google.android.libraries.navigation.internal.afe.a(37711);
        new com.google.android.libraries.navigation.internal.afe.a(38150);
        new com.google.android.libraries.navigation.internal.afe.a(37764);
        new com.google.android.libraries.navigation.internal.afe.a(37767);
        new com.google.android.libraries.navigation.internal.afe.a(38152);
        new com.google.android.libraries.navigation.internal.afe.a(38151);
        new com.google.android.libraries.navigation.internal.afe.a(38149);
        new com.google.android.libraries.navigation.internal.afe.a(38405);
        new com.google.android.libraries.navigation.internal.afe.a(38159);
        new com.google.android.libraries.navigation.internal.afe.a(37762);
        new com.google.android.libraries.navigation.internal.afe.a(37763);
        new com.google.android.libraries.navigation.internal.afe.a(38148);
        new com.google.android.libraries.navigation.internal.afe.a(37759);
        new com.google.android.libraries.navigation.internal.afe.a(37760);
        new com.google.android.libraries.navigation.internal.afe.a(37865);
        new com.google.android.libraries.navigation.internal.afe.a(37765);
        new com.google.android.libraries.navigation.internal.afe.a(37766);
        new com.google.android.libraries.navigation.internal.afe.a(37761);
        new com.google.android.libraries.navigation.internal.afe.a(117860);
        new com.google.android.libraries.navigation.internal.afe.a(120615);
        new com.google.android.libraries.navigation.internal.afe.a(117862);
        new com.google.android.libraries.navigation.internal.afe.a(118082);
        new com.google.android.libraries.navigation.internal.afe.a(117861);
        new com.google.android.libraries.navigation.internal.afe.a(117867);
        new com.google.android.libraries.navigation.internal.afe.a(30016);
        new com.google.android.libraries.navigation.internal.afe.a(29566);
        new com.google.android.libraries.navigation.internal.afe.a(51876);
        new com.google.android.libraries.navigation.internal.afe.a(35123);
        new com.google.android.libraries.navigation.internal.afe.a(30017);
        new com.google.android.libraries.navigation.internal.afe.a(90394);
        new com.google.android.libraries.navigation.internal.afe.a(88004);
        new com.google.android.libraries.navigation.internal.afe.a(34904);
        new com.google.android.libraries.navigation.internal.afe.a(35837);
        new com.google.android.libraries.navigation.internal.afe.a(35122);
        new com.google.android.libraries.navigation.internal.afe.a(47134);
        new com.google.android.libraries.navigation.internal.afe.a(47139);
        new com.google.android.libraries.navigation.internal.afe.a(47137);
        new com.google.android.libraries.navigation.internal.afe.a(47136);
        new com.google.android.libraries.navigation.internal.afe.a(47135);
        new com.google.android.libraries.navigation.internal.afe.a(47138);
        new com.google.android.libraries.navigation.internal.afe.a(79420);
        new com.google.android.libraries.navigation.internal.afe.a(79421);
        new com.google.android.libraries.navigation.internal.afe.a(37933);
        new com.google.android.libraries.navigation.internal.afe.a(47216);
        new com.google.android.libraries.navigation.internal.afe.a(66030);
        new com.google.android.libraries.navigation.internal.afe.a(47215);
        new com.google.android.libraries.navigation.internal.afe.a(66029);
        new com.google.android.libraries.navigation.internal.afe.a(66027);
        new com.google.android.libraries.navigation.internal.afe.a(88747);
        new com.google.android.libraries.navigation.internal.afe.a(47211);
        new com.google.android.libraries.navigation.internal.afe.a(47210);
        new com.google.android.libraries.navigation.internal.afe.a(47214);
        new com.google.android.libraries.navigation.internal.afe.a(47213);
        new com.google.android.libraries.navigation.internal.afe.a(47212);
        new com.google.android.libraries.navigation.internal.afe.a(66028);
        new com.google.android.libraries.navigation.internal.afe.a(66026);
        new com.google.android.libraries.navigation.internal.afe.a(74719);
        new com.google.android.libraries.navigation.internal.afe.a(75416);
        new com.google.android.libraries.navigation.internal.afe.a(74716);
        new com.google.android.libraries.navigation.internal.afe.a(109483);
        new com.google.android.libraries.navigation.internal.afe.a(109484);
        new com.google.android.libraries.navigation.internal.afe.a(74715);
        new com.google.android.libraries.navigation.internal.afe.a(43761);
        new com.google.android.libraries.navigation.internal.afe.a(43758);
        new com.google.android.libraries.navigation.internal.afe.a(43765);
        new com.google.android.libraries.navigation.internal.afe.a(43760);
        new com.google.android.libraries.navigation.internal.afe.a(43763);
        new com.google.android.libraries.navigation.internal.afe.a(43759);
        new com.google.android.libraries.navigation.internal.afe.a(43764);
        new com.google.android.libraries.navigation.internal.afe.a(43762);
        new com.google.android.libraries.navigation.internal.afe.a(86394);
        new com.google.android.libraries.navigation.internal.afe.a(86393);
        new com.google.android.libraries.navigation.internal.afe.a(43249);
        new com.google.android.libraries.navigation.internal.afe.a(43252);
        new com.google.android.libraries.navigation.internal.afe.a(43251);
        new com.google.android.libraries.navigation.internal.afe.a(53414);
        new com.google.android.libraries.navigation.internal.afe.a(52758);
        new com.google.android.libraries.navigation.internal.afe.a(37814);
        new com.google.android.libraries.navigation.internal.afe.a(74556);
        new com.google.android.libraries.navigation.internal.afe.a(61769);
        new com.google.android.libraries.navigation.internal.afe.a(64071);
        new com.google.android.libraries.navigation.internal.afe.a(43490);
        new com.google.android.libraries.navigation.internal.afe.a(41110);
        new com.google.android.libraries.navigation.internal.afe.a(41165);
        new com.google.android.libraries.navigation.internal.afe.a(45722);
        new com.google.android.libraries.navigation.internal.afe.a(38858);
        new com.google.android.libraries.navigation.internal.afe.a(103445);
        new com.google.android.libraries.navigation.internal.afe.a(38604);
        new com.google.android.libraries.navigation.internal.afe.a(38857);
        new com.google.android.libraries.navigation.internal.afe.a(38860);
        new com.google.android.libraries.navigation.internal.afe.a(38859);
        new com.google.android.libraries.navigation.internal.afe.a(56379);
        new com.google.android.libraries.navigation.internal.afe.a(60943);
        new com.google.android.libraries.navigation.internal.afe.a(37812);
        new com.google.android.libraries.navigation.internal.afe.a(52000);
        new com.google.android.libraries.navigation.internal.afe.a(52001);
        new com.google.android.libraries.navigation.internal.afe.a(52002);
        new com.google.android.libraries.navigation.internal.afe.a(44624);
        new com.google.android.libraries.navigation.internal.afe.a(37813);
        new com.google.android.libraries.navigation.internal.afe.a(64709);
        new com.google.android.libraries.navigation.internal.afe.a(58714);
        new com.google.android.libraries.navigation.internal.afe.a(65905);
        new com.google.android.libraries.navigation.internal.afe.a(65906);
        new com.google.android.libraries.navigation.internal.afe.a(65907);
        new com.google.android.libraries.navigation.internal.afe.a(82083);
        new com.google.android.libraries.navigation.internal.afe.a(65747);
        new com.google.android.libraries.navigation.internal.afe.a(73229);
        new com.google.android.libraries.navigation.internal.afe.a(65647);
        new com.google.android.libraries.navigation.internal.afe.a(47171);
        new com.google.android.libraries.navigation.internal.afe.a(47170);
        // The argument 81006 is passed in this statement and again in the next. Each new
        // expression allocates a separate object, so two distinct objects are created and both are
        // dropped; comparing them with == would give false.
        new com.google.android.libraries.navigation.internal.afe.a(81006);
        new com.google.android.libraries.navigation.internal.afe.a(81006);
        new com.google.android.libraries.navigation.internal.afe.a(42625);
        new com.google.android.libraries.navigation.internal.afe.a(93227);
        new com.google.android.libraries.navigation.internal.afe.a(93063);
        new com.google.android.libraries.navigation.internal.afe.a(93065);
        new com.google.android.libraries.navigation.internal.afe.a(93064);
        new com.google.android.libraries.navigation.internal.afe.a(95809);
        new com.google.android.libraries.navigation.internal.afe.a(95808);
        new com.google.android.libraries.navigation.internal.afe.a(41795);
        new com.google.android.libraries.navigation.internal.afe.a(41906);
        new com.google.android.libraries.navigation.internal.afe.a(42624);
        new com.google.android.libraries.navigation.internal.afe.a(69978);
        new com.google.android.libraries.navigation.internal.afe.a(67686);
        new com.google.android.libraries.navigation.internal.afe.a(71351);
        new com.google.android.libraries.navigation.internal.afe.a(42626);
        new com.google.android.libraries.navigation.internal.afe.a(61130);
        new com.google.android.libraries.navigation.internal.afe.a(43477);
        new com.google.android.libraries.navigation.internal.afe.a(53030);
        new com.google.android.libraries.navigation.internal.afe.a(45087);
        new com.google.android.libraries.navigation.internal.afe.a(49794);
        new com.google.android.libraries.navigation.internal.afe.a(58362);
        new com.google.android.libraries.navigation.internal.afe.a(58363);
        new com.google.android.libraries.navigation.internal.afe.a(58364);
        new com.google.android.libraries.navigation.internal.afe.a(58427);
        new com.google.android.libraries.navigation.internal.afe.a(37811);
        new com.google.android.libraries.navigation.internal.afe.a(49395);
        new com.google.android.libraries.navigation.internal.afe.a(46140);
        new com.google.android.libraries.navigation.internal.afe.a(82559);
        new com.google.android.libraries.navigation.internal.afe.a(42627);
        new com.google.android.libraries.navigation.internal.afe.a(91262);
        new com.google.android.libraries.navigation.internal.afe.a(91260);
        // The arguments 81481, 88007, 81480 and 81478 each appear in two consecutive statements,
        // with a single 91261 between the 88007 pair and the 81480 pair. That makes eight
        // allocations for four distinct arguments, none of them kept.
        new com.google.android.libraries.navigation.internal.afe.a(81481);
        new com.google.android.libraries.navigation.internal.afe.a(81481);
        new com.google.android.libraries.navigation.internal.afe.a(88007);
        new com.google.android.libraries.navigation.internal.afe.a(88007);
        new com.google.android.libraries.navigation.internal.afe.a(91261);
        new com.google.android.libraries.navigation.internal.afe.a(81480);
        new com.google.android.libraries.navigation.internal.afe.a(81480);
        new com.google.android.libraries.navigation.internal.afe.a(81478);
        new com.google.android.libraries.navigation.internal.afe.a(81478);
        new com.google.android.libraries.navigation.internal.afe.a(62270);
        new com.google.android.libraries.navigation.internal.afe.a(78322);
        new com.google.android.libraries.navigation.internal.afe.a(75870);
        new com.google.android.libraries.navigation.internal.afe.a(52860);
        new com.google.android.libraries.navigation.internal.afe.a(97102);
        new com.google.android.libraries.navigation.internal.afe.a(76083);
        new com.google.android.libraries.navigation.internal.afe.a(53258);
        new com.google.android.libraries.navigation.internal.afe.a(37818);
        new com.google.android.libraries.navigation.internal.afe.a(49795);
        new com.google.android.libraries.navigation.internal.afe.a(47172);
        new com.google.android.libraries.navigation.internal.afe.a(60754);
        new com.google.android.libraries.navigation.internal.afe.a(47242);
        new com.google.android.libraries.navigation.internal.afe.a(69575);
        new com.google.android.libraries.navigation.internal.afe.a(69574);
        new com.google.android.libraries.navigation.internal.afe.a(52861);
        new com.google.android.libraries.navigation.internal.afe.a(64048);
        new com.google.android.libraries.navigation.internal.afe.a(64049);
        new com.google.android.libraries.navigation.internal.afe.a(64047);
        new com.google.android.libraries.navigation.internal.afe.a(37819);
        new com.google.android.libraries.navigation.internal.afe.a(45086);
        new com.google.android.libraries.navigation.internal.afe.a(86265);
        new com.google.android.libraries.navigation.internal.afe.a(86264);
        new com.google.android.libraries.navigation.internal.afe.a(91265);
        new com.google.android.libraries.navigation.internal.afe.a(91263);
        // The arguments 81007, 81128, 81127 and 81009 are again each built twice in a row, with
        // 91264 separating the 81127 pair from the 81009 pair. Each statement yields its own
        // object.
        new com.google.android.libraries.navigation.internal.afe.a(81007);
        new com.google.android.libraries.navigation.internal.afe.a(81007);
        new com.google.android.libraries.navigation.internal.afe.a(81128);
        new com.google.android.libraries.navigation.internal.afe.a(81128);
        new com.google.android.libraries.navigation.internal.afe.a(81127);
        new com.google.android.libraries.navigation.internal.afe.a(81127);
        new com.google.android.libraries.navigation.internal.afe.a(91264);
        new com.google.android.libraries.navigation.internal.afe.a(81009);
        new com.google.android.libraries.navigation.internal.afe.a(81009);
        new com.google.android.libraries.navigation.internal.afe.a(81139);
        new com.google.android.libraries.navigation.internal.afe.a(46102);
        new com.google.android.libraries.navigation.internal.afe.a(46103);
        new com.google.android.libraries.navigation.internal.afe.a(46104);
        new com.google.android.libraries.navigation.internal.afe.a(46105);
        new com.google.android.libraries.navigation.internal.afe.a(46106);
        new com.google.android.libraries.navigation.internal.afe.a(51340);
        new com.google.android.libraries.navigation.internal.afe.a(51341);
        new com.google.android.libraries.navigation.internal.afe.a(37816);
        new com.google.android.libraries.navigation.internal.afe.a(62209);
        new com.google.android.libraries.navigation.internal.afe.a(62208);
        new com.google.android.libraries.navigation.internal.afe.a(62211);
        new com.google.android.libraries.navigation.internal.afe.a(62210);
        new com.google.android.libraries.navigation.internal.afe.a(43250);
        new com.google.android.libraries.navigation.internal.afe.a(52845);
        new com.google.android.libraries.navigation.internal.afe.a(52811);
        new com.google.android.libraries.navigation.internal.afe.a(37815);
        new com.google.android.libraries.navigation.internal.afe.a(63674);
        new com.google.android.libraries.navigation.internal.afe.a(63672);
        new com.google.android.libraries.navigation.internal.afe.a(63673);
        new com.google.android.libraries.navigation.internal.afe.a(62478);
        new com.google.android.libraries.navigation.internal.afe.a(62477);
        new com.google.android.libraries.navigation.internal.afe.a(81482);
        new com.google.android.libraries.navigation.internal.afe.a(68796);
        new com.google.android.libraries.navigation.internal.afe.a(68797);
        new com.google.android.libraries.navigation.internal.afe.a(38862);
        new com.google.android.libraries.navigation.internal.afe.a(51826);
        new com.google.android.libraries.navigation.internal.afe.a(40549);
        new com.google.android.libraries.navigation.internal.afe.a(40579);
        new com.google.android.libraries.navigation.internal.afe.a(53409);
        new com.google.android.libraries.navigation.internal.afe.a(51827);
        new com.google.android.libraries.navigation.internal.afe.a(44977);
        new com.google.android.libraries.navigation.internal.afe.a(52817);
        new com.google.android.libraries.navigation.internal.afe.a(19137);
        // This is the first stored construction after o, far below it. Everything built between o
        // and p is discarded.
        p = new com.google.android.libraries.navigation.internal.afe.a(19138);
        new com.google.android.libraries.navigation.internal.afe.a(29112);
        new com.google.android.libraries.navigation.internal.afe.a(19140);
        // The argument 19140 is built just before q. This makes the four nearby values 19137 to
        // 19140 two kept (p, q) and two discarded.
        q = new com.google.android.libraries.navigation.internal.afe.a(19139);
        new com.google.android.libraries.navigation.internal.afe.a(29113);
        new com.google.android.libraries.navigation.internal.afe.a(29114);
        new com.google.android.libraries.navigation.internal.afe.a(38355);
        new com.google.android.libraries.navigation.internal.afe.a(38356);
        new com.google.android.libraries.navigation.internal.afe.a(38354);
        new com.google.android.libraries.navigation.internal.afe.a(38353);
        new com.google.android.libraries.navigation.internal.afe.a(8903);
        new com.google.android.libraries.navigation.internal.afe.a(8904);
        new com.google.android.libraries.navigation.internal.afe.a(8905);
        new com.google.android.libraries.navigation.internal.afe.a(14217);
        new com.google.android.libraries.navigation.internal.afe.a(14219);
        new com.google.android.libraries.navigation.internal.afe.a(14218);
        new com.google.android.libraries.navigation.internal.afe.a(25253);
        new com.google.android.libraries.navigation.internal.afe.a(25254);
        new com.google.android.libraries.navigation.internal.afe.a(25255);
        new com.google.android.libraries.navigation.internal.afe.a(10708);
        new com.google.android.libraries.navigation.internal.afe.a(25171);
        new com.google.android.libraries.navigation.internal.afe.a(107726);
        new com.google.android.libraries.navigation.internal.afe.a(107727);
        new com.google.android.libraries.navigation.internal.afe.a(107729);
        new com.google.android.libraries.navigation.internal.afe.a(107728);
        new com.google.android.libraries.navigation.internal.afe.a(26778);
        new com.google.android.libraries.navigation.internal.afe.a(5781);
        new com.google.android.libraries.navigation.internal.afe.a(11854);
        new com.google.android.libraries.navigation.internal.afe.a(6334);
        new com.google.android.libraries.navigation.internal.afe.a(6335);
        new com.google.android.libraries.navigation.internal.afe.a(14220);
        new com.google.android.libraries.navigation.internal.afe.a(14221);
        new com.google.android.libraries.navigation.internal.afe.a(14213);
        // This assignment and the one for s are separated only by the discarded 14215. The stored
        // arguments 14214 and 14216 therefore differ by two.
        r = new com.google.android.libraries.navigation.internal.afe.a(14214);
        new com.google.android.libraries.navigation.internal.afe.a(14215);
        s = new com.google.android.libraries.navigation.internal.afe.a(14216);
        new com.google.android.libraries.navigation.internal.afe.a(14210);
        new com.google.android.libraries.navigation.internal.afe.a(14211);
        new com.google.android.libraries.navigation.internal.afe.a(14212);
        new com.google.android.libraries.navigation.internal.afe.a(106594);
        new com.google.android.libraries.navigation.internal.afe.a(106596);
        new com.google.android.libraries.navigation.internal.afe.a(106595);
        new com.google.android.libraries.navigation.internal.afe.a(106582);
        new com.google.android.libraries.navigation.internal.afe.a(106584);
        new com.google.android.libraries.navigation.internal.afe.a(106583);
        new com.google.android.libraries.navigation.internal.afe.a(106588);
        new com.google.android.libraries.navigation.internal.afe.a(106590);
        new com.google.android.libraries.navigation.internal.afe.a(106589);
        new com.google.android.libraries.navigation.internal.afe.a(106597);
        new com.google.android.libraries.navigation.internal.afe.a(106599);
        new com.google.android.libraries.navigation.internal.afe.a(106598);
        new com.google.android.libraries.navigation.internal.afe.a(106585);
        new com.google.android.libraries.navigation.internal.afe.a(106587);
        new com.google.android.libraries.navigation.internal.afe.a(106586);
        new com.google.android.libraries.navigation.internal.afe.a(107713);
        new com.google.android.libraries.navigation.internal.afe.a(107714);
        new com.google.android.libraries.navigation.internal.afe.a(107715);
        new com.google.android.libraries.navigation.internal.afe.a(38924);
        new com.google.android.libraries.navigation.internal.afe.a(38925);
        new com.google.android.libraries.navigation.internal.afe.a(85725);
        new com.google.android.libraries.navigation.internal.afe.a(85726);
        new com.google.android.libraries.navigation.internal.afe.a(85727);
        new com.google.android.libraries.navigation.internal.afe.a(11840);
        new com.google.android.libraries.navigation.internal.afe.a(101926);
        new com.google.android.libraries.navigation.internal.afe.a(101927);
        // The arguments 28256 and 28254 each appear twice in a row here, and 28255 once after
        // them. That is five allocations for three distinct arguments, none stored.
        new com.google.android.libraries.navigation.internal.afe.a(28256);
        new com.google.android.libraries.navigation.internal.afe.a(28256);
        new com.google.android.libraries.navigation.internal.afe.a(28254);
        new com.google.android.libraries.navigation.internal.afe.a(28254);
        new com.google.android.libraries.navigation.internal.afe.a(28255);
        new com.google.android.libraries.navigation.internal.afe.a(51799);
        new com.google.android.libraries.navigation.internal.afe.a(31976);
        new com.google.android.libraries.navigation.internal.afe.a(35448);
        new com.google.android.libraries.navigation.internal.afe.a(35451);
        new com.google.android.libraries.navigation.internal.afe.a(35449);
        new com.google.android.libraries.navigation.internal.afe.a(35452);
        new com.google.android.libraries.navigation.internal.afe.a(35450);
        new com.google.android.libraries.navigation.internal.afe.a(35453);
        new com.google.android.libraries.navigation.internal.afe.a(51798);
        new com.google.android.libraries.navigation.internal.afe.a(51962);
        new com.google.android.libraries.navigation.internal.afe.a(38628);
        new com.google.android.libraries.navigation.internal.afe.a(35454);
        new com.google.android.libraries.navigation.internal.afe.a(37552);
        new com.google.android.libraries.navigation.internal.afe.a(35423);
        new com.google.android.libraries.navigation.internal.afe.a(35422);
        new com.google.android.libraries.navigation.internal.afe.a(37553);
        new com.google.android.libraries.navigation.internal.afe.a(41720);
        new com.google.android.libraries.navigation.internal.afe.a(35419);
        new com.google.android.libraries.navigation.internal.afe.a(11861);
        new com.google.android.libraries.navigation.internal.afe.a(83923);
        new com.google.android.libraries.navigation.internal.afe.a(14863);
        new com.google.android.libraries.navigation.internal.afe.a(14864);
        new com.google.android.libraries.navigation.internal.afe.a(83925);
        new com.google.android.libraries.navigation.internal.afe.a(14865);
        new com.google.android.libraries.navigation.internal.afe.a(11860);
        new com.google.android.libraries.navigation.internal.afe.a(83926);
        new com.google.android.libraries.navigation.internal.afe.a(83927);
        new com.google.android.libraries.navigation.internal.afe.a(83928);
        new com.google.android.libraries.navigation.internal.afe.a(83929);
        new com.google.android.libraries.navigation.internal.afe.a(83930);
        new com.google.android.libraries.navigation.internal.afe.a(83931);
        new com.google.android.libraries.navigation.internal.afe.a(83932);
        new com.google.android.libraries.navigation.internal.afe.a(83933);
        new com.google.android.libraries.navigation.internal.afe.a(83934);
        new com.google.android.libraries.navigation.internal.afe.a(83935);
        new com.google.android.libraries.navigation.internal.afe.a(14866);
        new com.google.android.libraries.navigation.internal.afe.a(11896);
        new com.google.android.libraries.navigation.internal.afe.a(14867);
        new com.google.android.libraries.navigation.internal.afe.a(83937);
        new com.google.android.libraries.navigation.internal.afe.a(35421);
        new com.google.android.libraries.navigation.internal.afe.a(35424);
        new com.google.android.libraries.navigation.internal.afe.a(35420);
        new com.google.android.libraries.navigation.internal.afe.a(37555);
        new com.google.android.libraries.navigation.internal.afe.a(35425);
        new com.google.android.libraries.navigation.internal.afe.a(37554);
        new com.google.android.libraries.navigation.internal.afe.a(35418);
        new com.google.android.libraries.navigation.internal.afe.a(54407);
        new com.google.android.libraries.navigation.internal.afe.a(54408);
        new com.google.android.libraries.navigation.internal.afe.a(54409);
        new com.google.android.libraries.navigation.internal.afe.a(91211);
        new com.google.android.libraries.navigation.internal.afe.a(92218);
        new com.google.android.libraries.navigation.internal.afe.a(92219);
        new com.google.android.libraries.navigation.internal.afe.a(92220);
        new com.google.android.libraries.navigation.internal.afe.a(35460);
        new com.google.android.libraries.navigation.internal.afe.a(35456);
        new com.google.android.libraries.navigation.internal.afe.a(35458);
        new com.google.android.libraries.navigation.internal.afe.a(35459);
        new com.google.android.libraries.navigation.internal.afe.a(35457);
        new com.google.android.libraries.navigation.internal.afe.a(35455);
        new com.google.android.libraries.navigation.internal.afe.a(91297);
        new com.google.android.libraries.navigation.internal.afe.a(91312);
        new com.google.android.libraries.navigation.internal.afe.a(91313);
        new com.google.android.libraries.navigation.internal.afe.a(22033);
        new com.google.android.libraries.navigation.internal.afe.a(22032);
        new com.google.android.libraries.navigation.internal.afe.a(22034);
        new com.google.android.libraries.navigation.internal.afe.a(30674);
        new com.google.android.libraries.navigation.internal.afe.a(95124);
        new com.google.android.libraries.navigation.internal.afe.a(95139);
        new com.google.android.libraries.navigation.internal.afe.a(95140);
        new com.google.android.libraries.navigation.internal.afe.a(95138);
        new com.google.android.libraries.navigation.internal.afe.a(95123);
        new com.google.android.libraries.navigation.internal.afe.a(95122);
        new com.google.android.libraries.navigation.internal.afe.a(95137);
        new com.google.android.libraries.navigation.internal.afe.a(47954);
        new com.google.android.libraries.navigation.internal.afe.a(27443);
        new com.google.android.libraries.navigation.internal.afe.a(27444);
        new com.google.android.libraries.navigation.internal.afe.a(27445);
        new com.google.android.libraries.navigation.internal.afe.a(27446);
        new com.google.android.libraries.navigation.internal.afe.a(27447);
        new com.google.android.libraries.navigation.internal.afe.a(27448);
        new com.google.android.libraries.navigation.internal.afe.a(27449);
        new com.google.android.libraries.navigation.internal.afe.a(27451);
        new com.google.android.libraries.navigation.internal.afe.a(28250);
        new com.google.android.libraries.navigation.internal.afe.a(60639);
        new com.google.android.libraries.navigation.internal.afe.a(60638);
        new com.google.android.libraries.navigation.internal.afe.a(39372);
        new com.google.android.libraries.navigation.internal.afe.a(27452);
        new com.google.android.libraries.navigation.internal.afe.a(30673);
        new com.google.android.libraries.navigation.internal.afe.a(30675);
        new com.google.android.libraries.navigation.internal.afe.a(27453);
        new com.google.android.libraries.navigation.internal.afe.a(28251);
        new com.google.android.libraries.navigation.internal.afe.a(28253);
        new com.google.android.libraries.navigation.internal.afe.a(32232);
        new com.google.android.libraries.navigation.internal.afe.a(28249);
        new com.google.android.libraries.navigation.internal.afe.a(51387);
        new com.google.android.libraries.navigation.internal.afe.a(29584);
        new com.google.android.libraries.navigation.internal.afe.a(27450);
        new com.google.android.libraries.navigation.internal.afe.a(39371);
        new com.google.android.libraries.navigation.internal.afe.a(32504);
        new com.google.android.libraries.navigation.internal.afe.a(32506);
        new com.google.android.libraries.navigation.internal.afe.a(29583);
        new com.google.android.libraries.navigation.internal.afe.a(30768);
        new com.google.android.libraries.navigation.internal.afe.a(27455);
        new com.google.android.libraries.navigation.internal.afe.a(30767);
        new com.google.android.libraries.navigation.internal.afe.a(27456);
        new com.google.android.libraries.navigation.internal.afe.a(27457);
        new com.google.android.libraries.navigation.internal.afe.a(27458);
        new com.google.android.libraries.navigation.internal.afe.a(28248);
        new com.google.android.libraries.navigation.internal.afe.a(30860);
        new com.google.android.libraries.navigation.internal.afe.a(28247);
        new com.google.android.libraries.navigation.internal.afe.a(30672);
        new com.google.android.libraries.navigation.internal.afe.a(32422);
        new com.google.android.libraries.navigation.internal.afe.a(27459);
        new com.google.android.libraries.navigation.internal.afe.a(27460);
        new com.google.android.libraries.navigation.internal.afe.a(77164);
        new com.google.android.libraries.navigation.internal.afe.a(77163);
        new com.google.android.libraries.navigation.internal.afe.a(54555);
        new com.google.android.libraries.navigation.internal.afe.a(54410);
        new com.google.android.libraries.navigation.internal.afe.a(27461);
        new com.google.android.libraries.navigation.internal.afe.a(54556);
        new com.google.android.libraries.navigation.internal.afe.a(54411);
        new com.google.android.libraries.navigation.internal.afe.a(27463);
        new com.google.android.libraries.navigation.internal.afe.a(48163);
        new com.google.android.libraries.navigation.internal.afe.a(39373);
        new com.google.android.libraries.navigation.internal.afe.a(48738);
        new com.google.android.libraries.navigation.internal.afe.a(30770);
        new com.google.android.libraries.navigation.internal.afe.a(71526);
        new com.google.android.libraries.navigation.internal.afe.a(71529);
        new com.google.android.libraries.navigation.internal.afe.a(71528);
        new com.google.android.libraries.navigation.internal.afe.a(71527);
        new com.google.android.libraries.navigation.internal.afe.a(50176);
        new com.google.android.libraries.navigation.internal.afe.a(92221);
        new com.google.android.libraries.navigation.internal.afe.a(54406);
        new com.google.android.libraries.navigation.internal.afe.a(54405);
        new com.google.android.libraries.navigation.internal.afe.a(54403);
        new com.google.android.libraries.navigation.internal.afe.a(54402);
        new com.google.android.libraries.navigation.internal.afe.a(54401);
        new com.google.android.libraries.navigation.internal.afe.a(54404);
        new com.google.android.libraries.navigation.internal.afe.a(32233);
        new com.google.android.libraries.navigation.internal.afe.a(27464);
        new com.google.android.libraries.navigation.internal.afe.a(27465);
        new com.google.android.libraries.navigation.internal.afe.a(27466);
        new com.google.android.libraries.navigation.internal.afe.a(27468);
        new com.google.android.libraries.navigation.internal.afe.a(33675);
        new com.google.android.libraries.navigation.internal.afe.a(33963);
        new com.google.android.libraries.navigation.internal.afe.a(33964);
        new com.google.android.libraries.navigation.internal.afe.a(92223);
        new com.google.android.libraries.navigation.internal.afe.a(56821);
        new com.google.android.libraries.navigation.internal.afe.a(92720);
        new com.google.android.libraries.navigation.internal.afe.a(92719);
        new com.google.android.libraries.navigation.internal.afe.a(92273);
        new com.google.android.libraries.navigation.internal.afe.a(92274);
        new com.google.android.libraries.navigation.internal.afe.a(32696);
        new com.google.android.libraries.navigation.internal.afe.a(52908);
        new com.google.android.libraries.navigation.internal.afe.a(91305);
        new com.google.android.libraries.navigation.internal.afe.a(91307);
        new com.google.android.libraries.navigation.internal.afe.a(91306);
        new com.google.android.libraries.navigation.internal.afe.a(92222);
        new com.google.android.libraries.navigation.internal.afe.a(44806);
        new com.google.android.libraries.navigation.internal.afe.a(44807);
        new com.google.android.libraries.navigation.internal.afe.a(44808);
        new com.google.android.libraries.navigation.internal.afe.a(91311);
        new com.google.android.libraries.navigation.internal.afe.a(13544);
        new com.google.android.libraries.navigation.internal.afe.a(91424);
        new com.google.android.libraries.navigation.internal.afe.a(91422);
        new com.google.android.libraries.navigation.internal.afe.a(91324);
        new com.google.android.libraries.navigation.internal.afe.a(92225);
        new com.google.android.libraries.navigation.internal.afe.a(91330);
        new com.google.android.libraries.navigation.internal.afe.a(91331);
        new com.google.android.libraries.navigation.internal.afe.a(91323);
        new com.google.android.libraries.navigation.internal.afe.a(91332);
        new com.google.android.libraries.navigation.internal.afe.a(13612);
        new com.google.android.libraries.navigation.internal.afe.a(91425);
        new com.google.android.libraries.navigation.internal.afe.a(13720);
        new com.google.android.libraries.navigation.internal.afe.a(13647);
        new com.google.android.libraries.navigation.internal.afe.a(13611);
        new com.google.android.libraries.navigation.internal.afe.a(13908);
        new com.google.android.libraries.navigation.internal.afe.a(13646);
        new com.google.android.libraries.navigation.internal.afe.a(91426);
        new com.google.android.libraries.navigation.internal.afe.a(43117);
        new com.google.android.libraries.navigation.internal.afe.a(32425);
        new com.google.android.libraries.navigation.internal.afe.a(32424);
        new com.google.android.libraries.navigation.internal.afe.a(32423);
        new com.google.android.libraries.navigation.internal.afe.a(43116);
        new com.google.android.libraries.navigation.internal.afe.a(43115);
        new com.google.android.libraries.navigation.internal.afe.a(45700);
        new com.google.android.libraries.navigation.internal.afe.a(45701);
        new com.google.android.libraries.navigation.internal.afe.a(22031);
        // This is the only assignment in a long stretch. Everything built after s and before this
        // statement, and everything after it up to u, is discarded.
        t = new com.google.android.libraries.navigation.internal.afe.a(12316);
        new com.google.android.libraries.navigation.internal.afe.a(32896);
        new com.google.android.libraries.navigation.internal.afe.a(14595);
        new com.google.android.libraries.navigation.internal.afe.a(14596);
        new com.google.android.libraries.navigation.internal.afe.a(14597);
        new com.google.android.libraries.navigation.internal.afe.a(14598);
        new com.google.android.libraries.navigation.internal.afe.a(14599);
        new com.google.android.libraries.navigation.internal.afe.a(14600);
        new com.google.android.libraries.navigation.internal.afe.a(91794);
        new com.google.android.libraries.navigation.internal.afe.a(13806);
        new com.google.android.libraries.navigation.internal.afe.a(13807);
        new com.google.android.libraries.navigation.internal.afe.a(13803);
        new com.google.android.libraries.navigation.internal.afe.a(13808);
        new com.google.android.libraries.navigation.internal.afe.a(11851);
        new com.google.android.libraries.navigation.internal.afe.a(13542);
        new com.google.android.libraries.navigation.internal.afe.a(11849);
        new com.google.android.libraries.navigation.internal.afe.a(11852);
        new com.google.android.libraries.navigation.internal.afe.a(15032);
        new com.google.android.libraries.navigation.internal.afe.a(11850);
        new com.google.android.libraries.navigation.internal.afe.a(11853);
        new com.google.android.libraries.navigation.internal.afe.a(106720);
        new com.google.android.libraries.navigation.internal.afe.a(11858);
        new com.google.android.libraries.navigation.internal.afe.a(11857);
        new com.google.android.libraries.navigation.internal.afe.a(11855);
        new com.google.android.libraries.navigation.internal.afe.a(11856);
        new com.google.android.libraries.navigation.internal.afe.a(91298);
        new com.google.android.libraries.navigation.internal.afe.a(91299);
        new com.google.android.libraries.navigation.internal.afe.a(91300);
        new com.google.android.libraries.navigation.internal.afe.a(91301);
        new com.google.android.libraries.navigation.internal.afe.a(84855);
        new com.google.android.libraries.navigation.internal.afe.a(84856);
        new com.google.android.libraries.navigation.internal.afe.a(84857);
        new com.google.android.libraries.navigation.internal.afe.a(84858);
        // This is the last field assignment. If a later constructor in this block throws, u has
        // already been set, but class initialization still fails as a whole, so no code can read u
        // or any other field.
        u = new com.google.android.libraries.navigation.internal.afe.a(48872);
        new com.google.android.libraries.navigation.internal.afe.a(49102);
        new com.google.android.libraries.navigation.internal.afe.a(49103);
        new com.google.android.libraries.navigation.internal.afe.a(49104);
        new com.google.android.libraries.navigation.internal.afe.a(49105);
        new com.google.android.libraries.navigation.internal.afe.a(51642);
        new com.google.android.libraries.navigation.internal.afe.a(51643);
        new com.google.android.libraries.navigation.internal.afe.a(51645);
        new com.google.android.libraries.navigation.internal.afe.a(51644);
        new com.google.android.libraries.navigation.internal.afe.a(63063);
        new com.google.android.libraries.navigation.internal.afe.a(63062);
        new com.google.android.libraries.navigation.internal.afe.a(84863);
        new com.google.android.libraries.navigation.internal.afe.a(11863);
        new com.google.android.libraries.navigation.internal.afe.a(14857);
        new com.google.android.libraries.navigation.internal.afe.a(14858);
        new com.google.android.libraries.navigation.internal.afe.a(14859);
        new com.google.android.libraries.navigation.internal.afe.a(11969);
        new com.google.android.libraries.navigation.internal.afe.a(14587);
        new com.google.android.libraries.navigation.internal.afe.a(14588);
        new com.google.android.libraries.navigation.internal.afe.a(14589);
        new com.google.android.libraries.navigation.internal.afe.a(14590);
        new com.google.android.libraries.navigation.internal.afe.a(14860);
        new com.google.android.libraries.navigation.internal.afe.a(14861);
        new com.google.android.libraries.navigation.internal.afe.a(14862);
        new com.google.android.libraries.navigation.internal.afe.a(11841);
        new com.google.android.libraries.navigation.internal.afe.a(92263);
        new com.google.android.libraries.navigation.internal.afe.a(92264);
        new com.google.android.libraries.navigation.internal.afe.a(92268);
        new com.google.android.libraries.navigation.internal.afe.a(92265);
        new com.google.android.libraries.navigation.internal.afe.a(92266);
        new com.google.android.libraries.navigation.internal.afe.a(92267);
        new com.google.android.libraries.navigation.internal.afe.a(92269);
        new com.google.android.libraries.navigation.internal.afe.a(92270);
        new com.google.android.libraries.navigation.internal.afe.a(92271);
        new com.google.android.libraries.navigation.internal.afe.a(92272);
        new com.google.android.libraries.navigation.internal.afe.a(91212);
        new com.google.android.libraries.navigation.internal.afe.a(91444);
        new com.google.android.libraries.navigation.internal.afe.a(92224);
        new com.google.android.libraries.navigation.internal.afe.a(91213);
        new com.google.android.libraries.navigation.internal.afe.a(91445);
        new com.google.android.libraries.navigation.internal.afe.a(91485);
        new com.google.android.libraries.navigation.internal.afe.a(91446);
        new com.google.android.libraries.navigation.internal.afe.a(91483);
        new com.google.android.libraries.navigation.internal.afe.a(91484);
        new com.google.android.libraries.navigation.internal.afe.a(91304);
        new com.google.android.libraries.navigation.internal.afe.a(91447);
        new com.google.android.libraries.navigation.internal.afe.a(91345);
        new com.google.android.libraries.navigation.internal.afe.a(91346);
        new com.google.android.libraries.navigation.internal.afe.a(91347);
        new com.google.android.libraries.navigation.internal.afe.a(91348);
        new com.google.android.libraries.navigation.internal.afe.a(91349);
        new com.google.android.libraries.navigation.internal.afe.a(91350);
        new com.google.android.libraries.navigation.internal.afe.a(92718);
        new com.google.android.libraries.navigation.internal.afe.a(91476);
        new com.google.android.libraries.navigation.internal.afe.a(91477);
        new com.google.android.libraries.navigation.internal.afe.a(91478);
        new com.google.android.libraries.navigation.internal.afe.a(91479);
        new com.google.android.libraries.navigation.internal.afe.a(91481);
        new com.google.android.libraries.navigation.internal.afe.a(91303);
        new com.google.android.libraries.navigation.internal.afe.a(91482);
        new com.google.android.libraries.navigation.internal.afe.a(91809);
        new com.google.android.libraries.navigation.internal.afe.a(32507);
        new com.google.android.libraries.navigation.internal.afe.a(32509);
        new com.google.android.libraries.navigation.internal.afe.a(32508);
        new com.google.android.libraries.navigation.internal.afe.a(32510);
        // The argument 11859 is passed in this statement and the next, which yields two separate
        // unreferenced objects.
        new com.google.android.libraries.navigation.internal.afe.a(11859);
        new com.google.android.libraries.navigation.internal.afe.a(11859);
        new com.google.android.libraries.navigation.internal.afe.a(38536);
        new com.google.android.libraries.navigation.internal.afe.a(38537);
        new com.google.android.libraries.navigation.internal.afe.a(38538);
        new com.google.android.libraries.navigation.internal.afe.a(38539);
        new com.google.android.libraries.navigation.internal.afe.a(27642);
        new com.google.android.libraries.navigation.internal.afe.a(27643);
        new com.google.android.libraries.navigation.internal.afe.a(14577);
        new com.google.android.libraries.navigation.internal.afe.a(14578);
        new com.google.android.libraries.navigation.internal.afe.a(48012);
        new com.google.android.libraries.navigation.internal.afe.a(14579);
        new com.google.android.libraries.navigation.internal.afe.a(14580);
        new com.google.android.libraries.navigation.internal.afe.a(14581);
        new com.google.android.libraries.navigation.internal.afe.a(92721);
        new com.google.android.libraries.navigation.internal.afe.a(92722);
        new com.google.android.libraries.navigation.internal.afe.a(92726);
        new com.google.android.libraries.navigation.internal.afe.a(92724);
        new com.google.android.libraries.navigation.internal.afe.a(92725);
        new com.google.android.libraries.navigation.internal.afe.a(92723);
        new com.google.android.libraries.navigation.internal.afe.a(92727);
        new com.google.android.libraries.navigation.internal.afe.a(91448);
        new com.google.android.libraries.navigation.internal.afe.a(91449);
        new com.google.android.libraries.navigation.internal.afe.a(91450);
        new com.google.android.libraries.navigation.internal.afe.a(91451);
        new com.google.android.libraries.navigation.internal.afe.a(91452);
        new com.google.android.libraries.navigation.internal.afe.a(91453);
        new com.google.android.libraries.navigation.internal.afe.a(91454);
        new com.google.android.libraries.navigation.internal.afe.a(91455);
        new com.google.android.libraries.navigation.internal.afe.a(91456);
        new com.google.android.libraries.navigation.internal.afe.a(91427);
        new com.google.android.libraries.navigation.internal.afe.a(91428);
        new com.google.android.libraries.navigation.internal.afe.a(91983);
        new com.google.android.libraries.navigation.internal.afe.a(92717);
        new com.google.android.libraries.navigation.internal.afe.a(91984);
        new com.google.android.libraries.navigation.internal.afe.a(45162);
        // This is the final construction in the block. When it returns normally the class is
        // marked initialized, and every later read of a through u returns the same objects for as
        // long as the class stays loaded.
        new com.google.android.libraries.navigation.internal.afe.a(45163);
    }
}
