/*
 * Declares i_2 values as interface fields. Each field is set either by a single constructor call
 * or by a static init method that runs a series of i_2 constructor calls, throws away all but the
 * last instance and returns that one. Every field of an interface is implicitly public, static and
 * final. The JVM sets them once, in textual order, when this interface is first initialized. The
 * init methods share no state with each other or with the fields, so their only link is that
 * order: any side effects of the i_2 constructor happen in declaration order, from tableB down to
 * ready.
 */
package com.google.android.libraries.navigation.internal.aal;

// Each init method constructs a run of codes whose instances are discarded
// and returns only the last one for its field.
public interface CheckInUiState {
    /**
     * This is the first field, so the whole initTableB series runs before codeC or any later field
     * gets a value. The field keeps only the instance built with 10419.
     */
    i_2 tableB = initTableB();

    /**
     * Like every static method of an interface, this is implicitly public, so other code can call
     * it again. Each call builds a brand-new series of i_2 objects and returns a new instance, not
     * the one already stored in tableB.
     */
    static i_2 initTableB() {
        // The result of each of these expression statements is dropped at once, and this method
        // keeps no reference to it. Any lasting effect depends on what the i_2 constructor does,
        // so deleting or reordering these lines is harmless only if that constructor has no side
        // effects.
        new i_2(115986);
        new i_2(71470);
        new i_2(9333);
        new i_2(10354);
        new i_2(10430);
        new i_2(5401);
        new i_2(16473);
        new i_2(6875);
        new i_2(30677);
        new i_2(30676);
        new i_2(5402);
        new i_2(7200);
        new i_2(21575);
        new i_2(70057);
        new i_2(70058);
        new i_2(110166);
        new i_2(107988);
        new i_2(64642);
        new i_2(59944);
        new i_2(59945);
        new i_2(59941);
        new i_2(59942);
        new i_2(59943);
        new i_2(62147);
        new i_2(62148);
        new i_2(62145);
        new i_2(68391);
        new i_2(77879);
        new i_2(75644);
        new i_2(116556);
        new i_2(116535);
        new i_2(116536);
        new i_2(116557);
        new i_2(116531);
        new i_2(116532);
        new i_2(119251);
        new i_2(119252);
        new i_2(119253);
        new i_2(116558);
        new i_2(116537);
        new i_2(116538);
        new i_2(116559);
        new i_2(116534);
        new i_2(116533);
        new i_2(120751);
        new i_2(120737);
        new i_2(120735);
        new i_2(120732);
        new i_2(120741);
        new i_2(120740);
        new i_2(120738);
        new i_2(120739);
        new i_2(99289);
        new i_2(98988);
        new i_2(98911);
        new i_2(99001);
        new i_2(99002);
        new i_2(99009);
        new i_2(99291);
        new i_2(98989);
        new i_2(68000);
        new i_2(59955);
        new i_2(85303);
        new i_2(85304);
        new i_2(85305);
        new i_2(59927);
        new i_2(59929);
        new i_2(59928);
        new i_2(79221);
        new i_2(59930);
        new i_2(59932);
        new i_2(59931);
        new i_2(59949);
        new i_2(59951);
        new i_2(59947);
        new i_2(59950);
        new i_2(59937);
        new i_2(59936);
        new i_2(59939);
        new i_2(59938);
        new i_2(59952);
        new i_2(58853);
        new i_2(59954);
        new i_2(110300);
        new i_2(110301);
        new i_2(59933);
        new i_2(59935);
        new i_2(59934);
        new i_2(59940);
        new i_2(85343);
        new i_2(62998);
        new i_2(62759);
        new i_2(57728);
        new i_2(57727);
        new i_2(57729);
        new i_2(57915);
        new i_2(57725);
        new i_2(69285);
        new i_2(63342);
        new i_2(61034);
        new i_2(61035);
        new i_2(61036);
        new i_2(61037);
        new i_2(61038);
        new i_2(61039);
        new i_2(61040);
        new i_2(61041);
        new i_2(61042);
        new i_2(61043);
        new i_2(61044);
        new i_2(61045);
        new i_2(61046);
        new i_2(67042);
        new i_2(70498);
        new i_2(70499);
        new i_2(67760);
        new i_2(105143);
        new i_2(114761);
        new i_2(114762);
        new i_2(121021);
        new i_2(121020);
        new i_2(102853);
        new i_2(94818);
        new i_2(97325);
        new i_2(87821);
        new i_2(87822);
        new i_2(86737);
        new i_2(63676);
        new i_2(63677);
        new i_2(66661);
        new i_2(66768);
        new i_2(115966);
        new i_2(115965);
        new i_2(102816);
        new i_2(63383);
        new i_2(102817);
        new i_2(26283);
        new i_2(26282);
        new i_2(26285);
        new i_2(26284);
        new i_2(13650);
        new i_2(13651);
        new i_2(97292);
        new i_2(97291);
        new i_2(90754);
        new i_2(26323);
        new i_2(26322);
        new i_2(68739);
        new i_2(37581);
        new i_2(26325);
        new i_2(26324);
        new i_2(37582);
        new i_2(18913);
        new i_2(18912);
        new i_2(12525);
        new i_2(12526);
        new i_2(26301);
        new i_2(26300);
        new i_2(26303);
        new i_2(26302);
        // Only this last construction is kept: the instance built with 10419 becomes tableB. Every
        // instance above it, starting with 115986, is left unreferenced by this method.
        return new i_2(10419);
    }

