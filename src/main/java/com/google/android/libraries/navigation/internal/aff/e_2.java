/*
 * Builds a fixed set of afe.a instances from integer arguments, all inside one static initializer,
 * and publishes eight of them through public static final fields typed as af. The JVM runs that
 * initializer once, when the class is first initialized, for example when code first reads one of
 * the fields. Every constructor call then runs in the written order before any field value is
 * visible to a caller. The eight fields are the only state the class holds, and they never change
 * after initialization, so readers need no further ordering or locking.
 */
package com.google.android.libraries.navigation.internal.aff;

import com.google.android.libraries.navigation.internal.codes.af;

/**
 * The class is final and declares no instance members or constructor, so Java gives it the
 * implicit public no-argument constructor; callers only ever need its static fields.
 */
public final class e_2 {
    /**
     * Holds the instance built from 8499, which is the fourteenth constructor call in the
     * initializer, after thirteen calls whose results are not stored. The declared type is af
     * while the stored value is an afe.a, which compiles only because afe.a is a subtype of af. A
     * caller that needs members specific to afe.a would therefore have to cast.
     */
    public static final af a;
    /**
     * Together with c and d, this field is filled by three back-to-back calls with 17346, 17347
     * and then 16428. The three fields are assigned in declaration order even though the third
     * argument is smaller than the first two.
     */
    public static final af b;
    public static final af c;
    public static final af d;
    /**
     * Assigned from 16944, the second call of a run where 16941 comes just before and 16943 and
     * 16942 come just after. The kept value is taken from inside a group, not from its first or
     * last entry.
     */
    public static final af e;
    /**
     * Takes 12884, while g, declared after it, takes 12883. Field order follows declaration order,
     * not numeric order, so anything that maps fields to arguments must read the initializer
     * rather than sort by value.
     */
    public static final af f;
    public static final af g;
    /**
     * The last field to be assigned, from 14056, right after a call with 14090 whose result is
     * dropped. Eighteen more calls follow it before the initializer ends.
     */
    public static final af h;

