/*
 * Holds a long run of InternedValue constants whose initializers run once, in textual order, when
 * the interface is first initialized. Some initializers call static helpers that construct extra
 * InternedValue objects before building the one kept in the field. Every field is implicitly
 * public static final and none is a compile-time constant, so the first read of any field, or the
 * first call of a helper, initializes the whole interface and constructs every value listed here.
 * The order of declarations therefore fixes the order in which the InternedValue constructor runs,
 * and moving a line changes that order.
 */
package com.google.android.libraries.navigation.internal.codes;

/**
 * Interned values. Some initializers also create further values that are kept only
 * through the side effects of the {@link InternedValue} constructor.
 */
public interface FeatureFlags {
    /**
     * The first field, so its helper runs first: 61 discarded values are constructed before the
     * value kept here, and all 62 exist before any later field is touched.
     */
    InternedValue VALUE_47289 = createValue47289();

    /**
     * Static interface methods are implicitly public, so this can also be called as
     * FeatureFlags.createValue47289(); each such call repeats all 62 constructions and returns a
     * new object distinct from VALUE_47289.
     */
    static InternedValue createValue47289() {
        // Each bare new expression constructs an object whose reference is dropped at once;
        // deleting a line removes that constructor call and whatever it does.
        new InternedValue(81407);
        new InternedValue(80555);
        new InternedValue(80556);
        new InternedValue(80554);
        new InternedValue(4804);
        new InternedValue(4712);
        new InternedValue(4805);
        new InternedValue(4790);
        new InternedValue(6090);
        new InternedValue(6092);
        new InternedValue(6091);
        new InternedValue(6089);
        new InternedValue(4711);
        new InternedValue(10429);
        new InternedValue(12251);
        new InternedValue(27626);
        new InternedValue(106383);
        new InternedValue(23754);
        new InternedValue(23753);
        new InternedValue(23752);
        new InternedValue(26173);
        new InternedValue(26172);
        new InternedValue(44858);
        new InternedValue(31117);
        new InternedValue(32918);
        new InternedValue(26171);
        new InternedValue(26174);
        new InternedValue(46064);
        new InternedValue(27533);
        new InternedValue(20081);
        new InternedValue(63360);
        new InternedValue(31118);
        new InternedValue(23751);
        new InternedValue(42535);
        new InternedValue(30541);
        new InternedValue(23755);
        new InternedValue(23756);
        new InternedValue(56630);
        new InternedValue(22983);
        new InternedValue(22984);
        new InternedValue(23935);
        new InternedValue(30542);
        new InternedValue(92757);
        new InternedValue(92758);
        new InternedValue(86632);
        new InternedValue(86633);
        new InternedValue(10431);
        new InternedValue(53564);
        new InternedValue(41268);
        new InternedValue(42271);
        new InternedValue(42272);
        new InternedValue(46110);
        new InternedValue(42273);
        new InternedValue(46089);
        new InternedValue(59725);
        new InternedValue(49297);
        new InternedValue(49298);
        new InternedValue(49299);
        new InternedValue(49295);
        new InternedValue(49296);
        new InternedValue(11168);
        // Only this last object is returned and stored; the earlier ones leave this method
        // unreferenced.
        return new InternedValue(47289);
    }

    /**
     * A plain initializer builds exactly one object; its name repeats the number passed, as every
     * field here does, so a new field should keep that pairing.
     */
    InternedValue VALUE_47294 = new InternedValue(47294);
    /**
     * Declared after VALUE_47294, so 47294 is constructed before 50570 and 47295; swapping the two
     * lines would swap that order.
     */
    InternedValue VALUE_47295 = createValue47295();

    /**
     * Builds one extra value, 50570, ahead of the one it returns.
     */
    static InternedValue createValue47295() {
        new InternedValue(50570);
        return new InternedValue(47295);
    }

    /**
     * Plain fields are constructed in place, so VALUE_47296 is built right after the helper above
     * returns and before VALUE_20599.
     */
    InternedValue VALUE_47296 = new InternedValue(47296);
    InternedValue VALUE_20599 = new InternedValue(20599);
    InternedValue VALUE_20600 = new InternedValue(20600);
    InternedValue VALUE_20601 = new InternedValue(20601);
    InternedValue VALUE_47290 = new InternedValue(47290);
    InternedValue VALUE_47291 = new InternedValue(47291);
    /**
     * Three discarded values come first, then 47335; the helper sits directly after its field so
     * both can be moved together.
     */
    InternedValue VALUE_47335 = createValue47335();