    /**
     * The explicit public static final modifiers here and on similar fields add nothing, since
     * every interface field already has them. codeE and the other unmarked fields behave the same
     * way.
     */
    public static final i_2 codeC = new i_2(10420);
    public static final i_2 codeD = new i_2(10425);
    /**
     * A single-construction field like this one has no discarded instances. It is set right after
     * the field above it and before the one below.
     */
    i_2 codeE = new i_2(10426);
    i_2 codeF = new i_2(10423);
    i_2 codeG = new i_2(10424);
    i_2 codeH = new i_2(10427);
    public static final i_2 codeI = new i_2(10428);
    public static final i_2 codeJ = new i_2(10421);

    i_2 codeK = new i_2(10422);
    /**
     * initTableL runs only after codeK is set, because interface fields are initialized strictly
     * from top to bottom.
     */
    i_2 tableL = initTableL();

    /**
     * Trace: the call with 11878 builds an instance that is discarded, then the call with 10417
     * builds the one returned, so tableL ends up holding the 10417 instance.
     */
    static i_2 initTableL() {
        new i_2(11878);
        return new i_2(10417);
    }

    i_2 codeM = new i_2(10418);
    i_2 tableN = initTableN();

    /**
     * This has the same shape as initTableL: the 10416 instance is built and dropped, and the 9814
     * instance is returned to tableN.
     */
    static i_2 initTableN() {
        new i_2(10416);
        return new i_2(9814);
    }

    /**
     * None of these fields is a compile-time constant, so reading codeO, or any other field here,
     * from another class triggers initialization of the whole interface. That single access runs
     * every init method in the file, long ones included, before the value is returned.
     */
    public static final i_2 codeO = new i_2(18352);
    i_2 tableP = initTableP();

    /**
     * The 62064 instance is built and discarded, and tableP receives the 12217 instance.
     */
    static i_2 initTableP() {
        new i_2(62064);
        return new i_2(12217);
    }

    i_2 codeQ = new i_2(12216);
    i_2 tableR = initTableR();

    /**
     * Three constructions run: the 10070 and 8559 instances are discarded and the 9813 instance
     * becomes tableR.
     */
    static i_2 initTableR() {
        new i_2(10070);
        new i_2(8559);
        return new i_2(9813);
    }

    public static final i_2 codeS = new i_2(33892);
    i_2 tableT = initTableT();

    /**
     * The 8558 instance is built and dropped, and tableT gets the 9812 instance.
     */
    static i_2 initTableT() {
        new i_2(8558);
        return new i_2(9812);
    }

    /**
     * A class that implements this interface does not by itself trigger its initialization,
     * because the interface declares no default methods. Only using one of its fields or calling
     * one of its static methods does.
     */
    public static final i_2 tableU = initTableU();

