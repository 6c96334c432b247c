/*
 * Builds a fixed series of FeatureId objects once, when the class is first initialized, and
 * publishes three of them through static fields typed as SerializableNumbered. All the work
 * happens in one static initializer, which runs the constructions top to bottom in source order.
 * Callers only read the three fields afterwards. Another class reading any field triggers
 * initialization first, so every construction in the block has run before a caller sees a value.
 * The class keeps no other state.
 */
package com.google.android.libraries.navigation.internal.codes2;

import com.google.android.libraries.navigation.internal.codes.SerializableNumbered;
import com.google.android.libraries.navigation.internal.featureids.FeatureId;

/**
 * Declared final with no constructor of its own, so the compiler supplies a public no-argument
 * one. An instance carries no fields, since all three are static, so every use goes through the
 * class itself.
 */
public final class FeatureKeys {
    /**
     * Assigned exactly once inside the static block, as Java requires for a static final field.
     * The declared type is SerializableNumbered, so callers cannot treat it as a FeatureId without
     * a cast. It holds the 61st object constructed.
     */
    public static final SerializableNumbered primaryKey;
    /**
     * Holds the 119th object constructed by the static block; like the other two fields, it cannot
     * be reassigned after class initialization.
     */
    public static final SerializableNumbered secondaryKey;
    /**
     * Holds the 312th and last object constructed, so it is assigned only after every other
     * construction in the block has returned.
     */
    public static final SerializableNumbered tertiaryKey;