    static InternedValue createValue47335() {
        new InternedValue(50569);
        new InternedValue(50568);
        new InternedValue(50571);
        return new InternedValue(47335);
    }

    InternedValue VALUE_47297 = new InternedValue(47297);
    InternedValue VALUE_47298 = new InternedValue(47298);
    InternedValue VALUE_47299 = new InternedValue(47299);
    InternedValue VALUE_47300 = new InternedValue(47300);
    InternedValue VALUE_47301 = new InternedValue(47301);
    InternedValue VALUE_47302 = new InternedValue(47302);
    InternedValue VALUE_47303 = new InternedValue(47303);
    InternedValue VALUE_47304 = new InternedValue(47304);
    InternedValue VALUE_88955 = new InternedValue(88955);
    InternedValue VALUE_88957 = new InternedValue(88957);
    InternedValue VALUE_47305 = new InternedValue(47305);
    InternedValue VALUE_47306 = new InternedValue(47306);
    InternedValue VALUE_47307 = new InternedValue(47307);
    InternedValue VALUE_47308 = new InternedValue(47308);
    InternedValue VALUE_47309 = new InternedValue(47309);
    InternedValue VALUE_47310 = new InternedValue(47310);
    InternedValue VALUE_47311 = new InternedValue(47311);
    InternedValue VALUE_47312 = new InternedValue(47312);
    InternedValue VALUE_47313 = new InternedValue(47313);
    InternedValue VALUE_47314 = new InternedValue(47314);
    InternedValue VALUE_47315 = new InternedValue(47315);
    InternedValue VALUE_88956 = new InternedValue(88956);
    InternedValue VALUE_88958 = new InternedValue(88958);
    InternedValue VALUE_47316 = new InternedValue(47316);
    InternedValue VALUE_47317 = new InternedValue(47317);
    InternedValue VALUE_47318 = new InternedValue(47318);
    InternedValue VALUE_47339 = new InternedValue(47339);
    InternedValue VALUE_47319 = new InternedValue(47319);
    InternedValue VALUE_72597 = new InternedValue(72597);
    InternedValue VALUE_72350 = new InternedValue(72350);
    InternedValue VALUE_121350 = new InternedValue(121350);
    InternedValue VALUE_47320 = new InternedValue(47320);
    InternedValue VALUE_47321 = new InternedValue(47321);
    InternedValue VALUE_47322 = new InternedValue(47322);
    InternedValue VALUE_80248 = new InternedValue(80248);
    InternedValue VALUE_47323 = new InternedValue(47323);
    InternedValue VALUE_80244 = new InternedValue(80244);
    InternedValue VALUE_80245 = new InternedValue(80245);
    InternedValue VALUE_47324 = new InternedValue(47324);
    InternedValue VALUE_47325 = new InternedValue(47325);
    InternedValue VALUE_47326 = new InternedValue(47326);
    InternedValue VALUE_77447 = new InternedValue(77447);
    InternedValue VALUE_108656 = new InternedValue(108656);
    InternedValue VALUE_47288 = new InternedValue(47288);
    InternedValue VALUE_47273 = new InternedValue(47273);
    InternedValue VALUE_47281 = new InternedValue(47281);
    InternedValue VALUE_47272 = new InternedValue(47272);
    InternedValue VALUE_47283 = new InternedValue(47283);
    InternedValue VALUE_47285 = new InternedValue(47285);
    /**
     * Runs after VALUE_47285 and before VALUE_47287, so its three extra values fall between those
     * two in construction order.
     */
    InternedValue VALUE_47284 = createValue47284();

    static InternedValue createValue47284() {
        new InternedValue(59552);
        new InternedValue(50564);
        new InternedValue(50566);
        return new InternedValue(47284);
    }

    InternedValue VALUE_47287 = new InternedValue(47287);
    InternedValue VALUE_47286 = new InternedValue(47286);
    /**
     * Two extra values, then 47282; the helpers from here down to VALUE_47271 each add one or two
     * values before their own.
     */
    InternedValue VALUE_47282 = createValue47282();

    static InternedValue createValue47282() {
        new InternedValue(50563);
        new InternedValue(50565);
        return new InternedValue(47282);
    }