    /**
     * Only the return statement decides what tableU holds. A line added above it is one more
     * discarded construction and leaves the field unchanged, while a statement placed after the
     * return does not compile because it is unreachable.
     */
    static i_2 initTableU() {
        new i_2(105261);
        new i_2(105262);
        new i_2(61683);
        new i_2(103694);
        new i_2(103695);
        new i_2(105016);
        new i_2(105259);
        new i_2(105260);
        new i_2(61684);
        new i_2(90160);
        new i_2(90161);
        new i_2(90162);
        new i_2(118681);
        new i_2(90163);
        new i_2(89650);
        new i_2(91203);
        new i_2(115460);
        new i_2(95231);
        new i_2(95230);
        new i_2(87689);
        new i_2(87690);
        new i_2(87691);
        new i_2(118682);
        new i_2(87692);
        new i_2(87476);
        new i_2(91204);
        new i_2(115157);
        new i_2(115156);
        new i_2(100941);
        new i_2(100942);
        new i_2(100944);
        new i_2(118683);
        new i_2(100943);
        new i_2(101564);
        new i_2(101565);
        new i_2(72229);
        new i_2(72230);
        new i_2(73536);
        new i_2(72228);
        new i_2(73534);
        new i_2(73533);
        new i_2(73537);
        new i_2(73535);
        new i_2(72227);
        new i_2(21443);
        new i_2(74423);
        new i_2(74424);
        new i_2(41905);
        new i_2(12832);
        new i_2(46751);
        new i_2(12837);
        new i_2(104543);
        new i_2(57223);
        new i_2(57224);
        new i_2(57234);
        new i_2(77954);
        new i_2(57233);
        new i_2(57225);
        new i_2(57231);
        new i_2(12834);
        new i_2(19456);
        new i_2(19117);
        new i_2(19524);
        new i_2(12836);
        new i_2(20833);
        new i_2(37198);
        new i_2(17259);
        new i_2(98367);
        new i_2(57221);
        new i_2(59092);
        new i_2(59096);
        new i_2(57229);
        new i_2(73310);
        new i_2(85264);
        new i_2(13652);
        new i_2(12705);
        new i_2(98365);
        new i_2(113452);
        new i_2(57222);
        new i_2(53477);
        new i_2(37199);
        new i_2(17258);
        new i_2(35386);
        new i_2(26018);
        new i_2(26019);
        new i_2(37104);
        new i_2(19009);
        new i_2(26020);
        new i_2(32412);
        new i_2(32342);
        new i_2(32411);
        new i_2(72409);
        new i_2(32934);
        new i_2(32341);
        new i_2(13536);
        new i_2(13492);
        new i_2(49555);
        new i_2(34868);
        new i_2(34862);
        new i_2(34867);
        new i_2(34865);
        new i_2(34861);
        new i_2(22508);
        new i_2(35521);
        new i_2(12288);
        new i_2(53595);
        new i_2(18078);
        new i_2(48834);
        new i_2(16706);
        new i_2(12820);
        new i_2(13401);
        new i_2(12835);
        new i_2(12831);
        new i_2(13569);
        new i_2(13197);
        new i_2(12833);
        new i_2(57232);
        new i_2(57226);
        new i_2(57230);
        new i_2(57228);
        new i_2(98362);
        new i_2(19165);
        // tableU receives the 35688 instance. The earlier instances in this method, from 105261
        // onward, are not stored by it.
        return new i_2(35688);
    }

    i_2 tableV = initTableV();