    // Every id is constructed in order; only a few are kept in fields.
    static {
        // The first call of the block. Its result is dropped at once, as is the result of every
        // call not assigned to a field, so only effects inside the afe.a constructor, if it has
        // any, outlast the statement. Removing or reordering such lines changes the order in which
        // any such effects run relative to the kept assignments.
        new com.google.android.libraries.navigation.internal.afe.a(25627);
        new com.google.android.libraries.navigation.internal.afe.a(86667);
        new com.google.android.libraries.navigation.internal.afe.a(86664);
        new com.google.android.libraries.navigation.internal.afe.a(86666);
        new com.google.android.libraries.navigation.internal.afe.a(86663);
        new com.google.android.libraries.navigation.internal.afe.a(86665);
        new com.google.android.libraries.navigation.internal.afe.a(7090);
        new com.google.android.libraries.navigation.internal.afe.a(6973);
        new com.google.android.libraries.navigation.internal.afe.a(103639);
        new com.google.android.libraries.navigation.internal.afe.a(103640);
        new com.google.android.libraries.navigation.internal.afe.a(71119);
        new com.google.android.libraries.navigation.internal.afe.a(71118);
        new com.google.android.libraries.navigation.internal.afe.a(6974);
        // This is the first final field to get a value. Java requires each of the eight final
        // fields to be assigned exactly once in this block, so deleting or duplicating an
        // assignment line is a compile error. If any constructor call here throws, class
        // initialization fails with ExceptionInInitializerError, and every later use of the class
        // gets NoClassDefFoundError. A failure anywhere in the list, even in a call whose result
        // is dropped, therefore makes all eight fields unreachable.
        a = new com.google.android.libraries.navigation.internal.afe.a(8499);
        new com.google.android.libraries.navigation.internal.afe.a(8500);
        new com.google.android.libraries.navigation.internal.afe.a(8498);
        new com.google.android.libraries.navigation.internal.afe.a(8513);
        new com.google.android.libraries.navigation.internal.afe.a(8514);
        new com.google.android.libraries.navigation.internal.afe.a(6975);
        new com.google.android.libraries.navigation.internal.afe.a(6972);
        new com.google.android.libraries.navigation.internal.afe.a(66430);
        new com.google.android.libraries.navigation.internal.afe.a(81385);
        new com.google.android.libraries.navigation.internal.afe.a(6976);
        new com.google.android.libraries.navigation.internal.afe.a(6977);
        new com.google.android.libraries.navigation.internal.afe.a(6979);
        new com.google.android.libraries.navigation.internal.afe.a(7073);
        new com.google.android.libraries.navigation.internal.afe.a(6982);
        new com.google.android.libraries.navigation.internal.afe.a(7056);
        new com.google.android.libraries.navigation.internal.afe.a(61733);
        new com.google.android.libraries.navigation.internal.afe.a(61734);
        new com.google.android.libraries.navigation.internal.afe.a(63142);
        new com.google.android.libraries.navigation.internal.afe.a(56682);
        new com.google.android.libraries.navigation.internal.afe.a(61805);
        new com.google.android.libraries.navigation.internal.afe.a(61804);
        new com.google.android.libraries.navigation.internal.afe.a(56722);
        new com.google.android.libraries.navigation.internal.afe.a(8772);
        new com.google.android.libraries.navigation.internal.afe.a(8773);
        new com.google.android.libraries.navigation.internal.afe.a(8774);
        new com.google.android.libraries.navigation.internal.afe.a(8775);
        new com.google.android.libraries.navigation.internal.afe.a(8776);
        new com.google.android.libraries.navigation.internal.afe.a(6980);
        new com.google.android.libraries.navigation.internal.afe.a(67584);
        new com.google.android.libraries.navigation.internal.afe.a(66391);
        new com.google.android.libraries.navigation.internal.afe.a(66396);
        new com.google.android.libraries.navigation.internal.afe.a(90964);
        new com.google.android.libraries.navigation.internal.afe.a(66686);
        new com.google.android.libraries.navigation.internal.afe.a(90965);
        new com.google.android.libraries.navigation.internal.afe.a(66394);
        new com.google.android.libraries.navigation.internal.afe.a(71392);
        new com.google.android.libraries.navigation.internal.afe.a(66395);
        new com.google.android.libraries.navigation.internal.afe.a(66685);
        new com.google.android.libraries.navigation.internal.afe.a(11797);
        new com.google.android.libraries.navigation.internal.afe.a(11798);
        new com.google.android.libraries.navigation.internal.afe.a(11799);
        new com.google.android.libraries.navigation.internal.afe.a(11800);
        new com.google.android.libraries.navigation.internal.afe.a(11801);
        new com.google.android.libraries.navigation.internal.afe.a(11802);
        new com.google.android.libraries.navigation.internal.afe.a(6981);
        new com.google.android.libraries.navigation.internal.afe.a(7062);
        new com.google.android.libraries.navigation.internal.afe.a(7063);
        new com.google.android.libraries.navigation.internal.afe.a(7064);
        new com.google.android.libraries.navigation.internal.afe.a(7065);
        new com.google.android.libraries.navigation.internal.afe.a(6983);
        new com.google.android.libraries.navigation.internal.afe.a(7066);
        new com.google.android.libraries.navigation.internal.afe.a(67777);
        new com.google.android.libraries.navigation.internal.afe.a(7067);
        new com.google.android.libraries.navigation.internal.afe.a(67776);
        new com.google.android.libraries.navigation.internal.afe.a(7068);
        new com.google.android.libraries.navigation.internal.afe.a(10300);
        new com.google.android.libraries.navigation.internal.afe.a(60784);
        new com.google.android.libraries.navigation.internal.afe.a(60787);
        new com.google.android.libraries.navigation.internal.afe.a(60786);
        new com.google.android.libraries.navigation.internal.afe.a(60788);
        new com.google.android.libraries.navigation.internal.afe.a(6984);
        new com.google.android.libraries.navigation.internal.afe.a(69151);
        new com.google.android.libraries.navigation.internal.afe.a(58851);
        new com.google.android.libraries.navigation.internal.afe.a(62391);
        new com.google.android.libraries.navigation.internal.afe.a(32105);
        new com.google.android.libraries.navigation.internal.afe.a(58852);
        new com.google.android.libraries.navigation.internal.afe.a(32104);
        new com.google.android.libraries.navigation.internal.afe.a(41095);
        new com.google.android.libraries.navigation.internal.afe.a(41097);
        new com.google.android.libraries.navigation.internal.afe.a(41096);
        new com.google.android.libraries.navigation.internal.afe.a(10440);
        new com.google.android.libraries.navigation.internal.afe.a(47029);
        new com.google.android.libraries.navigation.internal.afe.a(47028);
        new com.google.android.libraries.navigation.internal.afe.a(46969);
        new com.google.android.libraries.navigation.internal.afe.a(46971);
        new com.google.android.libraries.navigation.internal.afe.a(46970);
        new com.google.android.libraries.navigation.internal.afe.a(46968);
        new com.google.android.libraries.navigation.internal.afe.a(47030);
        new com.google.android.libraries.navigation.internal.afe.a(47032);
        new com.google.android.libraries.navigation.internal.afe.a(47031);
        new com.google.android.libraries.navigation.internal.afe.a(21623);
        new com.google.android.libraries.navigation.internal.afe.a(21624);
        new com.google.android.libraries.navigation.internal.afe.a(21625);
        new com.google.android.libraries.navigation.internal.afe.a(21626);
        new com.google.android.libraries.navigation.internal.afe.a(21627);
        new com.google.android.libraries.navigation.internal.afe.a(21628);
        new com.google.android.libraries.navigation.internal.afe.a(21629);
        new com.google.android.libraries.navigation.internal.afe.a(65777);
        new com.google.android.libraries.navigation.internal.afe.a(110994);
        new com.google.android.libraries.navigation.internal.afe.a(110995);
        new com.google.android.libraries.navigation.internal.afe.a(86132);
        new com.google.android.libraries.navigation.internal.afe.a(62807);
        new com.google.android.libraries.navigation.internal.afe.a(62808);
        new com.google.android.libraries.navigation.internal.afe.a(62806);
        new com.google.android.libraries.navigation.internal.afe.a(63520);
        new com.google.android.libraries.navigation.internal.afe.a(76911);
        // From here a long run of six-digit arguments, between 118561 and 118901, is built in an
        // irregular order. None of them is kept, so no field's value depends on this stretch. Its
        // position still fixes when each of these constructors runs relative to the assignments of
        // a and b.
        new com.google.android.libraries.navigation.internal.afe.a(118587);
        new com.google.android.libraries.navigation.internal.afe.a(118561);
        new com.google.android.libraries.navigation.internal.afe.a(118562);
        new com.google.android.libraries.navigation.internal.afe.a(118567);
        new com.google.android.libraries.navigation.internal.afe.a(118568);
        new com.google.android.libraries.navigation.internal.afe.a(118586);
        new com.google.android.libraries.navigation.internal.afe.a(118585);
        new com.google.android.libraries.navigation.internal.afe.a(118584);
        new com.google.android.libraries.navigation.internal.afe.a(118576);
        new com.google.android.libraries.navigation.internal.afe.a(118565);
        new com.google.android.libraries.navigation.internal.afe.a(118566);
        new com.google.android.libraries.navigation.internal.afe.a(118583);
        new com.google.android.libraries.navigation.internal.afe.a(118575);
        new com.google.android.libraries.navigation.internal.afe.a(118901);
        new com.google.android.libraries.navigation.internal.afe.a(118591);
        new com.google.android.libraries.navigation.internal.afe.a(118607);
        new com.google.android.libraries.navigation.internal.afe.a(118610);
        new com.google.android.libraries.navigation.internal.afe.a(118608);
        new com.google.android.libraries.navigation.internal.afe.a(118609);
        new com.google.android.libraries.navigation.internal.afe.a(118590);
        new com.google.android.libraries.navigation.internal.afe.a(118613);
        new com.google.android.libraries.navigation.internal.afe.a(118616);
        new com.google.android.libraries.navigation.internal.afe.a(118605);
        new com.google.android.libraries.navigation.internal.afe.a(118617);
        new com.google.android.libraries.navigation.internal.afe.a(118615);
        new com.google.android.libraries.navigation.internal.afe.a(118614);
        new com.google.android.libraries.navigation.internal.afe.a(118606);
        new com.google.android.libraries.navigation.internal.afe.a(118595);
        new com.google.android.libraries.navigation.internal.afe.a(118596);
        new com.google.android.libraries.navigation.internal.afe.a(6932);
        new com.google.android.libraries.navigation.internal.afe.a(6933);
        new com.google.android.libraries.navigation.internal.afe.a(42721);
        new com.google.android.libraries.navigation.internal.afe.a(114848);
        new com.google.android.libraries.navigation.internal.afe.a(70197);
        new com.google.android.libraries.navigation.internal.afe.a(70198);
        new com.google.android.libraries.navigation.internal.afe.a(70196);
        new com.google.android.libraries.navigation.internal.afe.a(70195);
        new com.google.android.libraries.navigation.internal.afe.a(33200);
        new com.google.android.libraries.navigation.internal.afe.a(33201);
        new com.google.android.libraries.navigation.internal.afe.a(33204);
        new com.google.android.libraries.navigation.internal.afe.a(33203);
        new com.google.android.libraries.navigation.internal.afe.a(33202);
        new com.google.android.libraries.navigation.internal.afe.a(36275);
        new com.google.android.libraries.navigation.internal.afe.a(36277);
        new com.google.android.libraries.navigation.internal.afe.a(11521);
        new com.google.android.libraries.navigation.internal.afe.a(17082);
        new com.google.android.libraries.navigation.internal.afe.a(17084);
        new com.google.android.libraries.navigation.internal.afe.a(17083);
        new com.google.android.libraries.navigation.internal.afe.a(17085);
        new com.google.android.libraries.navigation.internal.afe.a(17721);
        // The call for 17721 just above is dropped. Moving this assignment up by one line would
        // store a different instance in b and shift which calls come before c and d.
        b = new com.google.android.libraries.navigation.internal.afe.a(17346);
        c = new com.google.android.libraries.navigation.internal.afe.a(17347);
        d = new com.google.android.libraries.navigation.internal.afe.a(16428);
        new com.google.android.libraries.navigation.internal.afe.a(34673);
        new com.google.android.libraries.navigation.internal.afe.a(34674);
        new com.google.android.libraries.navigation.internal.afe.a(34677);
        new com.google.android.libraries.navigation.internal.afe.a(34676);
        new com.google.android.libraries.navigation.internal.afe.a(34675);
        new com.google.android.libraries.navigation.internal.afe.a(19838);
        new com.google.android.libraries.navigation.internal.afe.a(19944);
        new com.google.android.libraries.navigation.internal.afe.a(16941);
        e = new com.google.android.libraries.navigation.internal.afe.a(16944);
        new com.google.android.libraries.navigation.internal.afe.a(16943);
        new com.google.android.libraries.navigation.internal.afe.a(16942);
        new com.google.android.libraries.navigation.internal.afe.a(16981);
        new com.google.android.libraries.navigation.internal.afe.a(16982);
        new com.google.android.libraries.navigation.internal.afe.a(16945);
        new com.google.android.libraries.navigation.internal.afe.a(15079);
        new com.google.android.libraries.navigation.internal.afe.a(12882);
        f = new com.google.android.libraries.navigation.internal.afe.a(12884);
        g = new com.google.android.libraries.navigation.internal.afe.a(12883);
        new com.google.android.libraries.navigation.internal.afe.a(38047);
        new com.google.android.libraries.navigation.internal.afe.a(38048);
        new com.google.android.libraries.navigation.internal.afe.a(38049);
        new com.google.android.libraries.navigation.internal.afe.a(14090);
        h = new com.google.android.libraries.navigation.internal.afe.a(14056);
        new com.google.android.libraries.navigation.internal.afe.a(16816);
        new com.google.android.libraries.navigation.internal.afe.a(16818);
        new com.google.android.libraries.navigation.internal.afe.a(38568);
        new com.google.android.libraries.navigation.internal.afe.a(38928);
        new com.google.android.libraries.navigation.internal.afe.a(38927);
        new com.google.android.libraries.navigation.internal.afe.a(17078);
        new com.google.android.libraries.navigation.internal.afe.a(17080);
        new com.google.android.libraries.navigation.internal.afe.a(17079);
        new com.google.android.libraries.navigation.internal.afe.a(17081);
        new com.google.android.libraries.navigation.internal.afe.a(17722);
        new com.google.android.libraries.navigation.internal.afe.a(52586);
        new com.google.android.libraries.navigation.internal.afe.a(39468);
        new com.google.android.libraries.navigation.internal.afe.a(39467);
        new com.google.android.libraries.navigation.internal.afe.a(39398);
        new com.google.android.libraries.navigation.internal.afe.a(39466);
        new com.google.android.libraries.navigation.internal.afe.a(39492);
        new com.google.android.libraries.navigation.internal.afe.a(26927);
        // The last call of the block. When it returns, class initialization completes. The JVM
        // makes any other thread that triggered or waited on that initialization see all eight
        // fields set.
        new com.google.android.libraries.navigation.internal.afe.a(24904);
    }
}