    // Every id is constructed in order; only three of them are kept in fields.
    static {
        // Each bare construction creates an object and drops the reference at once, so whatever
        // such a statement contributes must come from the FeatureId constructor itself. Removing
        // or reordering these lines changes which constructions run before each kept field is
        // assigned. If any constructor throws, class initialization fails with
        // ExceptionInInitializerError, later uses of the class raise NoClassDefFoundError, and
        // none of the three fields becomes readable.
        new FeatureId(87945);
        new FeatureId(76910);
        // Values are not in numeric order, for example 56099 and 56100 followed by 56098. The
        // sequence is defined only by statement position, so sorting these lines would change the
        // order in which the constructions run.
        new FeatureId(56099);
        new FeatureId(56100);
        new FeatureId(56098);
        new FeatureId(37981);
        new FeatureId(56169);
        new FeatureId(56170);
        new FeatureId(56168);
        new FeatureId(56102);
        new FeatureId(56103);
        new FeatureId(56101);
        new FeatureId(67382);
        new FeatureId(73350);
        new FeatureId(73351);
        new FeatureId(73353);
        new FeatureId(73349);
        new FeatureId(99956);
        new FeatureId(73368);
        new FeatureId(73367);
        new FeatureId(21289);
        new FeatureId(12704);
        new FeatureId(12706);
        new FeatureId(12702);
        new FeatureId(12703);
        new FeatureId(29106);
        new FeatureId(76554);
        new FeatureId(31985);
        new FeatureId(76552);
        new FeatureId(31982);
        new FeatureId(76551);
        new FeatureId(69633);
        new FeatureId(76582);
        new FeatureId(31984);
        new FeatureId(76553);
        new FeatureId(31983);
        new FeatureId(78119);
        new FeatureId(78118);
        new FeatureId(72595);
        new FeatureId(71455);
        new FeatureId(31989);
        new FeatureId(31986);
        new FeatureId(69634);
        new FeatureId(31988);
        new FeatureId(31987);
        new FeatureId(29107);
        new FeatureId(45790);
        new FeatureId(29273);
        new FeatureId(49978);
        new FeatureId(51758);
        new FeatureId(29105);
        new FeatureId(69632);
        new FeatureId(69639);
        new FeatureId(69640);
        new FeatureId(69641);
        new FeatureId(69637);
        new FeatureId(28017);
        new FeatureId(28020);
        new FeatureId(28019);
        new FeatureId(28018);
        // The first kept object. Sixty constructions precede it, so moving this assignment up or
        // down shifts how many constructions run before primaryKey is set.
        primaryKey = new FeatureId(17451);
        // Constructions resume after the first assignment and continue up to the next kept field,
        // all within the same block, so the whole sequence still runs in a single pass.
        new FeatureId(21360);
        new FeatureId(21361);
        new FeatureId(32619);
        new FeatureId(32625);
        new FeatureId(21385);
        new FeatureId(21362);
        new FeatureId(22212);
        new FeatureId(32620);
        new FeatureId(32621);
        new FeatureId(21363);
        new FeatureId(32622);
        new FeatureId(32623);
        new FeatureId(28762);
        new FeatureId(25346);
        new FeatureId(25347);
        new FeatureId(25348);
        new FeatureId(25349);
        new FeatureId(42838);
        new FeatureId(42828);
        new FeatureId(25934);
        new FeatureId(25935);
        new FeatureId(25932);
        new FeatureId(25930);
        new FeatureId(25933);
        new FeatureId(25931);
        new FeatureId(74651);
        new FeatureId(74652);
        new FeatureId(74654);
        new FeatureId(74653);
        new FeatureId(93953);
        new FeatureId(55497);
        new FeatureId(55499);
        new FeatureId(55498);
        new FeatureId(64200);
        new FeatureId(74649);
        new FeatureId(74650);
        new FeatureId(93952);
        new FeatureId(74751);
        new FeatureId(74752);
        new FeatureId(74753);
        new FeatureId(63298);
        new FeatureId(63299);
        new FeatureId(63297);
        new FeatureId(63300);
        new FeatureId(56785);
        new FeatureId(21426);
        new FeatureId(72351);
        new FeatureId(72352);
        new FeatureId(71697);
        new FeatureId(31264);
        new FeatureId(30690);
        new FeatureId(22580);
        new FeatureId(17632);
        new FeatureId(17636);
        new FeatureId(17634);
        new FeatureId(17635);
        new FeatureId(17633);
        // Fifty-seven constructions sit between primaryKey and this one, which makes it the 119th
        // overall: 60 before primaryKey, plus primaryKey, plus 57, plus this one.
        secondaryKey = new FeatureId(13505);
        new FeatureId(60279);
        new FeatureId(21421);
        new FeatureId(45455);
        new FeatureId(32480);
        new FeatureId(32481);
        new FeatureId(35795);
        new FeatureId(35796);
        new FeatureId(21427);
        new FeatureId(30641);
        new FeatureId(21423);
        new FeatureId(23517);
        new FeatureId(26036);
        new FeatureId(46269);
        new FeatureId(21422);
        new FeatureId(37146);
        new FeatureId(37147);
        new FeatureId(21425);
        new FeatureId(46154);
        new FeatureId(46153);
        new FeatureId(46152);
        new FeatureId(30051);
        new FeatureId(32571);
        new FeatureId(32572);
        new FeatureId(32573);
        new FeatureId(40524);
        new FeatureId(21424);
        new FeatureId(70758);
        new FeatureId(52622);
        new FeatureId(52623);
        new FeatureId(52638);
        new FeatureId(52640);
        new FeatureId(52642);
        new FeatureId(52637);
        new FeatureId(52639);
        new FeatureId(52626);
        new FeatureId(52632);
        new FeatureId(52633);
        new FeatureId(52628);
        new FeatureId(52630);
        new FeatureId(52634);
        new FeatureId(52635);
        new FeatureId(52636);
        new FeatureId(52743);
        new FeatureId(52627);
        new FeatureId(52629);
        new FeatureId(52631);
        new FeatureId(52624);
        new FeatureId(81666);
        new FeatureId(73748);
        new FeatureId(59053);
        new FeatureId(70913);
        new FeatureId(50894);
        // Six-digit values like this one are still int literals far below Integer.MAX_VALUE, so
        // they compile without overflow or a long suffix.
        new FeatureId(101259);
        new FeatureId(107545);
        new FeatureId(102287);
        new FeatureId(102349);
        new FeatureId(76810);
        new FeatureId(113823);
        new FeatureId(58286);
        new FeatureId(76809);
        new FeatureId(103795);
        new FeatureId(103063);
        new FeatureId(116379);
        new FeatureId(103796);
        new FeatureId(103994);
        new FeatureId(60748);
        new FeatureId(60749);
        new FeatureId(59271);
        new FeatureId(59279);
        new FeatureId(59270);
        new FeatureId(59332);
        new FeatureId(59272);
        new FeatureId(59273);
        new FeatureId(60747);
        new FeatureId(60744);
        new FeatureId(60746);
        new FeatureId(60745);
        new FeatureId(60903);
        new FeatureId(60901);
        new FeatureId(60902);
        new FeatureId(59268);
        new FeatureId(59269);
        new FeatureId(60977);
        new FeatureId(60978);
        new FeatureId(60975);
        new FeatureId(60976);
        new FeatureId(70356);
        new FeatureId(74793);
        new FeatureId(74794);
        new FeatureId(74792);
        new FeatureId(74791);
        new FeatureId(56420);
        new FeatureId(55226);
        new FeatureId(50824);
        new FeatureId(50823);
        new FeatureId(67847);
        new FeatureId(64513);
        new FeatureId(64517);
        new FeatureId(50825);
        new FeatureId(74374);
        new FeatureId(54717);
        new FeatureId(74370);
        new FeatureId(58533);
        new FeatureId(80397);
        new FeatureId(73075);
        new FeatureId(73076);
        new FeatureId(52533);
        new FeatureId(51068);
        new FeatureId(51069);
        new FeatureId(52867);
        new FeatureId(99611);
        new FeatureId(99612);
        new FeatureId(99613);
        new FeatureId(51071);
        new FeatureId(51072);
        new FeatureId(51070);
        new FeatureId(52535);
        // Runs of neighbouring values also appear in descending order here (51067, 51066, 51065),
        // so statement position, not value, sets the order of construction.
        new FeatureId(51067);
        new FeatureId(51066);
        new FeatureId(51065);
        new FeatureId(58208);
        new FeatureId(58229);
        new FeatureId(51075);
        new FeatureId(51073);
        new FeatureId(52868);
        new FeatureId(59915);
        new FeatureId(51074);
        new FeatureId(52534);
        new FeatureId(64472);
        new FeatureId(74371);
        new FeatureId(48142);
        new FeatureId(51078);
        new FeatureId(51076);
        new FeatureId(51077);
        new FeatureId(58212);
        new FeatureId(87697);
        new FeatureId(87698);
        new FeatureId(100220);
        new FeatureId(56590);
        new FeatureId(53875);
        new FeatureId(53475);
        new FeatureId(38033);
        new FeatureId(92627);
        new FeatureId(92628);
        new FeatureId(90948);
        new FeatureId(79309);
        new FeatureId(81990);
        new FeatureId(78711);
        new FeatureId(38034);
        new FeatureId(53474);
        new FeatureId(38029);
        new FeatureId(38030);
        new FeatureId(40646);
        new FeatureId(40650);
        new FeatureId(41792);
        new FeatureId(41793);
        new FeatureId(54994);
        new FeatureId(56445);
        new FeatureId(40648);
        new FeatureId(40652);
        new FeatureId(40649);
        new FeatureId(40653);
        new FeatureId(38032);
        new FeatureId(104030);
        new FeatureId(104035);
        new FeatureId(104049);
        new FeatureId(104031);
        new FeatureId(104046);
        new FeatureId(104032);
        new FeatureId(104033);
        new FeatureId(104047);
        new FeatureId(104077);
        new FeatureId(111340);
        new FeatureId(81924);
        new FeatureId(83978);
        new FeatureId(81926);
        new FeatureId(81925);
        new FeatureId(63146);
        new FeatureId(63147);
        new FeatureId(57923);
        new FeatureId(61803);
        new FeatureId(61673);
        new FeatureId(58812);
        new FeatureId(77110);
        new FeatureId(58811);
        new FeatureId(40647);
        new FeatureId(40651);
        new FeatureId(5294);
        new FeatureId(38031);
        new FeatureId(62640);
        new FeatureId(79759);
        new FeatureId(76605);
        // The final statement of the block: 192 constructions sit between secondaryKey and this
        // one, giving 119 plus 192 plus 1, or 312, in total. Because the last field is assigned
        // here, class initialization completes only after this construction returns.
        tertiaryKey = new FeatureId(24288);
    }

}