    /**
     * This follows the same pattern, with a series running from 26628 to the returned 64538.
     */
    static i_2 initTableV() {
        new i_2(26628);
        new i_2(19258);
        new i_2(10842);
        new i_2(10843);
        new i_2(10844);
        new i_2(23479);
        new i_2(22300);
        new i_2(25635);
        new i_2(72788);
        new i_2(72786);
        new i_2(72787);
        new i_2(72785);
        new i_2(85265);
        new i_2(87080);
        new i_2(85266);
        new i_2(95283);
        new i_2(95285);
        new i_2(112940);
        new i_2(112938);
        new i_2(112939);
        new i_2(112937);
        new i_2(112935);
        new i_2(112936);
        new i_2(74628);
        new i_2(74626);
        new i_2(97261);
        new i_2(74627);
        new i_2(76258);
        new i_2(75649);
        new i_2(95282);
        new i_2(95284);
        new i_2(95281);
        new i_2(95280);
        new i_2(90554);
        new i_2(114512);
        new i_2(114511);
        new i_2(117967);
        new i_2(117968);
        new i_2(119712);
        new i_2(118407);
        new i_2(117680);
        new i_2(117679);
        new i_2(103040);
        new i_2(103041);
        new i_2(103034);
        new i_2(117675);
        new i_2(111388);
        new i_2(100399);
        new i_2(103035);
        new i_2(117674);
        new i_2(111389);
        new i_2(100401);
        new i_2(70918);
        new i_2(103039);
        new i_2(103038);
        new i_2(103036);
        new i_2(100400);
        new i_2(103037);
        new i_2(100402);
        new i_2(70919);
        new i_2(112515);
        new i_2(112514);
        new i_2(89054);
        new i_2(23750);
        new i_2(22094);
        new i_2(81433);
        new i_2(65473);
        new i_2(41723);
        new i_2(45682);
        new i_2(33728);
        new i_2(27227);
        new i_2(26396);
        new i_2(23460);
        new i_2(50846);
        new i_2(51392);
        new i_2(51388);
        new i_2(24256);
        new i_2(24959);
        new i_2(43289);
        new i_2(58210);
        new i_2(58538);
        // The field tableV keeps the instance built with 64538, and the rest of the series is
        // dropped.
        return new i_2(64538);
    }

    i_2 tableW = initTableW();

    /**
     * If any constructor call in this or another init method throws, initialization of the
     * interface fails with ExceptionInInitializerError, and later attempts to use it raise
     * NoClassDefFoundError. In that case every field here is unusable, not only tableW.
     */
    static i_2 initTableW() {
        new i_2(63460);
        new i_2(64669);
        new i_2(65267);
        new i_2(60883);
        new i_2(36417);
        new i_2(53142);
        new i_2(64402);
        new i_2(36920);
        new i_2(64403);
        new i_2(49635);
        new i_2(70811);
        new i_2(70813);
        new i_2(38935);
        new i_2(53476);
        new i_2(70990);
        new i_2(70810);
        new i_2(70812);
        new i_2(36759);
        new i_2(65803);
        new i_2(65548);
        new i_2(36741);
        new i_2(25628);
        new i_2(85132);
        new i_2(25725);
        new i_2(43829);
        new i_2(48607);
        new i_2(47844);
        new i_2(100483);
        new i_2(23625);
        new i_2(40382);
        new i_2(32608);
        new i_2(41657);
        new i_2(31608);
        new i_2(31604);
        new i_2(57256);
        new i_2(61647);
        new i_2(37013);
        new i_2(47038);
        new i_2(42426);
        new i_2(27580);
        new i_2(22095);
        new i_2(38826);
        new i_2(26088);
        new i_2(39451);
        new i_2(42132);
        new i_2(37307);
        new i_2(40918);
        new i_2(36320);
        new i_2(84886);
        new i_2(84887);
        new i_2(77297);
        new i_2(77296);
        new i_2(77295);
        new i_2(77294);
        new i_2(105685);
        new i_2(105686);
        new i_2(87944);
        new i_2(87943);
        new i_2(109019);
        new i_2(109020);
        new i_2(104209);
        new i_2(20462);
        new i_2(76536);
        new i_2(44268);
        new i_2(20939);
        new i_2(23707);
        new i_2(22414);
        new i_2(18567);
        new i_2(18390);
        new i_2(18392);
        new i_2(18393);
        new i_2(18391);
        new i_2(47222);
        new i_2(66339);
        new i_2(68754);
        new i_2(68755);
        new i_2(66694);
        new i_2(57618);
        new i_2(57617);
        new i_2(30928);
        new i_2(30927);
        new i_2(30930);
        new i_2(30929);
        new i_2(54862);
        new i_2(54958);
        new i_2(63313);
        new i_2(54959);
        new i_2(54960);
        new i_2(59701);
        new i_2(77099);
        new i_2(63477);
        new i_2(67804);
        new i_2(54961);
        new i_2(54962);
        new i_2(85747);
        new i_2(104648);
        new i_2(19484);
        new i_2(106266);
        new i_2(23284);
        new i_2(57196);
        new i_2(38625);
        new i_2(20832);
        new i_2(44072);
        new i_2(42541);
        new i_2(52760);
        new i_2(55742);
        new i_2(60908);
        new i_2(60907);
        new i_2(60910);
        new i_2(60909);
        new i_2(58536);
        new i_2(51751);
        new i_2(7955);
        new i_2(26397);
        new i_2(26311);
        new i_2(26310);
        new i_2(26309);
        new i_2(26308);
        new i_2(26740);
        new i_2(26281);
        new i_2(26280);
        // tableW gets the instance built with 31367, after the series that starts with 63460 has
        // run.
        return new i_2(31367);
    }

