/*
 * Describes a message with a float, two boolean flags, a nested TileSettings, a style table kind
 * code, ten strings, an int list and two string lists, along with a shared default instance and a
 * parser made on first use. Each of the builder's three add methods follows the same steps: if c_3
 * is set it calls p() and clears c_3, casts b_4 to TileOptions, runs the matching ensure method,
 * then appends. An ensure method replaces a list with at.a's result only when that list's a()
 * returns false, so a list that reports itself unmodifiable is replaced before anything is added.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class TileOptions extends at<TileOptions, TileOptions.TileOptionsBuilder> implements ci {
    private static volatile cp<TileOptions> PARSER;
    public static final TileOptions DEFAULT_INSTANCE;
    public int bitField0;
    public float floatValue;
    public boolean firstFlag;
    public TileSettings settings;
    public int styleTableKind;
    public boolean secondFlag;
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;
    public String eighthText;
    public bf values;
    public bj<String> labels;
    public String ninthText;
    public bj<String> names;
    public String tenthText;

    public static final class TileOptionsBuilder extends at.b<TileOptions, TileOptionsBuilder> implements ci {
        TileOptionsBuilder() {
            super(TileOptions.DEFAULT_INSTANCE);
        }

        public final TileOptions.TileOptionsBuilder addValue(int i) {
            // The c_3 test comes before b_4 is read, so p() runs before the write. The next calls
            // in a row find c_3 false and skip p() until something sets it again.
            if (this.c_3) {
                p();
                this.c_3 = false;
            }
            TileOptions tileOptions = (TileOptions) this.b_4;
            // values must be read again after this call, as the next line does, because the ensure
            // method may assign a new list to the field.
            tileOptions.ensureValuesMutable();
            tileOptions.values.d(i);
            return this;
        }

        public final TileOptions.TileOptionsBuilder addLabel(String str) {
            if (this.c_3) {
                p();
                this.c_3 = false;
            }
            TileOptions tileOptions = (TileOptions) this.b_4;
            // getClass() throws NullPointerException on a null label before any list is touched,
            // so labels never receives a null from this method.
            str.getClass();
            tileOptions.ensureLabelsMutable();
            tileOptions.labels.add(str);
            return this;
        }

        public final TileOptions.TileOptionsBuilder addAllNames(Iterable<String> iterable) {
            if (this.c_3) {
                p();
                this.c_3 = false;
            }
            TileOptions tileOptions = (TileOptions) this.b_4;
            tileOptions.ensureNamesMutable();
            // Unlike addLabel, no getClass() check runs here; the iterable and the names list are
            // handed together to aeq.c.a.
            com.google.android.libraries.navigation.internal.aeq.c.a(iterable, tileOptions.names);
            return this;
        }
    }

    static {
        TileOptions tileOptions = new TileOptions();
        DEFAULT_INSTANCE = tileOptions;
        at.a(TileOptions.class, tileOptions);
    }

    private TileOptions() {
        // Every string field gets the same literal object. The three lists start as the static
        // ax.b or ct.b objects, so all new instances share those lists until an ensure method
        // assigns a new one.
        String str = "";
        this.firstText = str;
        this.secondText = str;
        this.thirdText = str;
        this.fourthText = str;
        this.fifthText = str;
        this.sixthText = str;
        this.seventhText = str;
        this.eighthText = str;
        this.values = ax.b;
        this.labels = (bj<String>) (bj) ct.b;
        this.ninthText = str;
        this.names = (bj<String>) (bj) ct.b;
        this.tenthText = str;
    }

    /**
     * Only the field changes: when values.a() is false, this.values is reassigned to at.a(values).
     * When it is true, the current list stays.
     */
    final void ensureValuesMutable() {
        bf intList = this.values;
        boolean modifiable = intList.a();
        if (!modifiable) {
            intList = at.a(intList);
            this.values = intList;
        }
    }

    /**
     * Same check-and-replace step as ensureValuesMutable, applied to labels; addLabel calls it
     * right before add.
     */
    final void ensureLabelsMutable() {
        bj repeatedList = this.labels;
        boolean modifiable = repeatedList.a();
        if (!modifiable) {
            repeatedList = at.a(repeatedList);
            this.labels = repeatedList;
        }
    }

    /**
     * Same check-and-replace step applied to names; addAllNames calls it before passing the list
     * on.
     */
    final void ensureNamesMutable() {
        bj repeatedList = this.names;
        boolean modifiable = repeatedList.a();
        if (!modifiable) {
            repeatedList = at.a(repeatedList);
            this.names = repeatedList;
        }
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int i, Object obj) {
        int i2 = 1;
        Object[] objArr;
        switch (i - i2) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Twenty entries: position 14 holds StyleTable.StyleTableKind's verifier and every
                // other position holds the same string literal. They reach at.a together with
                // DEFAULT_INSTANCE.
                objArr = new Object[20];
                String str = "";
                objArr[0] = str;
                objArr[i2] = str;
                objArr[2] = str;
                objArr[3] = str;
                objArr[4] = str;
                objArr[5] = str;
                objArr[6] = str;
                objArr[7] = str;
                objArr[8] = str;
                objArr[9] = str;
                objArr[10] = str;
                objArr[11] = str;
                objArr[12] = str;
                objArr[13] = str;
                objArr[14] = StyleTable.StyleTableKind.getVerifier();
                objArr[15] = str;
                objArr[16] = str;
                objArr[17] = str;
                objArr[18] = str;
                objArr[19] = str;
                return at.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TileOptions();
            case 4:
                return new TileOptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile read skips locking once PARSER is set, and
                // the second read under TileOptions.class keeps a parser from being built twice.
                cp parser = PARSER;
                if (parser == null) {
                    Class cls = TileOptions.class;
                    synchronized (cls) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new at.a<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