    InternedValue VALUE_47275 = new InternedValue(47275);
    InternedValue VALUE_108657 = new InternedValue(108657);
    InternedValue VALUE_47278 = new InternedValue(47278);
    InternedValue VALUE_47276 = createValue47276();

    static InternedValue createValue47276() {
        new InternedValue(50573);
        return new InternedValue(47276);
    }

    InternedValue VALUE_47277 = new InternedValue(47277);
    InternedValue VALUE_20603 = new InternedValue(20603);
    InternedValue VALUE_113449 = new InternedValue(113449);
    InternedValue VALUE_47280 = createValue47280();

    static InternedValue createValue47280() {
        new InternedValue(69562);
        return new InternedValue(47280);
    }

    InternedValue VALUE_47279 = new InternedValue(47279);
    /**
     * VALUE_20602 is set after VALUE_47279 even though its number is lower; declaration order, not
     * numeric order, decides when each constructor runs.
     */
    InternedValue VALUE_20602 = createValue20602();

    static InternedValue createValue20602() {
        new InternedValue(50567);
        return new InternedValue(20602);
    }

    InternedValue VALUE_80249 = new InternedValue(80249);
    InternedValue VALUE_101962 = new InternedValue(101962);
    InternedValue VALUE_113448 = new InternedValue(113448);
    /**
     * Two extra values precede 47271; after it comes a run of plain fields up to VALUE_37383.
     */
    InternedValue VALUE_47271 = createValue47271();

    static InternedValue createValue47271() {
        new InternedValue(50574);
        new InternedValue(50572);
        return new InternedValue(47271);
    }

    InternedValue VALUE_47274 = new InternedValue(47274);
    InternedValue VALUE_46824 = new InternedValue(46824);
    InternedValue VALUE_47292 = new InternedValue(47292);
    InternedValue VALUE_73774 = new InternedValue(73774);
    InternedValue VALUE_47293 = new InternedValue(47293);
    InternedValue VALUE_47327 = new InternedValue(47327);
    InternedValue VALUE_47328 = new InternedValue(47328);
    InternedValue VALUE_47329 = new InternedValue(47329);
    InternedValue VALUE_47330 = new InternedValue(47330);
    InternedValue VALUE_47331 = new InternedValue(47331);
    InternedValue VALUE_47332 = new InternedValue(47332);
    InternedValue VALUE_47333 = new InternedValue(47333);
    InternedValue VALUE_47334 = new InternedValue(47334);
    InternedValue VALUE_47336 = new InternedValue(47336);
    InternedValue VALUE_37384 = new InternedValue(37384);
    InternedValue VALUE_37383 = new InternedValue(37383);
    /**
     * Its helper makes 15 discarded values before 9747, all constructed after VALUE_37383.
     */
    InternedValue VALUE_9747 = createValue9747();

    /**
     * A second call would build another 15 values plus a fresh 9747 and never return the object
     * held in VALUE_9747.
     */
    static InternedValue createValue9747() {
        new InternedValue(16698);
        new InternedValue(11021);
        new InternedValue(34909);
        new InternedValue(11167);
        new InternedValue(9837);
        new InternedValue(116150);
        new InternedValue(116148);
        new InternedValue(19750);
        new InternedValue(101992);
        new InternedValue(20089);
        new InternedValue(19753);
        new InternedValue(25962);
        new InternedValue(20092);
        new InternedValue(116144);
        new InternedValue(35304);
        return new InternedValue(9747);
    }

    /**
     * The largest helper: 130 discarded values, then 46458. If any constructor in it throws,
     * initialization of FeatureFlags fails with ExceptionInInitializerError and later reads of any
     * field raise NoClassDefFoundError.
     */
    InternedValue VALUE_46458 = createValue46458();