    i_2 tableX = initTableX();

    /**
     * Five instances, from 105725 to 53605, are built and discarded before the 27832 instance is
     * returned as tableX.
     */
    static i_2 initTableX() {
        new i_2(105725);
        new i_2(119263);
        new i_2(61194);
        new i_2(53604);
        new i_2(53605);
        return new i_2(27832);
    }

    i_2 tableY = initTableY();

    /**
     * Fourteen instances, from 23792 to 51088, are built and discarded, and tableY receives the
     * 18339 instance.
     */
    static i_2 initTableY() {
        new i_2(23792);
        new i_2(60931);
        new i_2(60930);
        new i_2(60932);
        new i_2(62921);
        new i_2(46221);
        new i_2(65551);
        new i_2(33673);
        new i_2(29174);
        new i_2(99161);
        new i_2(25152);
        new i_2(25153);
        new i_2(30631);
        new i_2(51088);
        return new i_2(18339);
    }

    /**
     * codeZ sits between tableY and tableA, so it is set after initTableY finishes and before
     * initTableA starts.
     */
    public static final i_2 codeZ = new i_2(18079);
    i_2 tableA = initTableA();

    /**
     * The 104649 instance is built and dropped, and tableA gets the 39583 instance.
     */
    static i_2 initTableA() {
        new i_2(104649);
        return new i_2(39583);
    }

    i_2 tableBB = initTableBB();

    /**
     * The series runs from 26291 down the list, and only the 96665 instance is returned for
     * tableBB.
     */
    static i_2 initTableBB() {
        new i_2(26291);
        new i_2(26290);
        new i_2(46712);
        new i_2(47198);
        new i_2(62213);
        new i_2(62212);
        new i_2(85262);
        new i_2(38883);
        new i_2(38884);
        new i_2(38885);
        new i_2(38886);
        new i_2(38358);
        new i_2(38348);
        new i_2(38349);
        new i_2(38350);
        new i_2(94778);
        new i_2(30766);
        new i_2(30765);
        new i_2(30679);
        new i_2(30678);
        new i_2(32829);
        new i_2(32828);
        new i_2(32831);
        new i_2(32832);
        new i_2(32830);
        new i_2(32843);
        new i_2(98069);
        new i_2(30764);
        new i_2(30763);
        new i_2(36404);
        new i_2(118252);
        new i_2(118250);
        new i_2(118251);
        new i_2(53468);
        new i_2(13842);
        new i_2(13843);
        new i_2(13841);
        new i_2(43470);
        new i_2(21002);
        new i_2(55559);
        new i_2(55558);
        new i_2(55557);
        new i_2(55556);
        new i_2(34149);
        new i_2(80927);
        new i_2(77786);
        new i_2(110305);
        new i_2(110304);
        new i_2(110303);
        new i_2(110302);
        new i_2(104818);
        new i_2(104817);
        new i_2(38201);
        new i_2(83637);
        new i_2(15107);
        new i_2(15109);
        new i_2(15110);
        new i_2(15108);
        new i_2(60628);
        new i_2(93233);
        new i_2(70421);
        new i_2(70422);
        new i_2(70425);
        new i_2(93231);
        new i_2(66892);
        new i_2(66893);
        new i_2(92429);
        new i_2(70426);
        // tableBB holds the instance built with 96665, while the next method returns the one built
        // with 96664 for tableC.
        return new i_2(96665);
    }

    i_2 tableC = initTableC();

