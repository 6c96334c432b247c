/*
 * Maps a pair, made of an object's runtime class and an integer field number, to one of a fixed
 * set of static values held by other classes, or to null when the pair is not listed. The single
 * lookup method works in two stages. A string switch turns the exact class name into an integer
 * index, and a second switch on that index then tests fieldNumber against the numbers valid for
 * that class. Nothing is stored between calls, so every call gives the same answer for the same
 * pair. m_2 creates instances of this class through its factory method.
 */
package com.google.android.libraries.navigation.internal.aeq;

/**
 * Final and package-private, so the table cannot be overridden, and code outside this package
 * reaches it only through the parent type returned by m_2.
 */
final class n_2 extends ah {
    /**
     * Package-private, so m_2 in the same package can create instances.
     */
    n_2() {
        // Every instance passes the same byte 0 to the parent constructor, so instances do not
        // differ in any state set here.
        super((byte) 0);
    }

    // Maps the containing message class to an index, then picks the extension by its field number.
    @Override
    public final <CT extends cg> at.h_2<CT, ?> a(CT containingMessage, int fieldNumber) {
        // getName gives the binary name, so nested classes appear with a dollar sign, as in e$a
        // below. A null containingMessage fails here with a NullPointerException. A subclass or an
        // anonymous class has its own name, so it does not match a listed parent and falls to the
        // default.
        String name = containingMessage.getClass().getName();
        // Every branch below assigns this, including -1 in the default, so the second switch
        // always reads a defined value and the code compiles under definite-assignment rules.
        int classIndex;
        // A switch on String compares hashCode first and then equals, so only an exact,
        // case-sensitive match selects a case, and the order of the cases has no effect on the
        // result.
        switch (name) {
            // Index 98 is handled below only for fieldNumber 2. Any other number for this class
            // returns null.
            case "com.google.android.libraries.navigation.internal.ago.e$a":
                classIndex = 98;
                break;
            // Index 11 accepts exactly two field numbers below, 299174093 and 303205372.
            case "com.google.android.libraries.navigation.internal.adl.b":
                classIndex = 11;
                break;
            case "com.google.android.libraries.navigation.internal.adm.o":
                classIndex = 65;
                break;
            case "com.google.android.libraries.navigation.internal.adm.q":
                classIndex = 63;
                break;
            case "com.google.android.libraries.navigation.internal.adm.y":
                classIndex = 69;
                break;
            // Index 17 accepts one field number below. Indices 71 and 12, taken by the next two
            // ado classes, are also handled.
            case "com.google.android.libraries.navigation.internal.ado.q":
                classIndex = 17;
                break;
            case "com.google.android.libraries.navigation.internal.ado.r":
                classIndex = 71;
                break;
            case "com.google.android.libraries.navigation.internal.ado.s":
                classIndex = 12;
                break;
            // Index 8 accepts 12145669 and 42398195. Every other number for this class gives null.
            case "com.google.android.libraries.navigation.internal.afd.a":
                classIndex = 8;
                break;
            // From here to the 1812 case, the labels are digit-only strings. Each is compared as
            // it stands. The indices assigned in this run are 0 to 7, 10, 13 to 16, 18 to 58, 66,
            // 70, 72 to 97, 101 to 103 and 105 to 107, and none of them has a case in the second
            // switch. A match in this run therefore ends in the default there and returns null,
            // the same result as an unlisted class.
            case "1598":
                classIndex = 0;
                break;
            case "1600":
                classIndex = 1;
                break;
            case "1602":
                classIndex = 2;
                break;
            case "1604":
                classIndex = 3;
                break;
            case "1606":
                classIndex = 4;
                break;
            case "1608":
                classIndex = 5;
                break;
            case "1610":
                classIndex = 6;
                break;
            case "1612":
                classIndex = 7;
                break;
            case "1618":
                classIndex = 10;
                break;
            case "1624":
                classIndex = 13;
                break;
            case "1626":
                classIndex = 14;
                break;
            case "1628":
                classIndex = 15;
                break;
            case "1630":
                classIndex = 16;
                break;
            case "1634":
                classIndex = 18;
                break;
            case "1636":
                classIndex = 19;
                break;
            case "1638":
                classIndex = 20;
                break;
            case "1640":
                classIndex = 21;
                break;
            case "1642":
                classIndex = 22;
                break;
            case "1644":
                classIndex = 23;
                break;
            case "1646":
                classIndex = 24;
                break;
            case "1648":
                classIndex = 25;
                break;
            case "1650":
                classIndex = 26;
                break;
            case "1652":
                classIndex = 27;
                break;
            case "1654":
                classIndex = 28;
                break;
            case "1656":
                classIndex = 29;
                break;
            case "1658":
                classIndex = 30;
                break;
            case "1660":
                classIndex = 31;
                break;
            case "1662":
                classIndex = 32;
                break;
            case "1664":
                classIndex = 33;
                break;
            case "1666":
                classIndex = 34;
                break;
            case "1668":
                classIndex = 35;
                break;
            case "1670":
                classIndex = 36;
                break;
            case "1672":
                classIndex = 37;
                break;
            case "1674":
                classIndex = 38;
                break;
            case "1676":
                classIndex = 39;
                break;
            case "1678":
                classIndex = 40;
                break;
            case "1680":
                classIndex = 41;
                break;
            case "1682":
                classIndex = 42;
                break;
            case "1684":
                classIndex = 43;
                break;
            case "1686":
                classIndex = 44;
                break;
            case "1688":
                classIndex = 45;
                break;
            case "1690":
                classIndex = 46;
                break;
            case "1692":
                classIndex = 47;
                break;
            case "1694":
                classIndex = 48;
                break;
            case "1696":
                classIndex = 49;
                break;
            case "1698":
                classIndex = 50;
                break;
            case "1700":
                classIndex = 51;
                break;
            case "1702":
                classIndex = 52;
                break;
            case "1704":
                classIndex = 53;
                break;
            case "1706":
                classIndex = 54;
                break;
            case "1708":
                classIndex = 55;
                break;
            case "1710":
                classIndex = 56;
                break;
            case "1712":
                classIndex = 57;
                break;
            case "1714":
                classIndex = 58;
                break;
            // Indices 66 and 70 fall between the handled indices 65, 67, 69 and 71, but they have
            // no case of their own below.
            case "1730":
                classIndex = 66;
                break;
            case "1738":
                classIndex = 70;
                break;
            case "1742":
                classIndex = 72;
                break;
            case "1744":
                classIndex = 73;
                break;
            case "1746":
                classIndex = 74;
                break;
            case "1748":
                classIndex = 75;
                break;
            case "1750":
                classIndex = 76;
                break;
            case "1752":
                classIndex = 77;
                break;
            case "1754":
                classIndex = 78;
                break;
            case "1756":
                classIndex = 79;
                break;
            case "1758":
                classIndex = 80;
                break;
            case "1760":
                classIndex = 81;
                break;
            case "1762":
                classIndex = 82;
                break;
            case "1764":
                classIndex = 83;
                break;
            case "1766":
                classIndex = 84;
                break;
            case "1768":
                classIndex = 85;
                break;
            case "1770":
                classIndex = 86;
                break;
            case "1772":
                classIndex = 87;
                break;
            case "1774":
                classIndex = 88;
                break;
            case "1776":
                classIndex = 89;
                break;
            case "1778":
                classIndex = 90;
                break;
            case "1780":
                classIndex = 91;
                break;
            case "1782":
                classIndex = 92;
                break;
            case "1784":
                classIndex = 93;
                break;
            case "1786":
                classIndex = 94;
                break;
            case "1788":
                classIndex = 95;
                break;
            case "1790":
                classIndex = 96;
                break;
            case "1792":
                classIndex = 97;
                break;
            case "1800":
                classIndex = 101;
                break;
            case "1802":
                classIndex = 102;
                break;
            case "1804":
                classIndex = 103;
                break;
            case "1808":
                classIndex = 105;
                break;
            case "1810":
                classIndex = 106;
                break;
            case "1812":
                classIndex = 107;
                break;
            // Together with adm.o, adm.q and adm.y above, these adm classes take every index from
            // 59 to 69 except 66. Most of the handled field numbers sit in that block.
            case "com.google.android.libraries.navigation.internal.adm.an":
                classIndex = 67;
                break;
            case "com.google.android.libraries.navigation.internal.adm.ax":
                classIndex = 61;
                break;
            case "com.google.android.libraries.navigation.internal.adm.ay":
                classIndex = 68;
                break;
            case "com.google.android.libraries.navigation.internal.adm.bb":
                classIndex = 59;
                break;
            case "com.google.android.libraries.navigation.internal.adm.bn":
                classIndex = 60;
                break;
            case "com.google.android.libraries.navigation.internal.adm.ci":
                classIndex = 62;
                break;
            case "com.google.android.libraries.navigation.internal.adm.dd":
                classIndex = 64;
                break;
            // Index 104 accepts one field number, 334728578. Its value is read from a class in a
            // package tree apart from the others.
            case "com.google.android.libraries.navigation.internal.ye.g":
                classIndex = 104;
                break;
            // Indices 99 and 100 each accept two field numbers below. Each pair of numbers
            // resolves to a different value in ti.
            case "com.google.android.libraries.navigation.internal.ti.b$b":
                classIndex = 99;
                break;
            case "com.google.android.libraries.navigation.internal.ti.b$c":
                classIndex = 100;
                break;
            // Index 9 is the only index keyed by small field numbers, from 67 to 363.
            case "com.google.android.libraries.navigation.internal.aal.aa$b":
                classIndex = 9;
                break;
            // Any other name, including a subclass of a listed class, gets -1. No case below
            // handles -1, so the call returns null.
            default:
                classIndex = -1;
                break;
        }
        // In the second stage, each case tests fieldNumber only against the numbers valid for that
        // one class. The same number can appear under several indices and resolve to different
        // values, so the whole pair selects the result, not the number alone. For example,
        // 30096869 gives adm.aa.A under 59, adm.aa.p_2 under 60 and adm.aa.g under 63.
        switch (classIndex) {
            case 8:
                // The test is written inverted. 12145669 skips the inner block and returns
                // ado.m_2.c, 42398195 returns ado.ac.c, and anything else returns null.
                if (fieldNumber != 12145669) {
                    if (fieldNumber == 42398195) {
                        // The double cast goes through the raw type so the value can be returned
                        // as the caller's CT form. Generic arguments are erased, so neither cast
                        // is checked at runtime, and no ClassCastException arises at this point.
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.ado.ac.c;
                    }
                    return null;
                }
                // Reading a static field initializes the class that holds it on first access. A
                // call therefore initializes only the class behind the matched value, not every
                // class named in this method.
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.ado.m_2.c;
            // Index 9 comes from aal.aa$b. Its values come from four aal classes and one aap
            // class.
            case 9:
                // This is a plain switch on int. Numbers not listed, including 0 and negatives,
                // fall to the default.
                switch (fieldNumber) {
                    case 67:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.aap.o_2.q;
                    case 312:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.aal.l_2.a.b_4;
                    case 330:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.aal.aa.a.b_4;
                    case 355:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.aal.z.b_4;
                    case 363:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.aal.s.j;
                    // Field number 68, or anything else between the listed ones, gives null for
                    // this class.
                    default:
                        return null;
                }
            // Index 11 comes from adl.b. 299174093 gives abh.c.g and 303205372 gives afi.a.d. The
            // equal case is returned after the inner block.
            case 11:
                if (fieldNumber != 299174093) {
                    if (fieldNumber == 303205372) {
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.afi.a.d;
                    }
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.abh.c.g;
            // Index 12 comes from ado.s. It has the same shape as index 8: the first listed number
            // is returned last, after the inequality test is not taken.
            case 12:
                if (fieldNumber != 229260082) {
                    if (fieldNumber == 298735934) {
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adl.a.d;
                    }
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.ado.ae.e;
            // Index 17 comes from ado.q and accepts a single number. For example, 229435203 gives
            // ado.ag.e, while 229435204 gives null.
            case 17:
                if (fieldNumber != 229435203) {
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.ado.ag.e;
            // Index 59 comes from adm.bb. It has the largest table here, 33 field numbers. Most
            // map to adm.aa values, and the rest map to et.bb, fu.ah and adm.bl values.
            case 59:
                switch (fieldNumber) {
                    // The labels ascend, but Java does not require that. A duplicate label would
                    // not compile, so within one class each number maps to at most one value.
                    case 28517612:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.y;
                    case 30096869:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.A;
                    case 30511227:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.z;
                    case 30929027:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.w_2;
                    case 33356690:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.C;
                    case 40154408:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.G;
                    case 40251317:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.D;
                    case 42466818:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.O;
                    case 43229016:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.E;
                    case 51650189:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.F;
                    case 53863091:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.N;
                    case 60681369:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.H;
                    case 66786615:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.x;
                    case 116878127:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.R;
                    case 135491995:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.I;
                    case 137907910:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.J;
                    case 140063746:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.M;
                    case 145321205:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.P;
                    // Worked example: an adm.bb message gets index 59 above, and with fieldNumber
                    // 145326399 the call returns et.bb.a_5 here.
                    case 145326399:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.et.bb.a_5;
                    case 151451480:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.et.bb.b_4;
                    case 152181097:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.fu.ah.c;
                    // 168744374 belongs to a run of consecutive numbers, 168744373 to 168744377.
                    // Each number in the run is tied to a different class: indices 63, 59, 61, 60
                    // and 64 return adm.bl a, b, d, e and g in turn.
                    case 168744374:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.bl.b;
                    case 172661375:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.B;
                    case 183295015:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.et.bb.c_3;
                    case 190976051:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.S;
                    case 194311787:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.et.bb.d_4;
                    case 212656839:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.U;
                    case 216564156:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.V;
                    case 252725312:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.Q;
                    case 253079038:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.K;
                    case 282806283:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.T;
                    case 324957562:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.W;
                    case 346648032:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.L;
                    // Any other number gives null for adm.bb. This includes numbers accepted for
                    // other adm classes, such as 48343962 under index 60.
                    default:
                        return null;
                }
            // Index 60 comes from adm.bn. It reuses several index-59 numbers but maps them to
            // different adm.aa fields. For example, 28517612 gives aa.m here and aa.y for adm.bb.
            case 60:
                switch (fieldNumber) {
                    case 28517612:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.m;
                    case 30096869:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.p_2;
                    case 48343962:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.n;
                    case 49095464:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.o;
                    case 49156371:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.s;
                    case 51650189:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.r;
                    case 53863091:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.u;
                    case 116878127:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.t;
                    case 132080860:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.q_2;
                    case 168744376:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.bl.e;
                    case 194632151:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.et.bb.e;
                    case 216564156:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.v;
                    // Apart from the 168744373 to 168744377 run, this number and 182849961 under
                    // index 68 are the only ones that give adm.bl values.
                    case 230980158:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.bl.f;
                    case 276118930:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.fu.ah.f;
                    case 276601244:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.fu.ah.g;
                    default:
                        return null;
                }
            // Index 61 comes from adm.ax. It checks three numbers through nested inequality tests.
            // 152385273 is tested first, but its value is returned last, after 168744375 and
            // 224179655 have been ruled out.
            case 61:
                if (fieldNumber != 152385273) {
                    if (fieldNumber == 168744375) {
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.bl.d;
                    }
                    if (fieldNumber == 224179655) {
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.fu.ah.b_4;
                    }
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.fu.ah.a_5;
            // Index 62 comes from adm.ci and accepts only 270338015. Every other number gives
            // null.
            case 62:
                if (fieldNumber != 270338015) {
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.fu.ah.d;
            // Index 63 comes from adm.q and accepts 14 field numbers. Most map to adm.aa, and one
            // maps to each of adm.bl and fu.ah.
            case 63:
                switch (fieldNumber) {
                    case 30096869:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.g;
                    case 32819068:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.b_4;
                    case 40154408:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.f;
                    case 42466818:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.c_3;
                    case 51650189:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.i;
                    case 52617685:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.d_4;
                    case 53863091:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.a_5;
                    case 69077470:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.e;
                    case 116878127:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.h;
                    // 168744373 is the first number in the consecutive run that is spread over
                    // indices 63, 59, 61, 60 and 64.
                    case 168744373:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.bl.a;
                    case 177034656:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.j;
                    case 190163504:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.fu.ah.e;
                    case 216564156:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.k;
                    case 343593479:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.l;
                    default:
                        return null;
                }
            // Index 64 comes from adm.dd. Three of its six numbers, 53863091, 116878127 and
            // 216564156, appear under every one of indices 59, 60, 63 and 64, each time with a
            // different adm.aa value.
            case 64:
                switch (fieldNumber) {
                    case 36512758:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.Y;
                    case 53863091:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.X;
                    case 85448653:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.Z;
                    case 116878127:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.aa;
                    // 168744377 closes the consecutive run. Any number in the run under the wrong
                    // index returns null.
                    case 168744377:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.bl.g;
                    case 216564156:
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.ab;
                    default:
                        return null;
                }
            // Index 65 comes from adm.o and accepts only 1000. For example, 999 and 1001 both give
            // null.
            case 65:
                if (fieldNumber != 1000) {
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.aa.ac;
            // Index 67 comes from adm.an. Only 171164287 resolves, to et.bk.a_5.
            case 67:
                if (fieldNumber != 171164287) {
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.et.bk.a_5;
            // Index 68 comes from adm.ay and accepts one number, whose value is adm.bl.c.
            case 68:
                if (fieldNumber != 182849961) {
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adm.bl.c;
            // Index 69 comes from adm.y. Only 309459711 resolves, to adb.a.a.
            case 69:
                if (fieldNumber != 309459711) {
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.adb.a.a;
            // Index 71 comes from ado.r and accepts only 184730974.
            case 71:
                if (fieldNumber != 184730974) {
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.ado.af.e;
            // Index 98 comes from ago.e$a. Field number 2 is one of the two small single numbers
            // in the table, next to 1000 under index 65.
            case 98:
                if (fieldNumber != 2) {
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.ago.d.a.f;
            // Index 99 comes from ti.b$b. 241004531 gives ti.m_2.a and 274929758 gives ti.h_2.a.
            case 99:
                if (fieldNumber != 241004531) {
                    if (fieldNumber == 274929758) {
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.ti.h_2.a;
                    }
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.ti.m_2.a;
            // Index 100 comes from ti.b$c. 236878880 gives ti.l_2.a and 286429241 gives ti.i_2.a.
            case 100:
                if (fieldNumber != 236878880) {
                    if (fieldNumber == 286429241) {
                        return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.ti.i_2.a;
                    }
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.navigation.internal.ti.l_2.a;
            // Index 104 comes from ye.g. Its value is read from a class outside the
            // navigation.internal packages.
            case 104:
                if (fieldNumber != 334728578) {
                    return null;
                }
                return (at.h_2<CT, ?>) (at.h_2) com.google.android.libraries.performance.primes.transmitter.clearcut.a.h;
            // The default is reached by -1 and by every index assigned above that has no case
            // here, such as 0 to 7 or 66. An unknown pair therefore yields null rather than an
            // exception, and callers must treat null as not found.
            default:
                return null;
        }
    }
}