    static InternedValue createValue46458() {
        new InternedValue(12845);
        new InternedValue(42424);
        new InternedValue(33925);
        new InternedValue(23734);
        new InternedValue(48692);
        new InternedValue(44012);
        new InternedValue(48693);
        new InternedValue(48691);
        new InternedValue(35944);
        new InternedValue(48694);
        new InternedValue(23489);
        new InternedValue(44011);
        new InternedValue(36682);
        new InternedValue(38326);
        new InternedValue(28475);
        new InternedValue(22837);
        new InternedValue(22838);
        new InternedValue(32253);
        new InternedValue(28474);
        new InternedValue(47182);
        new InternedValue(22839);
        new InternedValue(22840);
        new InternedValue(19751);
        new InternedValue(25961);
        new InternedValue(20090);
        new InternedValue(12920);
        new InternedValue(12493);
        new InternedValue(106283);
        new InternedValue(106500);
        new InternedValue(55150);
        new InternedValue(6409);
        new InternedValue(6408);
        new InternedValue(6542);
        new InternedValue(6535);
        new InternedValue(33763);
        new InternedValue(34852);
        new InternedValue(121080);
        new InternedValue(6534);
        new InternedValue(6538);
        new InternedValue(61701);
        new InternedValue(32025);
        new InternedValue(6536);
        new InternedValue(6537);
        new InternedValue(45540);
        new InternedValue(37751);
        new InternedValue(45539);
        new InternedValue(45538);
        new InternedValue(45541);
        new InternedValue(45542);
        new InternedValue(12819);
        new InternedValue(5309);
        new InternedValue(106384);
        new InternedValue(33987);
        new InternedValue(14417);
        new InternedValue(25070);
        new InternedValue(14414);
        new InternedValue(14415);
        new InternedValue(14418);
        new InternedValue(14416);
        new InternedValue(18404);
        new InternedValue(33809);
        new InternedValue(34278);
        new InternedValue(22312);
        new InternedValue(21916);
        new InternedValue(47127);
        new InternedValue(7109);
        new InternedValue(7337);
        new InternedValue(10555);
        new InternedValue(11562);
        new InternedValue(4710);
        new InternedValue(49265);
        new InternedValue(10142);
        new InternedValue(10112);
        new InternedValue(9937);
        new InternedValue(53872);
        new InternedValue(30796);
        new InternedValue(8899);
        new InternedValue(14919);
        new InternedValue(14920);
        new InternedValue(60107);
        new InternedValue(44148);
        new InternedValue(20393);
        new InternedValue(7804);
        new InternedValue(78292);
        new InternedValue(17409);
        new InternedValue(27947);
        new InternedValue(27006);
        new InternedValue(30649);
        new InternedValue(27007);
        new InternedValue(27008);
        new InternedValue(27009);
        new InternedValue(21846);
        new InternedValue(47126);
        new InternedValue(31661);
        new InternedValue(11328);
        new InternedValue(9925);
        new InternedValue(8304);
        new InternedValue(6989);
        new InternedValue(13602);
        new InternedValue(16547);
        new InternedValue(49437);
        new InternedValue(5462);
        new InternedValue(115725);
        new InternedValue(13452);
        new InternedValue(32550);
        new InternedValue(11330);
        new InternedValue(18337);
        new InternedValue(88705);
        new InternedValue(89997);
        new InternedValue(18338);
        new InternedValue(36027);
        new InternedValue(49301);
        new InternedValue(30552);
        new InternedValue(41349);
        new InternedValue(20392);
        new InternedValue(20944);
        new InternedValue(20943);
        new InternedValue(36822);
        new InternedValue(20945);
        new InternedValue(54946);
        new InternedValue(93632);
        new InternedValue(118286);
        new InternedValue(107137);
        new InternedValue(19752);
        new InternedValue(24293);
        new InternedValue(20091);
        new InternedValue(37962);
        new InternedValue(37964);
        new InternedValue(37963);
        new InternedValue(27271);
        // Returned only after all 130 preceding constructions have finished.
        return new InternedValue(46458);
    }

    /**
     * Its initializer runs createTrailingValues; being declared last, its 12 values are the final
     * ones constructed during initialization, and the field holds true afterwards.
     */
    boolean TRAILING_VALUES_CREATED = createTrailingValues();

    /**
     * Returns a boolean rather than an InternedValue, so none of its 12 objects is held by any
     * field of this interface.
     */
    static boolean createTrailingValues() {
        new InternedValue(61972);
        new InternedValue(26811);
        new InternedValue(119835);
        new InternedValue(119837);
        new InternedValue(26810);
        new InternedValue(119836);
        new InternedValue(29031);
        new InternedValue(29526);
        new InternedValue(29032);
        new InternedValue(29033);
        new InternedValue(29035);
        new InternedValue(29034);
        // Always true; the result carries nothing beyond the fact that the constructions ran.
        return true;
    }
}