    /**
     * The 106221 instance is discarded, and tableC receives the 96664 instance.
     */
    static i_2 initTableC() {
        new i_2(106221);
        return new i_2(96664);
    }

    i_2 tableD = initTableD();

    /**
     * The method is static and takes no arguments, so every call builds the same arguments in the
     * same order. It still gives a distinct object each time, so an identity comparison between
     * tableD and a second call's result is false.
     */
    static i_2 initTableD() {
        new i_2(70427);
        new i_2(68165);
        new i_2(70428);
        new i_2(69963);
        new i_2(70429);
        new i_2(70423);
        new i_2(70424);
        new i_2(68166);
        new i_2(70436);
        new i_2(70431);
        new i_2(70432);
        new i_2(70433);
        new i_2(92435);
        new i_2(82348);
        new i_2(93688);
        new i_2(93689);
        new i_2(82349);
        new i_2(82350);
        new i_2(92434);
        new i_2(68167);
        new i_2(70437);
        new i_2(70434);
        new i_2(68169);
        new i_2(68168);
        new i_2(68170);
        new i_2(70435);
        new i_2(70430);
        new i_2(68171);
        new i_2(14341);
        new i_2(48858);
        new i_2(48857);
        new i_2(48859);
        new i_2(57450);
        new i_2(57451);
        new i_2(57452);
        new i_2(57453);
        new i_2(67458);
        new i_2(67459);
        new i_2(67460);
        new i_2(67462);
        new i_2(67463);
        new i_2(67461);
        new i_2(26329);
        new i_2(26328);
        new i_2(26327);
        new i_2(26326);
        new i_2(50860);
        new i_2(50863);
        new i_2(54983);
        new i_2(60836);
        new i_2(50858);
        new i_2(50861);
        new i_2(54984);
        new i_2(72943);
        new i_2(71749);
        new i_2(58036);
        new i_2(60030);
        new i_2(50859);
        new i_2(50862);
        new i_2(54985);
        new i_2(53798);
        new i_2(47220);
        new i_2(26315);
        new i_2(26314);
        new i_2(26313);
        new i_2(26312);
        new i_2(85797);
        new i_2(18205);
        new i_2(27178);
        new i_2(18202);
        new i_2(10432);
        new i_2(49352);
        new i_2(51978);
        // tableD gets the 8932 instance, and nothing from the calls above it is kept here.
        return new i_2(8932);
    }

    i_2 tableE = initTableE();

    /**
     * The series starts with 83103 and ends with 21851, the only instance returned, which becomes
     * tableE.
     */
    static i_2 initTableE() {
        new i_2(83103);
        new i_2(97830);
        new i_2(97831);
        new i_2(18915);
        new i_2(18914);
        new i_2(54085);
        new i_2(54084);
        new i_2(54086);
        new i_2(55831);
        new i_2(52780);
        new i_2(68787);
        new i_2(68788);
        new i_2(13795);
        new i_2(13797);
        new i_2(13796);
        new i_2(12105);
        new i_2(12104);
        new i_2(12550);
        new i_2(12549);
        new i_2(51687);
        new i_2(32432);
        new i_2(50961);
        new i_2(119213);
        new i_2(119212);
        new i_2(119215);
        new i_2(119214);
        new i_2(47734);
        new i_2(47733);
        new i_2(47737);
        new i_2(47735);
        new i_2(47736);
        new i_2(26297);
        new i_2(26296);
        new i_2(26299);
        new i_2(26298);
        new i_2(85606);
        new i_2(40462);
        new i_2(41187);
        new i_2(63810);
        new i_2(64199);
        new i_2(40461);
        new i_2(75932);
        new i_2(75933);
        new i_2(26293);
        new i_2(26292);
        new i_2(26295);
        new i_2(26294);
        new i_2(47351);
        new i_2(89062);
        new i_2(89061);
        new i_2(31311);
        new i_2(31312);
        new i_2(45385);
        new i_2(45383);
        new i_2(45384);
        new i_2(52957);
        new i_2(13198);
        new i_2(50992);
        new i_2(13231);
        new i_2(102883);
        new i_2(12998);
        new i_2(13091);
        new i_2(33953);
        new i_2(33954);
        new i_2(33955);
        new i_2(33956);
        new i_2(22375);
        new i_2(22471);
        new i_2(22509);
        new i_2(22472);
        return new i_2(21851);
    }

