/*
 * Builds afe.a objects from single int arguments when the class is first initialized, and
 * publishes six of them through the public static final fields a to f, which are typed as af. The
 * JVM runs the static block once, top to bottom, on first use of the class. So each field is set
 * at its own place in the sequence, after every object on an earlier line has been built. This
 * class holds no reference to the objects that are not assigned once their constructor returns.
 * Callers only read the six fields, and nothing here changes them after initialization.
 */
package com.google.android.libraries.navigation.internal.aff;

import com.google.android.libraries.navigation.internal.codes.af;

/**
 * No constructor or instance member is declared, so the class is used only through its static
 * fields.
 */
public final class g_2 {

  /**
   * Java's definite-assignment rule requires each of these finals to be assigned exactly once in
   * the static block, so deleting or duplicating an assignment line is a compile error. The values
   * are objects, not compile-time constants, so a read such as g_2.a from another class is
   * resolved at run time and triggers this class's initialization instead of being inlined.
   */
  public static final af a;
  public static final af b;
  public static final af c;
  public static final af d;
  public static final af e;
  public static final af f;

  static {
    // Every identifier is created in this order, including those not kept in a field.
    new com.google.android.libraries.navigation.internal.afe.a(55500);
    // a takes the second object built, made from 24410 after the unkept 55500. Field letters do
    // not follow argument order, so a field name gives no hint of its argument.
    a = new com.google.android.libraries.navigation.internal.afe.a(24410);
    // If any constructor in this block throws, class initialization fails. The first access then
    // raises ExceptionInInitializerError and every later access raises NoClassDefFoundError, so
    // none of the six fields can be read, even those assigned before the failing line.
    new com.google.android.libraries.navigation.internal.afe.a(54870);
    new com.google.android.libraries.navigation.internal.afe.a(54871);
    new com.google.android.libraries.navigation.internal.afe.a(57381);
    new com.google.android.libraries.navigation.internal.afe.a(54872);
    new com.google.android.libraries.navigation.internal.afe.a(54873);
    new com.google.android.libraries.navigation.internal.afe.a(75676);
    new com.google.android.libraries.navigation.internal.afe.a(18250);
    // b gets 18252 and c gets 18251, the reverse of their letter order, both just after the unkept
    // 18250. Swapping these two lines would swap which object each field holds.
    b = new com.google.android.libraries.navigation.internal.afe.a(18252);
    c = new com.google.android.libraries.navigation.internal.afe.a(18251);
    // The arguments 18943, 18945 and 18944 are not in numeric order. Construction follows line
    // order, so sorting these lines would change when each constructor runs.
    new com.google.android.libraries.navigation.internal.afe.a(18943);
    new com.google.android.libraries.navigation.internal.afe.a(18945);
    new com.google.android.libraries.navigation.internal.afe.a(18944);
    // The run 81024, 81027, 81028, 81025, 81026 is also out of numeric order; keep the lines as
    // they are rather than tidying them.
    new com.google.android.libraries.navigation.internal.afe.a(81024);
    new com.google.android.libraries.navigation.internal.afe.a(81027);
    new com.google.android.libraries.navigation.internal.afe.a(81028);
    new com.google.android.libraries.navigation.internal.afe.a(81025);
    new com.google.android.libraries.navigation.internal.afe.a(81026);
    new com.google.android.libraries.navigation.internal.afe.a(77528);
    new com.google.android.libraries.navigation.internal.afe.a(77527);
    // d and e are assigned back to back from 75931 and 21149, between long runs of unkept objects;
    // they are the only kept values between c and f.
    d = new com.google.android.libraries.navigation.internal.afe.a(75931);
    e = new com.google.android.libraries.navigation.internal.afe.a(21149);
    new com.google.android.libraries.navigation.internal.afe.a(23021);
    new com.google.android.libraries.navigation.internal.afe.a(22026);
    new com.google.android.libraries.navigation.internal.afe.a(76921);
    new com.google.android.libraries.navigation.internal.afe.a(76920);
    new com.google.android.libraries.navigation.internal.afe.a(76991);
    new com.google.android.libraries.navigation.internal.afe.a(69094);
    new com.google.android.libraries.navigation.internal.afe.a(86575);
    new com.google.android.libraries.navigation.internal.afe.a(76255);
    new com.google.android.libraries.navigation.internal.afe.a(86577);
    new com.google.android.libraries.navigation.internal.afe.a(86576);
    new com.google.android.libraries.navigation.internal.afe.a(76254);
    new com.google.android.libraries.navigation.internal.afe.a(78497);
    new com.google.android.libraries.navigation.internal.afe.a(76960);
    new com.google.android.libraries.navigation.internal.afe.a(66265);
    new com.google.android.libraries.navigation.internal.afe.a(66264);
    new com.google.android.libraries.navigation.internal.afe.a(77571);
    new com.google.android.libraries.navigation.internal.afe.a(74855);
    new com.google.android.libraries.navigation.internal.afe.a(74856);
    new com.google.android.libraries.navigation.internal.afe.a(74869);
    new com.google.android.libraries.navigation.internal.afe.a(78699);
    new com.google.android.libraries.navigation.internal.afe.a(77146);
    new com.google.android.libraries.navigation.internal.afe.a(78880);
    new com.google.android.libraries.navigation.internal.afe.a(78882);
    new com.google.android.libraries.navigation.internal.afe.a(78881);
    new com.google.android.libraries.navigation.internal.afe.a(81549);
    new com.google.android.libraries.navigation.internal.afe.a(74749);
    new com.google.android.libraries.navigation.internal.afe.a(75145);
    new com.google.android.libraries.navigation.internal.afe.a(70357);
    new com.google.android.libraries.navigation.internal.afe.a(80793);
    new com.google.android.libraries.navigation.internal.afe.a(81823);
    new com.google.android.libraries.navigation.internal.afe.a(80794);
    new com.google.android.libraries.navigation.internal.afe.a(69377);
    new com.google.android.libraries.navigation.internal.afe.a(80809);
    new com.google.android.libraries.navigation.internal.afe.a(80797);
    new com.google.android.libraries.navigation.internal.afe.a(80965);
    new com.google.android.libraries.navigation.internal.afe.a(38851);
    // The four values 22385 to 22388 ascend by one per line and are followed by 22291, which
    // breaks the run.
    new com.google.android.libraries.navigation.internal.afe.a(22385);
    new com.google.android.libraries.navigation.internal.afe.a(22386);
    new com.google.android.libraries.navigation.internal.afe.a(22387);
    new com.google.android.libraries.navigation.internal.afe.a(22388);
    new com.google.android.libraries.navigation.internal.afe.a(22291);
    new com.google.android.libraries.navigation.internal.afe.a(54715);
    new com.google.android.libraries.navigation.internal.afe.a(54716);
    new com.google.android.libraries.navigation.internal.afe.a(54729);
    new com.google.android.libraries.navigation.internal.afe.a(54720);
    // 47779 to 47784 is a run of six consecutive ascending values, none of them kept.
    new com.google.android.libraries.navigation.internal.afe.a(47779);
    new com.google.android.libraries.navigation.internal.afe.a(47780);
    new com.google.android.libraries.navigation.internal.afe.a(47781);
    new com.google.android.libraries.navigation.internal.afe.a(47782);
    new com.google.android.libraries.navigation.internal.afe.a(47783);
    new com.google.android.libraries.navigation.internal.afe.a(47784);
    new com.google.android.libraries.navigation.internal.afe.a(50109);
    new com.google.android.libraries.navigation.internal.afe.a(50111);
    new com.google.android.libraries.navigation.internal.afe.a(50110);
    new com.google.android.libraries.navigation.internal.afe.a(50112);
    new com.google.android.libraries.navigation.internal.afe.a(50113);
    new com.google.android.libraries.navigation.internal.afe.a(22873);
    // f holds 5350, the smallest argument in this class, built right after 22873. It is the last
    // field assigned, so it is set only after every earlier line of the block has completed
    // without throwing.
    f = new com.google.android.libraries.navigation.internal.afe.a(5350);
    new com.google.android.libraries.navigation.internal.afe.a(93821);
    new com.google.android.libraries.navigation.internal.afe.a(97340);
    new com.google.android.libraries.navigation.internal.afe.a(80950);
    new com.google.android.libraries.navigation.internal.afe.a(80791);
    new com.google.android.libraries.navigation.internal.afe.a(93982);
    new com.google.android.libraries.navigation.internal.afe.a(80792);
    new com.google.android.libraries.navigation.internal.afe.a(50708);
    // After 50708, the values 50703 to 50707 come in the mixed order 50703, 50704, 50706, 50707,
    // then 50702 and 50705. Line order, not numeric order, sets the construction order.
    new com.google.android.libraries.navigation.internal.afe.a(50703);
    new com.google.android.libraries.navigation.internal.afe.a(50704);
    new com.google.android.libraries.navigation.internal.afe.a(50706);
    new com.google.android.libraries.navigation.internal.afe.a(50707);
    new com.google.android.libraries.navigation.internal.afe.a(50702);
    new com.google.android.libraries.navigation.internal.afe.a(50705);
    new com.google.android.libraries.navigation.internal.afe.a(4976);
    new com.google.android.libraries.navigation.internal.afe.a(24969);
    new com.google.android.libraries.navigation.internal.afe.a(17326);
    new com.google.android.libraries.navigation.internal.afe.a(17327);
    new com.google.android.libraries.navigation.internal.afe.a(73826);
    new com.google.android.libraries.navigation.internal.afe.a(73828);
    new com.google.android.libraries.navigation.internal.afe.a(73827);
    new com.google.android.libraries.navigation.internal.afe.a(72544);
    new com.google.android.libraries.navigation.internal.afe.a(72546);
    new com.google.android.libraries.navigation.internal.afe.a(72545);
    new com.google.android.libraries.navigation.internal.afe.a(109105);
    new com.google.android.libraries.navigation.internal.afe.a(68297);
    new com.google.android.libraries.navigation.internal.afe.a(68298);
    new com.google.android.libraries.navigation.internal.afe.a(68299);
    new com.google.android.libraries.navigation.internal.afe.a(37085);
    new com.google.android.libraries.navigation.internal.afe.a(37087);
    new com.google.android.libraries.navigation.internal.afe.a(37086);
    new com.google.android.libraries.navigation.internal.afe.a(37081);
    new com.google.android.libraries.navigation.internal.afe.a(37082);
    new com.google.android.libraries.navigation.internal.afe.a(37083);
    new com.google.android.libraries.navigation.internal.afe.a(37084);
    new com.google.android.libraries.navigation.internal.afe.a(18380);
    new com.google.android.libraries.navigation.internal.afe.a(18381);
    new com.google.android.libraries.navigation.internal.afe.a(19925);
    new com.google.android.libraries.navigation.internal.afe.a(19926);
    new com.google.android.libraries.navigation.internal.afe.a(19927);
    new com.google.android.libraries.navigation.internal.afe.a(40732);
    // 35549 and 35547 are built here, while 35548 is built much later in the block. Nearby values
    // are not always on adjacent lines.
    new com.google.android.libraries.navigation.internal.afe.a(35549);
    new com.google.android.libraries.navigation.internal.afe.a(35547);
    new com.google.android.libraries.navigation.internal.afe.a(80492);
    new com.google.android.libraries.navigation.internal.afe.a(106122);
    new com.google.android.libraries.navigation.internal.afe.a(80495);
    new com.google.android.libraries.navigation.internal.afe.a(80494);
    new com.google.android.libraries.navigation.internal.afe.a(80493);
    new com.google.android.libraries.navigation.internal.afe.a(105577);
    new com.google.android.libraries.navigation.internal.afe.a(20924);
    new com.google.android.libraries.navigation.internal.afe.a(20925);
    new com.google.android.libraries.navigation.internal.afe.a(20926);
    new com.google.android.libraries.navigation.internal.afe.a(19928);
    new com.google.android.libraries.navigation.internal.afe.a(19929);
    new com.google.android.libraries.navigation.internal.afe.a(19930);
    new com.google.android.libraries.navigation.internal.afe.a(35548);
    new com.google.android.libraries.navigation.internal.afe.a(108731);
    new com.google.android.libraries.navigation.internal.afe.a(37708);
    new com.google.android.libraries.navigation.internal.afe.a(32427);
    new com.google.android.libraries.navigation.internal.afe.a(32428);
    new com.google.android.libraries.navigation.internal.afe.a(32429);
    // The 30300s are interleaved with 31863 to 31865 and 30567 across the next thirteen lines, so
    // a newly inserted value changes the order of everything built after it.
    new com.google.android.libraries.navigation.internal.afe.a(30307);
    new com.google.android.libraries.navigation.internal.afe.a(30303);
    new com.google.android.libraries.navigation.internal.afe.a(30302);
    new com.google.android.libraries.navigation.internal.afe.a(30301);
    new com.google.android.libraries.navigation.internal.afe.a(30305);
    new com.google.android.libraries.navigation.internal.afe.a(31863);
    new com.google.android.libraries.navigation.internal.afe.a(30306);
    new com.google.android.libraries.navigation.internal.afe.a(30304);
    new com.google.android.libraries.navigation.internal.afe.a(31864);
    new com.google.android.libraries.navigation.internal.afe.a(31865);
    new com.google.android.libraries.navigation.internal.afe.a(30567);
    new com.google.android.libraries.navigation.internal.afe.a(30308);
    new com.google.android.libraries.navigation.internal.afe.a(30300);
    new com.google.android.libraries.navigation.internal.afe.a(32053);
    new com.google.android.libraries.navigation.internal.afe.a(59250);
    new com.google.android.libraries.navigation.internal.afe.a(59252);
    new com.google.android.libraries.navigation.internal.afe.a(59251);
    new com.google.android.libraries.navigation.internal.afe.a(59246);
    new com.google.android.libraries.navigation.internal.afe.a(59247);
    new com.google.android.libraries.navigation.internal.afe.a(59248);
    new com.google.android.libraries.navigation.internal.afe.a(59249);
    new com.google.android.libraries.navigation.internal.afe.a(74808);
    new com.google.android.libraries.navigation.internal.afe.a(72989);
    new com.google.android.libraries.navigation.internal.afe.a(72991);
    new com.google.android.libraries.navigation.internal.afe.a(72990);
    new com.google.android.libraries.navigation.internal.afe.a(19995);
    new com.google.android.libraries.navigation.internal.afe.a(19996);
    new com.google.android.libraries.navigation.internal.afe.a(75578);
    new com.google.android.libraries.navigation.internal.afe.a(31429);
    new com.google.android.libraries.navigation.internal.afe.a(19992);
    new com.google.android.libraries.navigation.internal.afe.a(19991);
    new com.google.android.libraries.navigation.internal.afe.a(19993);
    new com.google.android.libraries.navigation.internal.afe.a(48167);
    new com.google.android.libraries.navigation.internal.afe.a(48168);
    new com.google.android.libraries.navigation.internal.afe.a(48512);
    new com.google.android.libraries.navigation.internal.afe.a(33165);
    new com.google.android.libraries.navigation.internal.afe.a(33164);
    new com.google.android.libraries.navigation.internal.afe.a(33162);
    new com.google.android.libraries.navigation.internal.afe.a(33158);
    new com.google.android.libraries.navigation.internal.afe.a(33163);
    new com.google.android.libraries.navigation.internal.afe.a(105974);
    new com.google.android.libraries.navigation.internal.afe.a(105975);
    new com.google.android.libraries.navigation.internal.afe.a(105976);
    new com.google.android.libraries.navigation.internal.afe.a(91583);
    // 19323, 19321 and 19322 are each passed twice in a row. Every use of new yields a distinct
    // instance, so each pair gives two separate objects with the same argument, whatever afe.a's
    // equality reports.
    new com.google.android.libraries.navigation.internal.afe.a(19323);
    new com.google.android.libraries.navigation.internal.afe.a(19323);
    new com.google.android.libraries.navigation.internal.afe.a(19321);
    new com.google.android.libraries.navigation.internal.afe.a(19321);
    new com.google.android.libraries.navigation.internal.afe.a(19322);
    new com.google.android.libraries.navigation.internal.afe.a(19322);
    new com.google.android.libraries.navigation.internal.afe.a(102434);
    new com.google.android.libraries.navigation.internal.afe.a(98345);
    new com.google.android.libraries.navigation.internal.afe.a(104519);
    new com.google.android.libraries.navigation.internal.afe.a(104457);
    // Last construction in the block, made from 97207. A line appended after it runs only once all
    // six fields are already set.
    new com.google.android.libraries.navigation.internal.afe.a(97207);
  }
}
