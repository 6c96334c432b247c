/*
 * Builds a fixed set of af values when the class initializes. The static block calls the afe.a
 * constructor with one integer at a time and keeps eighteen of the results in the public static
 * final fields a through r; the rest are dropped as soon as they are built. There are no methods,
 * so callers read the fields directly. The first such read makes the JVM run the whole block once,
 * in source order, before any field value is returned. Because afe.a objects are stored in fields
 * of type af, afe.a must be a subtype of af.
 */
package com.google.android.libraries.navigation.internal.aff;

import com.google.android.libraries.navigation.internal.codes.af;

/**
 * Final and made only of static fields, so callers use it as o_2.a through o_2.r. An instance
 * would carry no state of its own.
 */
public final class o_2 {
    /**
     * Each field must be assigned exactly once in the static block below. Java's
     * definite-assignment rule for static final fields rejects the class if one is left unassigned
     * or assigned twice, so a new field needs exactly one matching assignment there. The values
     * come from constructor calls, so none is a compile-time constant, and reading any field
     * triggers class initialization instead of being inlined into the caller. a holds the object
     * built from 20955, the 86th of the 499 constructions.
     */
    public static final af a;
    /**
     * Holds the object built from 20953, the 89th construction. Like every field here its declared
     * type is af, so callers see only af's members unless they cast.
     */
    public static final af b;
    /**
     * Built from 20956 as the 90th construction, directly after b, so no dropped object lies
     * between them.
     */
    public static final af c;
    /**
     * Built from 17891 as the 106th construction.
     */
    public static final af d;
    /**
     * Built from 9971 as the 119th construction.
     */
    public static final af e;
    /**
     * Built from 6284 as the 124th construction, five places after e.
     */
    public static final af f;
    /**
     * Built from 12198 as the 138th construction.
     */
    public static final af g;
    /**
     * Built from 17892 as the 216th construction, 110 places after d, which uses 17891. Arguments
     * that differ by one can be far apart in the build order, so the order of the block is not
     * sorted by argument.
     */
    public static final af h;
    /**
     * Built from 32417 as the 344th construction.
     */
    public static final af i;
    /**
     * Built from 45635 as the 387th construction.
     */
    public static final af j;
    /**
     * Built from 13654 as the 428th construction.
     */
    public static final af k;
    /**
     * Built from 4971 as the 429th construction, right after k.
     */
    public static final af l;
    /**
     * Built from 4969 as the 431st construction. Its argument is smaller than l's even though it
     * is built after l.
     */
    public static final af m;
    /**
     * Built from 5015 as the 460th construction.
     */
    public static final af n;
    /**
     * Built from 5082 as the 466th construction.
     */
    public static final af o;
    /**
     * Built from 5084 as the 468th construction, two places after o.
     */
    public static final af p;
    /**
     * Built from 12963 as the 492nd construction.
     */
    public static final af q;
    /**
     * Built from 20766 as the 494th construction, the last field assigned; five more constructions
     * still run after it before initialization ends.
     */
    public static final af r;