    /**
     * codeFF and codeGG are single constructions placed after tableE, so they are set only after
     * the whole series in initTableE has run.
     */
    i_2 codeFF = new i_2(21850);
    i_2 codeGG = new i_2(21849);
    i_2 tableH = initTableH();

    /**
     * Nine instances, from 35692 to 26320, are built and discarded before the 9966 instance is
     * returned for tableH.
     */
    static i_2 initTableH() {
        new i_2(35692);
        new i_2(80530);
        new i_2(7772);
        new i_2(26287);
        new i_2(26286);
        new i_2(38211);
        new i_2(38210);
        new i_2(26321);
        new i_2(26320);
        return new i_2(9966);
    }

    i_2 tableI = initTableI();

    /**
     * The series starts at 12830, and the 27617 instance at its end is the one stored in tableI.
     */
    static i_2 initTableI() {
        new i_2(12830);
        new i_2(12218);
        new i_2(10146);
        new i_2(18478);
        new i_2(13455);
        new i_2(13454);
        new i_2(27407);
        new i_2(28040);
        new i_2(26319);
        new i_2(26318);
        new i_2(26317);
        new i_2(26316);
        new i_2(40391);
        new i_2(40452);
        new i_2(41185);
        new i_2(77395);
        new i_2(33531);
        new i_2(23688);
        new i_2(23687);
        new i_2(23686);
        new i_2(27696);
        new i_2(31415);
        new i_2(14476);
        new i_2(14478);
        new i_2(12042);
        new i_2(86980);
        new i_2(14479);
        new i_2(32870);
        new i_2(12987);
        new i_2(14477);
        new i_2(70844);
        new i_2(82673);
        new i_2(66922);
        new i_2(69250);
        new i_2(32330);
        new i_2(113980);
        new i_2(108723);
        new i_2(50950);
        new i_2(45419);
        new i_2(43858);
        new i_2(52282);
        new i_2(82701);
        new i_2(57811);
        new i_2(62181);
        new i_2(76872);
        new i_2(114496);
        new i_2(110475);
        new i_2(60372);
        new i_2(66701);
        new i_2(75898);
        new i_2(37325);
        new i_2(48649);
        new i_2(69647);
        new i_2(53780);
        new i_2(45780);
        new i_2(63048);
        new i_2(72798);
        new i_2(65447);
        new i_2(53507);
        new i_2(54097);
        new i_2(57035);
        new i_2(71653);
        new i_2(114116);
        new i_2(116328);
        new i_2(53172);
        new i_2(65084);
        new i_2(50679);
        new i_2(80240);
        new i_2(43768);
        new i_2(72905);
        new i_2(73497);
        new i_2(73496);
        new i_2(73503);
        new i_2(73498);
        new i_2(10324);
        new i_2(26289);
        new i_2(26288);
        new i_2(26330);
        new i_2(25150);
        new i_2(25159);
        new i_2(25151);
        return new i_2(27617);
    }

    /**
     * codeJJ is set after initTableI finishes and before initTableK starts, following the
     * declaration order.
     */
    public static final i_2 codeJJ = new i_2(27268);
    i_2 tableK = initTableK();

    /**
     * The series starts at 57960, and the 27618 instance is returned for tableK.
     */
    static i_2 initTableK() {
        new i_2(57960);
        new i_2(60091);
        new i_2(60171);
        new i_2(60095);
        new i_2(60097);
        new i_2(57959);
        new i_2(60099);
        new i_2(60172);
        new i_2(60096);
        new i_2(60098);
        new i_2(55568);
        new i_2(57963);
        new i_2(60123);
        new i_2(60170);
        new i_2(55569);
        new i_2(57961);
        new i_2(57962);
        new i_2(91828);
        new i_2(21764);
        new i_2(109636);
        new i_2(34000);
        new i_2(106204);
        return new i_2(27618);
    }

    i_2 tableLL = initTableLL();