    // Every id is constructed in this order; only some of them are kept in fields.
    static {
        // Runs first, once per class loader, on the first read of any field. The JVM holds the
        // class's initialization lock until the block ends, so other threads reading a field wait
        // for all 499 constructions. If a constructor throws, initialization fails: an Error
        // passes through unchanged and any other exception is wrapped in
        // ExceptionInInitializerError. Every later use of the class then throws
        // NoClassDefFoundError, so none of the eighteen fields can be reached.
        new com.google.android.libraries.navigation.internal.afe.a(12215);
        // Dropped objects like this one become unreachable as soon as the constructor returns.
        // Their only effect is whatever that constructor does itself, so deleting or reordering
        // these lines changes the calls made during initialization even though nothing reads the
        // results.
        new com.google.android.libraries.navigation.internal.afe.a(12205);
        new com.google.android.libraries.navigation.internal.afe.a(12206);
        new com.google.android.libraries.navigation.internal.afe.a(12211);
        new com.google.android.libraries.navigation.internal.afe.a(12213);
        new com.google.android.libraries.navigation.internal.afe.a(12296);
        new com.google.android.libraries.navigation.internal.afe.a(12214);
        new com.google.android.libraries.navigation.internal.afe.a(12207);
        new com.google.android.libraries.navigation.internal.afe.a(12212);
        new com.google.android.libraries.navigation.internal.afe.a(12208);
        new com.google.android.libraries.navigation.internal.afe.a(21810);
        new com.google.android.libraries.navigation.internal.afe.a(12209);
        new com.google.android.libraries.navigation.internal.afe.a(12210);
        new com.google.android.libraries.navigation.internal.afe.a(15141);
        new com.google.android.libraries.navigation.internal.afe.a(15143);
        new com.google.android.libraries.navigation.internal.afe.a(15142);
        new com.google.android.libraries.navigation.internal.afe.a(15140);
        new com.google.android.libraries.navigation.internal.afe.a(26951);
        new com.google.android.libraries.navigation.internal.afe.a(68087);
        new com.google.android.libraries.navigation.internal.afe.a(5489);
        new com.google.android.libraries.navigation.internal.afe.a(5490);
        new com.google.android.libraries.navigation.internal.afe.a(5491);
        new com.google.android.libraries.navigation.internal.afe.a(23452);
        new com.google.android.libraries.navigation.internal.afe.a(26955);
        new com.google.android.libraries.navigation.internal.afe.a(84489);
        new com.google.android.libraries.navigation.internal.afe.a(69878);
        new com.google.android.libraries.navigation.internal.afe.a(17493);
        new com.google.android.libraries.navigation.internal.afe.a(9926);
        new com.google.android.libraries.navigation.internal.afe.a(9927);
        new com.google.android.libraries.navigation.internal.afe.a(52921);
        new com.google.android.libraries.navigation.internal.afe.a(48884);
        new com.google.android.libraries.navigation.internal.afe.a(48877);
        new com.google.android.libraries.navigation.internal.afe.a(48920);
        new com.google.android.libraries.navigation.internal.afe.a(48922);
        new com.google.android.libraries.navigation.internal.afe.a(48921);
        new com.google.android.libraries.navigation.internal.afe.a(48907);
        new com.google.android.libraries.navigation.internal.afe.a(48918);
        new com.google.android.libraries.navigation.internal.afe.a(48919);
        new com.google.android.libraries.navigation.internal.afe.a(48912);
        new com.google.android.libraries.navigation.internal.afe.a(48911);
        new com.google.android.libraries.navigation.internal.afe.a(48908);
        new com.google.android.libraries.navigation.internal.afe.a(48923);
        new com.google.android.libraries.navigation.internal.afe.a(48913);
        new com.google.android.libraries.navigation.internal.afe.a(48910);
        new com.google.android.libraries.navigation.internal.afe.a(48909);
        new com.google.android.libraries.navigation.internal.afe.a(48914);
        new com.google.android.libraries.navigation.internal.afe.a(48916);
        new com.google.android.libraries.navigation.internal.afe.a(48915);
        new com.google.android.libraries.navigation.internal.afe.a(48917);
        new com.google.android.libraries.navigation.internal.afe.a(48876);
        new com.google.android.libraries.navigation.internal.afe.a(48904);
        new com.google.android.libraries.navigation.internal.afe.a(48906);
        new com.google.android.libraries.navigation.internal.afe.a(48905);
        new com.google.android.libraries.navigation.internal.afe.a(48874);
        new com.google.android.libraries.navigation.internal.afe.a(48875);
        new com.google.android.libraries.navigation.internal.afe.a(48878);
        new com.google.android.libraries.navigation.internal.afe.a(48873);
        // 100877 through 100881 are built in ascending order over five lines. The arguments are
        // not sorted in general, so keep each line where it stands and do not regroup lines by
        // value.
        new com.google.android.libraries.navigation.internal.afe.a(100877);
        new com.google.android.libraries.navigation.internal.afe.a(100878);
        new com.google.android.libraries.navigation.internal.afe.a(100879);
        new com.google.android.libraries.navigation.internal.afe.a(100880);
        new com.google.android.libraries.navigation.internal.afe.a(100881);
        new com.google.android.libraries.navigation.internal.afe.a(21761);
        new com.google.android.libraries.navigation.internal.afe.a(79390);
        new com.google.android.libraries.navigation.internal.afe.a(68129);
        new com.google.android.libraries.navigation.internal.afe.a(22759);
        new com.google.android.libraries.navigation.internal.afe.a(33641);
        new com.google.android.libraries.navigation.internal.afe.a(33640);
        new com.google.android.libraries.navigation.internal.afe.a(22760);
        new com.google.android.libraries.navigation.internal.afe.a(33643);
        new com.google.android.libraries.navigation.internal.afe.a(33642);
        new com.google.android.libraries.navigation.internal.afe.a(64913);
        new com.google.android.libraries.navigation.internal.afe.a(60781);
        new com.google.android.libraries.navigation.internal.afe.a(60783);
        new com.google.android.libraries.navigation.internal.afe.a(60782);
        new com.google.android.libraries.navigation.internal.afe.a(21762);
        new com.google.android.libraries.navigation.internal.afe.a(21790);
        new com.google.android.libraries.navigation.internal.afe.a(111138);
        new com.google.android.libraries.navigation.internal.afe.a(37979);
        new com.google.android.libraries.navigation.internal.afe.a(74644);
        new com.google.android.libraries.navigation.internal.afe.a(74646);
        new com.google.android.libraries.navigation.internal.afe.a(74645);
        new com.google.android.libraries.navigation.internal.afe.a(74647);
        new com.google.android.libraries.navigation.internal.afe.a(24025);
        new com.google.android.libraries.navigation.internal.afe.a(24026);
        // The first kept object, after 85 dropped ones. If the afe.a constructor reads o_2's
        // fields on this same thread during the block, it sees null for every field not yet
        // assigned. The JVM lets the initializing thread into a class it is already initializing
        // without waiting.
        a = new com.google.android.libraries.navigation.internal.afe.a(20955);
        // 20954 and 20952 are built between a and b but kept nowhere. The kept values 20955, 20953
        // and 20956 are therefore not adjacent lines.
        new com.google.android.libraries.navigation.internal.afe.a(20954);
        new com.google.android.libraries.navigation.internal.afe.a(20952);
        // From here on, each kept line fills the next letter: a, b, c and so on through r follow
        // the top-to-bottom order of the block. Putting a new kept value in the middle breaks that
        // pattern, but not correctness.
        b = new com.google.android.libraries.navigation.internal.afe.a(20953);
        // A new afe.a(20956) made elsewhere is a different object from c, because each constructor
        // call gives a new instance. An == test between them is false however afe.a defines
        // equality.
        c = new com.google.android.libraries.navigation.internal.afe.a(20956);
        new com.google.android.libraries.navigation.internal.afe.a(18542);
        new com.google.android.libraries.navigation.internal.afe.a(12189);
        new com.google.android.libraries.navigation.internal.afe.a(12190);
        new com.google.android.libraries.navigation.internal.afe.a(12172);
        new com.google.android.libraries.navigation.internal.afe.a(12173);
        new com.google.android.libraries.navigation.internal.afe.a(44864);
        new com.google.android.libraries.navigation.internal.afe.a(44865);
        new com.google.android.libraries.navigation.internal.afe.a(44667);
        new com.google.android.libraries.navigation.internal.afe.a(44595);
        new com.google.android.libraries.navigation.internal.afe.a(67667);
        new com.google.android.libraries.navigation.internal.afe.a(44596);
        new com.google.android.libraries.navigation.internal.afe.a(44597);
        new com.google.android.libraries.navigation.internal.afe.a(44603);
        new com.google.android.libraries.navigation.internal.afe.a(44598);
        new com.google.android.libraries.navigation.internal.afe.a(44599);
        d = new com.google.android.libraries.navigation.internal.afe.a(17891);
        new com.google.android.libraries.navigation.internal.afe.a(12537);
        new com.google.android.libraries.navigation.internal.afe.a(12541);
        new com.google.android.libraries.navigation.internal.afe.a(38216);
        new com.google.android.libraries.navigation.internal.afe.a(38215);
        new com.google.android.libraries.navigation.internal.afe.a(38214);
        new com.google.android.libraries.navigation.internal.afe.a(38217);
        new com.google.android.libraries.navigation.internal.afe.a(6281);
        new com.google.android.libraries.navigation.internal.afe.a(6282);
        new com.google.android.libraries.navigation.internal.afe.a(17593);
        new com.google.android.libraries.navigation.internal.afe.a(9969);
        new com.google.android.libraries.navigation.internal.afe.a(12374);
        new com.google.android.libraries.navigation.internal.afe.a(9970);
        // Twelve dropped constructions separate d from e. 9970 just before and 17592 just after
        // are built but kept nowhere.
        e = new com.google.android.libraries.navigation.internal.afe.a(9971);
        new com.google.android.libraries.navigation.internal.afe.a(17592);
        new com.google.android.libraries.navigation.internal.afe.a(9972);
        new com.google.android.libraries.navigation.internal.afe.a(6283);
        new com.google.android.libraries.navigation.internal.afe.a(11809);
        // Only four dropped constructions lie between e and f: 17592, 9972, 6283 and 11809.
        f = new com.google.android.libraries.navigation.internal.afe.a(6284);
        new com.google.android.libraries.navigation.internal.afe.a(9973);
        new com.google.android.libraries.navigation.internal.afe.a(17591);
        new com.google.android.libraries.navigation.internal.afe.a(9974);
        new com.google.android.libraries.navigation.internal.afe.a(37201);
        new com.google.android.libraries.navigation.internal.afe.a(9975);
        new com.google.android.libraries.navigation.internal.afe.a(9976);
        new com.google.android.libraries.navigation.internal.afe.a(9977);
        new com.google.android.libraries.navigation.internal.afe.a(9978);
        new com.google.android.libraries.navigation.internal.afe.a(9979);
        new com.google.android.libraries.navigation.internal.afe.a(30657);
        new com.google.android.libraries.navigation.internal.afe.a(30659);
        new com.google.android.libraries.navigation.internal.afe.a(30658);
        new com.google.android.libraries.navigation.internal.afe.a(30661);
        // Thirteen dropped constructions separate f from g, from 9973 through 30661.
        g = new com.google.android.libraries.navigation.internal.afe.a(12198);
        new com.google.android.libraries.navigation.internal.afe.a(12199);
        new com.google.android.libraries.navigation.internal.afe.a(12197);
        new com.google.android.libraries.navigation.internal.afe.a(12540);
        new com.google.android.libraries.navigation.internal.afe.a(38220);
        new com.google.android.libraries.navigation.internal.afe.a(38219);
        new com.google.android.libraries.navigation.internal.afe.a(38218);
        new com.google.android.libraries.navigation.internal.afe.a(18386);
        new com.google.android.libraries.navigation.internal.afe.a(42482);
        new com.google.android.libraries.navigation.internal.afe.a(12536);
        new com.google.android.libraries.navigation.internal.afe.a(9799);
        new com.google.android.libraries.navigation.internal.afe.a(12488);
        new com.google.android.libraries.navigation.internal.afe.a(12487);
        new com.google.android.libraries.navigation.internal.afe.a(12539);
        new com.google.android.libraries.navigation.internal.afe.a(54266);
        new com.google.android.libraries.navigation.internal.afe.a(54259);
        new com.google.android.libraries.navigation.internal.afe.a(54260);
        new com.google.android.libraries.navigation.internal.afe.a(54261);
        new com.google.android.libraries.navigation.internal.afe.a(54262);
        new com.google.android.libraries.navigation.internal.afe.a(54258);
        new com.google.android.libraries.navigation.internal.afe.a(54263);
        new com.google.android.libraries.navigation.internal.afe.a(54264);
        new com.google.android.libraries.navigation.internal.afe.a(70120);
        new com.google.android.libraries.navigation.internal.afe.a(54671);
        new com.google.android.libraries.navigation.internal.afe.a(45532);
        new com.google.android.libraries.navigation.internal.afe.a(45533);
        new com.google.android.libraries.navigation.internal.afe.a(45534);
        new com.google.android.libraries.navigation.internal.afe.a(45535);
        new com.google.android.libraries.navigation.internal.afe.a(54279);
        new com.google.android.libraries.navigation.internal.afe.a(54672);
        new com.google.android.libraries.navigation.internal.afe.a(45536);
        new com.google.android.libraries.navigation.internal.afe.a(45537);
        new com.google.android.libraries.navigation.internal.afe.a(54740);
        new com.google.android.libraries.navigation.internal.afe.a(54276);
        new com.google.android.libraries.navigation.internal.afe.a(54741);
        new com.google.android.libraries.navigation.internal.afe.a(54742);
        new com.google.android.libraries.navigation.internal.afe.a(54277);
        new com.google.android.libraries.navigation.internal.afe.a(54743);
        new com.google.android.libraries.navigation.internal.afe.a(51990);
        new com.google.android.libraries.navigation.internal.afe.a(51989);
        new com.google.android.libraries.navigation.internal.afe.a(51988);
        new com.google.android.libraries.navigation.internal.afe.a(54675);
        new com.google.android.libraries.navigation.internal.afe.a(54676);
        new com.google.android.libraries.navigation.internal.afe.a(54281);
        new com.google.android.libraries.navigation.internal.afe.a(54677);
        // 108395 through 108404 are all built here, but not in numeric order. The order written is
        // the order the constructor runs.
        new com.google.android.libraries.navigation.internal.afe.a(108401);
        new com.google.android.libraries.navigation.internal.afe.a(108400);
        new com.google.android.libraries.navigation.internal.afe.a(108399);
        new com.google.android.libraries.navigation.internal.afe.a(108404);
        new com.google.android.libraries.navigation.internal.afe.a(108402);
        new com.google.android.libraries.navigation.internal.afe.a(108397);
        new com.google.android.libraries.navigation.internal.afe.a(108398);
        new com.google.android.libraries.navigation.internal.afe.a(108403);
        new com.google.android.libraries.navigation.internal.afe.a(108395);
        new com.google.android.libraries.navigation.internal.afe.a(108396);
        new com.google.android.libraries.navigation.internal.afe.a(68083);
        new com.google.android.libraries.navigation.internal.afe.a(68084);
        new com.google.android.libraries.navigation.internal.afe.a(68085);
        new com.google.android.libraries.navigation.internal.afe.a(68086);
        new com.google.android.libraries.navigation.internal.afe.a(54680);
        new com.google.android.libraries.navigation.internal.afe.a(54282);
        new com.google.android.libraries.navigation.internal.afe.a(54681);
        new com.google.android.libraries.navigation.internal.afe.a(54738);
        new com.google.android.libraries.navigation.internal.afe.a(54757);
        new com.google.android.libraries.navigation.internal.afe.a(54278);
        new com.google.android.libraries.navigation.internal.afe.a(54739);
        new com.google.android.libraries.navigation.internal.afe.a(77739);
        new com.google.android.libraries.navigation.internal.afe.a(77740);
        new com.google.android.libraries.navigation.internal.afe.a(77741);
        new com.google.android.libraries.navigation.internal.afe.a(70121);
        new com.google.android.libraries.navigation.internal.afe.a(70122);
        new com.google.android.libraries.navigation.internal.afe.a(70123);
        new com.google.android.libraries.navigation.internal.afe.a(51393);
        new com.google.android.libraries.navigation.internal.afe.a(51394);
        new com.google.android.libraries.navigation.internal.afe.a(54280);
        new com.google.android.libraries.navigation.internal.afe.a(54344);
        new com.google.android.libraries.navigation.internal.afe.a(33757);
        new com.google.android.libraries.navigation.internal.afe.a(12538);
        // Seventy-seven dropped constructions separate g from h, which gives h its position of
        // 216.
        h = new com.google.android.libraries.navigation.internal.afe.a(17892);
        new com.google.android.libraries.navigation.internal.afe.a(6285);
        new com.google.android.libraries.navigation.internal.afe.a(44866);
        new com.google.android.libraries.navigation.internal.afe.a(25672);
        new com.google.android.libraries.navigation.internal.afe.a(25671);
        new com.google.android.libraries.navigation.internal.afe.a(25670);
        new com.google.android.libraries.navigation.internal.afe.a(23717);
        new com.google.android.libraries.navigation.internal.afe.a(5317);
        new com.google.android.libraries.navigation.internal.afe.a(44811);
        new com.google.android.libraries.navigation.internal.afe.a(44810);
        new com.google.android.libraries.navigation.internal.afe.a(44812);
        new com.google.android.libraries.navigation.internal.afe.a(38620);
        new com.google.android.libraries.navigation.internal.afe.a(38621);
        new com.google.android.libraries.navigation.internal.afe.a(38622);
        new com.google.android.libraries.navigation.internal.afe.a(33194);
        new com.google.android.libraries.navigation.internal.afe.a(51803);
        new com.google.android.libraries.navigation.internal.afe.a(49619);
        new com.google.android.libraries.navigation.internal.afe.a(49618);
        new com.google.android.libraries.navigation.internal.afe.a(44601);
        new com.google.android.libraries.navigation.internal.afe.a(33195);
        new com.google.android.libraries.navigation.internal.afe.a(49749);
        new com.google.android.libraries.navigation.internal.afe.a(33196);
        new com.google.android.libraries.navigation.internal.afe.a(49750);
        new com.google.android.libraries.navigation.internal.afe.a(33755);
        new com.google.android.libraries.navigation.internal.afe.a(34815);
        new com.google.android.libraries.navigation.internal.afe.a(53496);
        new com.google.android.libraries.navigation.internal.afe.a(33756);
        new com.google.android.libraries.navigation.internal.afe.a(49748);
        new com.google.android.libraries.navigation.internal.afe.a(49868);
        new com.google.android.libraries.navigation.internal.afe.a(100041);
        new com.google.android.libraries.navigation.internal.afe.a(37588);
        new com.google.android.libraries.navigation.internal.afe.a(37589);
        new com.google.android.libraries.navigation.internal.afe.a(37590);
        new com.google.android.libraries.navigation.internal.afe.a(74558);
        new com.google.android.libraries.navigation.internal.afe.a(74559);
        new com.google.android.libraries.navigation.internal.afe.a(74563);
        new com.google.android.libraries.navigation.internal.afe.a(74564);
        new com.google.android.libraries.navigation.internal.afe.a(74562);
        new com.google.android.libraries.navigation.internal.afe.a(72455);
        new com.google.android.libraries.navigation.internal.afe.a(72458);
        new com.google.android.libraries.navigation.internal.afe.a(32590);
        new com.google.android.libraries.navigation.internal.afe.a(32589);
        new com.google.android.libraries.navigation.internal.afe.a(32597);
        new com.google.android.libraries.navigation.internal.afe.a(32592);
        new com.google.android.libraries.navigation.internal.afe.a(32593);
        new com.google.android.libraries.navigation.internal.afe.a(32694);
        new com.google.android.libraries.navigation.internal.afe.a(32695);
        new com.google.android.libraries.navigation.internal.afe.a(32693);
        new com.google.android.libraries.navigation.internal.afe.a(80076);
        new com.google.android.libraries.navigation.internal.afe.a(76841);
        new com.google.android.libraries.navigation.internal.afe.a(80075);
        new com.google.android.libraries.navigation.internal.afe.a(56158);
        new com.google.android.libraries.navigation.internal.afe.a(56156);
        new com.google.android.libraries.navigation.internal.afe.a(56161);
        new com.google.android.libraries.navigation.internal.afe.a(56160);
        new com.google.android.libraries.navigation.internal.afe.a(56157);
        new com.google.android.libraries.navigation.internal.afe.a(56155);
        new com.google.android.libraries.navigation.internal.afe.a(56159);
        new com.google.android.libraries.navigation.internal.afe.a(32591);
        new com.google.android.libraries.navigation.internal.afe.a(39204);
        new com.google.android.libraries.navigation.internal.afe.a(40759);
        new com.google.android.libraries.navigation.internal.afe.a(39285);
        new com.google.android.libraries.navigation.internal.afe.a(40268);
        // Built and dropped like its neighbours. Nothing in the block reads this object back.
        new com.google.android.libraries.navigation.internal.afe.a(402679);
        new com.google.android.libraries.navigation.internal.afe.a(40738);
        new com.google.android.libraries.navigation.internal.afe.a(40739);
        new com.google.android.libraries.navigation.internal.afe.a(40736);
        new com.google.android.libraries.navigation.internal.afe.a(40737);
        new com.google.android.libraries.navigation.internal.afe.a(40267);
        new com.google.android.libraries.navigation.internal.afe.a(40270);
        new com.google.android.libraries.navigation.internal.afe.a(40271);
        new com.google.android.libraries.navigation.internal.afe.a(40754);
        new com.google.android.libraries.navigation.internal.afe.a(40753);
        new com.google.android.libraries.navigation.internal.afe.a(48844);
        new com.google.android.libraries.navigation.internal.afe.a(40755);
        new com.google.android.libraries.navigation.internal.afe.a(40756);
        new com.google.android.libraries.navigation.internal.afe.a(40757);
        new com.google.android.libraries.navigation.internal.afe.a(40849);
        new com.google.android.libraries.navigation.internal.afe.a(40850);
        new com.google.android.libraries.navigation.internal.afe.a(40848);
        new com.google.android.libraries.navigation.internal.afe.a(39286);
        new com.google.android.libraries.navigation.internal.afe.a(39205);
        new com.google.android.libraries.navigation.internal.afe.a(17452);
        new com.google.android.libraries.navigation.internal.afe.a(31680);
        new com.google.android.libraries.navigation.internal.afe.a(31683);
        new com.google.android.libraries.navigation.internal.afe.a(31684);
        new com.google.android.libraries.navigation.internal.afe.a(31679);
        new com.google.android.libraries.navigation.internal.afe.a(31681);
        new com.google.android.libraries.navigation.internal.afe.a(31682);
        new com.google.android.libraries.navigation.internal.afe.a(71748);
        new com.google.android.libraries.navigation.internal.afe.a(4998);
        new com.google.android.libraries.navigation.internal.afe.a(23690);
        new com.google.android.libraries.navigation.internal.afe.a(23758);
        new com.google.android.libraries.navigation.internal.afe.a(121250);
        new com.google.android.libraries.navigation.internal.afe.a(7158);
        new com.google.android.libraries.navigation.internal.afe.a(7159);
        new com.google.android.libraries.navigation.internal.afe.a(9765);
        new com.google.android.libraries.navigation.internal.afe.a(7160);
        new com.google.android.libraries.navigation.internal.afe.a(10353);
        new com.google.android.libraries.navigation.internal.afe.a(7161);
        new com.google.android.libraries.navigation.internal.afe.a(7162);
        new com.google.android.libraries.navigation.internal.afe.a(22168);
        new com.google.android.libraries.navigation.internal.afe.a(22169);
        new com.google.android.libraries.navigation.internal.afe.a(22170);
        new com.google.android.libraries.navigation.internal.afe.a(7163);
        new com.google.android.libraries.navigation.internal.afe.a(7164);
        // Same argument as the line above. Each new makes a separate object, so 7164 is
        // constructed twice and the constructor runs twice with equal input. Merging the two lines
        // would cut that to one run.
        new com.google.android.libraries.navigation.internal.afe.a(7164);
        new com.google.android.libraries.navigation.internal.afe.a(7165);
        // Same as the line above: 7165 is also built twice in a row, giving two distinct objects
        // and two constructor runs.
        new com.google.android.libraries.navigation.internal.afe.a(7165);
        new com.google.android.libraries.navigation.internal.afe.a(7166);
        new com.google.android.libraries.navigation.internal.afe.a(41919);
        new com.google.android.libraries.navigation.internal.afe.a(41922);
        new com.google.android.libraries.navigation.internal.afe.a(41920);
        new com.google.android.libraries.navigation.internal.afe.a(41924);
        new com.google.android.libraries.navigation.internal.afe.a(41921);
        new com.google.android.libraries.navigation.internal.afe.a(41925);
        new com.google.android.libraries.navigation.internal.afe.a(41918);
        new com.google.android.libraries.navigation.internal.afe.a(41923);
        new com.google.android.libraries.navigation.internal.afe.a(44774);
        new com.google.android.libraries.navigation.internal.afe.a(99023);
        new com.google.android.libraries.navigation.internal.afe.a(40383);
        new com.google.android.libraries.navigation.internal.afe.a(44270);
        new com.google.android.libraries.navigation.internal.afe.a(43682);
        new com.google.android.libraries.navigation.internal.afe.a(40384);
        new com.google.android.libraries.navigation.internal.afe.a(32418);
        new com.google.android.libraries.navigation.internal.afe.a(32421);
        new com.google.android.libraries.navigation.internal.afe.a(32420);
        new com.google.android.libraries.navigation.internal.afe.a(32419);
        // Comes after 127 dropped constructions, the longest stretch in the block with no kept
        // value.
        i = new com.google.android.libraries.navigation.internal.afe.a(32417);
        new com.google.android.libraries.navigation.internal.afe.a(19938);
        new com.google.android.libraries.navigation.internal.afe.a(113210);
        new com.google.android.libraries.navigation.internal.afe.a(59006);
        new com.google.android.libraries.navigation.internal.afe.a(64534);
        new com.google.android.libraries.navigation.internal.afe.a(64535);
        new com.google.android.libraries.navigation.internal.afe.a(64537);
        new com.google.android.libraries.navigation.internal.afe.a(64536);
        new com.google.android.libraries.navigation.internal.afe.a(112238);
        new com.google.android.libraries.navigation.internal.afe.a(112239);
        new com.google.android.libraries.navigation.internal.afe.a(114393);
        new com.google.android.libraries.navigation.internal.afe.a(112242);
        new com.google.android.libraries.navigation.internal.afe.a(112243);
        new com.google.android.libraries.navigation.internal.afe.a(112241);
        new com.google.android.libraries.navigation.internal.afe.a(112240);
        new com.google.android.libraries.navigation.internal.afe.a(94092);
        new com.google.android.libraries.navigation.internal.afe.a(94093);
        new com.google.android.libraries.navigation.internal.afe.a(94094);
        new com.google.android.libraries.navigation.internal.afe.a(112244);
        new com.google.android.libraries.navigation.internal.afe.a(112245);
        new com.google.android.libraries.navigation.internal.afe.a(94088);
        new com.google.android.libraries.navigation.internal.afe.a(94090);
        new com.google.android.libraries.navigation.internal.afe.a(94091);
        new com.google.android.libraries.navigation.internal.afe.a(94089);
        new com.google.android.libraries.navigation.internal.afe.a(17791);
        new com.google.android.libraries.navigation.internal.afe.a(50853);
        new com.google.android.libraries.navigation.internal.afe.a(50855);
        new com.google.android.libraries.navigation.internal.afe.a(57382);
        new com.google.android.libraries.navigation.internal.afe.a(50854);
        new com.google.android.libraries.navigation.internal.afe.a(81598);
        new com.google.android.libraries.navigation.internal.afe.a(55007);
        new com.google.android.libraries.navigation.internal.afe.a(55006);
        new com.google.android.libraries.navigation.internal.afe.a(80722);
        new com.google.android.libraries.navigation.internal.afe.a(104455);
        new com.google.android.libraries.navigation.internal.afe.a(42600);
        new com.google.android.libraries.navigation.internal.afe.a(42467);
        new com.google.android.libraries.navigation.internal.afe.a(42468);
        new com.google.android.libraries.navigation.internal.afe.a(54275);
        new com.google.android.libraries.navigation.internal.afe.a(81588);
        new com.google.android.libraries.navigation.internal.afe.a(55008);
        new com.google.android.libraries.navigation.internal.afe.a(104451);
        new com.google.android.libraries.navigation.internal.afe.a(60046);
        new com.google.android.libraries.navigation.internal.afe.a(55483);
        // Forty-two dropped constructions separate i from j. 55483 just before and 45636 just
        // after are built but kept nowhere.
        j = new com.google.android.libraries.navigation.internal.afe.a(45635);
        new com.google.android.libraries.navigation.internal.afe.a(45636);
        new com.google.android.libraries.navigation.internal.afe.a(45725);
        new com.google.android.libraries.navigation.internal.afe.a(51080);
        new com.google.android.libraries.navigation.internal.afe.a(29265);
        new com.google.android.libraries.navigation.internal.afe.a(29264);
        new com.google.android.libraries.navigation.internal.afe.a(55004);
        new com.google.android.libraries.navigation.internal.afe.a(55005);
        new com.google.android.libraries.navigation.internal.afe.a(55002);
        new com.google.android.libraries.navigation.internal.afe.a(55003);
        new com.google.android.libraries.navigation.internal.afe.a(45724);
        new com.google.android.libraries.navigation.internal.afe.a(91091);
        new com.google.android.libraries.navigation.internal.afe.a(25020);
        new com.google.android.libraries.navigation.internal.afe.a(113209);
        new com.google.android.libraries.navigation.internal.afe.a(5318);
        new com.google.android.libraries.navigation.internal.afe.a(57294);
        new com.google.android.libraries.navigation.internal.afe.a(76619);
        new com.google.android.libraries.navigation.internal.afe.a(76618);
        new com.google.android.libraries.navigation.internal.afe.a(119842);
        new com.google.android.libraries.navigation.internal.afe.a(55739);
        new com.google.android.libraries.navigation.internal.afe.a(55740);
        new com.google.android.libraries.navigation.internal.afe.a(55738);
        new com.google.android.libraries.navigation.internal.afe.a(55737);
        new com.google.android.libraries.navigation.internal.afe.a(62370);
        new com.google.android.libraries.navigation.internal.afe.a(62371);
        new com.google.android.libraries.navigation.internal.afe.a(87880);
        new com.google.android.libraries.navigation.internal.afe.a(81592);
        new com.google.android.libraries.navigation.internal.afe.a(50465);
        new com.google.android.libraries.navigation.internal.afe.a(50957);
        new com.google.android.libraries.navigation.internal.afe.a(10072);
        new com.google.android.libraries.navigation.internal.afe.a(10073);
        new com.google.android.libraries.navigation.internal.afe.a(10074);
        new com.google.android.libraries.navigation.internal.afe.a(10075);
        new com.google.android.libraries.navigation.internal.afe.a(10076);
        new com.google.android.libraries.navigation.internal.afe.a(9968);
        new com.google.android.libraries.navigation.internal.afe.a(66495);
        new com.google.android.libraries.navigation.internal.afe.a(66479);
        new com.google.android.libraries.navigation.internal.afe.a(4970);
        new com.google.android.libraries.navigation.internal.afe.a(49522);
        new com.google.android.libraries.navigation.internal.afe.a(19694);
        new com.google.android.libraries.navigation.internal.afe.a(47257);
        // Forty dropped constructions separate j from k. k, l and m follow within four places:
        // 13654, then 4971, then 47258 dropped, then 4969.
        k = new com.google.android.libraries.navigation.internal.afe.a(13654);
        // Built right after k, with no dropped object between them.
        l = new com.google.android.libraries.navigation.internal.afe.a(4971);
        // Dropped, and the only construction between l and m.
        new com.google.android.libraries.navigation.internal.afe.a(47258);
        // 4970, the integer between l's 4971 and m's 4969, was built and dropped earlier,
        // twenty-eight constructions before k.
        m = new com.google.android.libraries.navigation.internal.afe.a(4969);
        new com.google.android.libraries.navigation.internal.afe.a(65790);
        new com.google.android.libraries.navigation.internal.afe.a(65791);
        new com.google.android.libraries.navigation.internal.afe.a(65792);
        new com.google.android.libraries.navigation.internal.afe.a(48151);
        new com.google.android.libraries.navigation.internal.afe.a(50718);
        new com.google.android.libraries.navigation.internal.afe.a(62207);
        new com.google.android.libraries.navigation.internal.afe.a(80307);
        new com.google.android.libraries.navigation.internal.afe.a(80311);
        new com.google.android.libraries.navigation.internal.afe.a(80308);
        new com.google.android.libraries.navigation.internal.afe.a(79628);
        new com.google.android.libraries.navigation.internal.afe.a(79629);
        new com.google.android.libraries.navigation.internal.afe.a(79631);
        new com.google.android.libraries.navigation.internal.afe.a(79630);
        new com.google.android.libraries.navigation.internal.afe.a(79632);
        new com.google.android.libraries.navigation.internal.afe.a(104003);
        new com.google.android.libraries.navigation.internal.afe.a(104004);
        new com.google.android.libraries.navigation.internal.afe.a(80316);
        new com.google.android.libraries.navigation.internal.afe.a(80317);
        new com.google.android.libraries.navigation.internal.afe.a(103633);
        new com.google.android.libraries.navigation.internal.afe.a(104005);
        new com.google.android.libraries.navigation.internal.afe.a(104002);
        new com.google.android.libraries.navigation.internal.afe.a(104281);
        new com.google.android.libraries.navigation.internal.afe.a(104006);
        new com.google.android.libraries.navigation.internal.afe.a(80314);
        new com.google.android.libraries.navigation.internal.afe.a(80315);
        new com.google.android.libraries.navigation.internal.afe.a(5006);
        new com.google.android.libraries.navigation.internal.afe.a(55440);
        new com.google.android.libraries.navigation.internal.afe.a(5014);
        // Twenty-eight dropped constructions separate m from n. The neighbouring arguments 5014
        // and 5016 are built but kept nowhere.
        n = new com.google.android.libraries.navigation.internal.afe.a(5015);
        new com.google.android.libraries.navigation.internal.afe.a(70909);
        new com.google.android.libraries.navigation.internal.afe.a(81599);
        new com.google.android.libraries.navigation.internal.afe.a(5016);
        new com.google.android.libraries.navigation.internal.afe.a(5039);
        new com.google.android.libraries.navigation.internal.afe.a(5040);
        // 5039 and 5040 are dropped just before o, and the later 5083 between o and p is dropped
        // too, so only the two ends of 5082 to 5084 are kept.
        o = new com.google.android.libraries.navigation.internal.afe.a(5082);
        new com.google.android.libraries.navigation.internal.afe.a(5083);
        // Built two places after o. The single object between them is dropped.
        p = new com.google.android.libraries.navigation.internal.afe.a(5084);
        new com.google.android.libraries.navigation.internal.afe.a(55376);
        new com.google.android.libraries.navigation.internal.afe.a(31914);
        new com.google.android.libraries.navigation.internal.afe.a(34716);
        new com.google.android.libraries.navigation.internal.afe.a(34717);
        new com.google.android.libraries.navigation.internal.afe.a(34718);
        new com.google.android.libraries.navigation.internal.afe.a(65732);
        new com.google.android.libraries.navigation.internal.afe.a(12892);
        new com.google.android.libraries.navigation.internal.afe.a(12894);
        new com.google.android.libraries.navigation.internal.afe.a(17440);
        new com.google.android.libraries.navigation.internal.afe.a(12897);
        new com.google.android.libraries.navigation.internal.afe.a(12895);
        new com.google.android.libraries.navigation.internal.afe.a(12896);
        new com.google.android.libraries.navigation.internal.afe.a(19033);
        new com.google.android.libraries.navigation.internal.afe.a(19032);
        new com.google.android.libraries.navigation.internal.afe.a(17439);
        new com.google.android.libraries.navigation.internal.afe.a(19364);
        new com.google.android.libraries.navigation.internal.afe.a(12888);
        new com.google.android.libraries.navigation.internal.afe.a(13001);
        new com.google.android.libraries.navigation.internal.afe.a(12893);
        new com.google.android.libraries.navigation.internal.afe.a(24235);
        new com.google.android.libraries.navigation.internal.afe.a(24236);
        new com.google.android.libraries.navigation.internal.afe.a(24234);
        new com.google.android.libraries.navigation.internal.afe.a(24233);
        // Twenty-three dropped constructions separate p from q, starting with 55376.
        q = new com.google.android.libraries.navigation.internal.afe.a(12963);
        new com.google.android.libraries.navigation.internal.afe.a(12886);
        // Built two places after q, with 12886 dropped between them. This is the last field
        // assignment in the block.
        r = new com.google.android.libraries.navigation.internal.afe.a(20766);
        // The five constructions after r still run inside initialization. A thread reading r waits
        // until they finish too, because field values are visible to other threads only once the
        // whole block completes.
        new com.google.android.libraries.navigation.internal.afe.a(19365);
        new com.google.android.libraries.navigation.internal.afe.a(12887);
        new com.google.android.libraries.navigation.internal.afe.a(12900);
        new com.google.android.libraries.navigation.internal.afe.a(12899);
        // The 499th and last construction. When it returns, initialization is complete, and all
        // eighteen fields keep their objects for as long as the class stays loaded.
        new com.google.android.libraries.navigation.internal.afe.a(12898);
    }
}