    /**
     * Eleven instances, from 33769 to 73747, are built and discarded, and tableLL receives the
     * 26561 instance.
     */
    static i_2 initTableLL() {
        new i_2(33769);
        new i_2(33766);
        new i_2(33767);
        new i_2(33768);
        new i_2(32117);
        new i_2(32116);
        new i_2(41659);
        new i_2(25149);
        new i_2(25160);
        new i_2(73746);
        new i_2(73747);
        return new i_2(26561);
    }

    i_2 tableM = initTableM();

    /**
     * Twenty-one instances, from 17710 to 22457, are built and discarded, and tableM gets the
     * 27113 instance.
     */
    static i_2 initTableM() {
        new i_2(17710);
        new i_2(31389);
        new i_2(31388);
        new i_2(50721);
        new i_2(61855);
        new i_2(89305);
        new i_2(69660);
        new i_2(82594);
        new i_2(82595);
        new i_2(52286);
        new i_2(113909);
        new i_2(24968);
        new i_2(17844);
        new i_2(17845);
        new i_2(33613);
        new i_2(22986);
        new i_2(26307);
        new i_2(26306);
        new i_2(87009);
        new i_2(22458);
        new i_2(22457);
        return new i_2(27113);
    }

    /**
     * codeN is built directly with 27112, after initTableM has returned.
     */
    i_2 codeN = new i_2(27112);

    /**
     * ready is the last field, so it is set only after every field above it. If code run during
     * this interface's own initialization reads ready on the same thread, for instance from an i_2
     * constructor, it sees the default false.
     */
    boolean ready = initReady();

    /**
     * Builds its series from 18651 to 80766 purely for construction and keeps no instance. It
     * returns true in every case, so ready is true whenever initialization completes.
     */
    static boolean initReady() {
        new i_2(18651);
        new i_2(18652);
        new i_2(11740);
        new i_2(11741);
        new i_2(19180);
        new i_2(18658);
        new i_2(18657);
        new i_2(18655);
        new i_2(18656);
        new i_2(19178);
        new i_2(18660);
        new i_2(19176);
        new i_2(19177);
        new i_2(18659);
        new i_2(18654);
        new i_2(18653);
        new i_2(21672);
        new i_2(19179);
        new i_2(20196);
        new i_2(20197);
        new i_2(20569);
        new i_2(20568);
        new i_2(20571);
        new i_2(20570);
        new i_2(105263);
        new i_2(105264);
        new i_2(26305);
        new i_2(26304);
        new i_2(106152);
        new i_2(106153);
        new i_2(106154);
        new i_2(106155);
        new i_2(14125);
        new i_2(87045);
        new i_2(87044);
        new i_2(116952);
        new i_2(116174);
        new i_2(25173);
        new i_2(38028);
        new i_2(27880);
        new i_2(53820);
        new i_2(51402);
        new i_2(51403);
        new i_2(37359);
        new i_2(37360);
        new i_2(44066);
        new i_2(26906);
        new i_2(26901);
        new i_2(108942);
        new i_2(26903);
        new i_2(26908);
        new i_2(33591);
        new i_2(81600);
        new i_2(36044);
        new i_2(18484);
        new i_2(21521);
        new i_2(13222);
        new i_2(26905);
        new i_2(26900);
        new i_2(12612);
        new i_2(12608);
        new i_2(12607);
        new i_2(39243);
        new i_2(61135);
        new i_2(26960);
        new i_2(26907);
        new i_2(26904);
        new i_2(43976);
        new i_2(23873);
        new i_2(12604);
        new i_2(19188);
        new i_2(12606);
        new i_2(35102);
        new i_2(12613);
        new i_2(13493);
        new i_2(25675);
        new i_2(13248);
        new i_2(12603);
        new i_2(44600);
        new i_2(12605);
        new i_2(26902);
        new i_2(81623);
        new i_2(24880);
        new i_2(66200);
        new i_2(92330);
        new i_2(63533);
        new i_2(15078);
        new i_2(21746);
        new i_2(24467);
        new i_2(27287);
        new i_2(27288);
        new i_2(27257);
        new i_2(27258);
        new i_2(80765);
        new i_2(80766);
        // The returned constant does not depend on the constructions above: either they all finish
        // and this runs, or an exception ends the method first.
        return true;
    }
}
