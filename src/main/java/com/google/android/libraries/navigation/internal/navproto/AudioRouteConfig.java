/*
 * Gathers audio routing settings in a message type built on at: nested info messages, plain ints
 * and a timestamp, plus two repeated fields, levels holding ints and items holding Items.Entry
 * values. The constructor starts both repeated fields as shared static lists, and the ensure
 * methods swap in the result of at.a before any write, so each builder add call follows the same
 * sequence: clear the c_3 flag, ensure the list, then add. The a method dispatches on op minus one
 * to create instances or builders, return the default, hand out a cached parser, or read and write
 * the memoized byte.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ax;
import com.google.android.libraries.navigation.internal.core.bf;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;

public final class AudioRouteConfig extends at<AudioRouteConfig, AudioRouteConfig.Builder> implements ci {
    private static volatile cp<AudioRouteConfig> parser;
    public static final AudioRouteConfig defaultInstance = new AudioRouteConfig();
    /**
     * 2 until op 2 stores 0 for a null argument or 1 otherwise; op 1 returns the current value.
     */
    private byte memoizedInitialized = 2;
    public AudioPrompt channel;
    public VolumeInfo volume;
    public HintInfo hint;
    public int flags;
    public DuckingInfo ducking;
    public int priority;
    public EnvelopeInfo envelope;
    public bf levels;
    public TargetInfo target;
    public int mode;
    public SecondaryFocusInfo secondaryFocus;
    public bj<Items.Entry> items;
    public long timestampMs;
    public FallbackInfo fallback;
    public PolicyInfo policy;
    public FocusInfo focus;
    public DispatchConfig dispatchConfig;
    public SourceInfo source;

    static {
        at.a(AudioRouteConfig.class, AudioRouteConfig.defaultInstance);
    }

    
    public static final class Builder extends at.b<AudioRouteConfig, AudioRouteConfig.Builder> implements ci {
        Builder() {
            super(AudioRouteConfig.defaultInstance);

        }

        /**
         * Turns the passed builder into an entry with t() and appends it to items on the builder's
         * own instance, b_4; returns this so calls can be chained.
         */
        public final AudioRouteConfig.Builder addItem(Items.Entry.Builder itemBuilder) {
            // Make the instance mutable before changing it.
            if (c_3) {
                // Runs p() at most once per stretch of edits: c_3 is cleared right after, so later
                // add calls skip it until c_3 is set again.
                p();
                c_3 = false;
            }
            AudioRouteConfig instance = (AudioRouteConfig) this.b_4;
            Items.Entry item = (Items.Entry) (at) itemBuilder.t();
            // Calling getClass on item throws NullPointerException if t() returned null, before
            // items is touched.
            item.getClass();
            // Must come before add, because items may still be the shared list from the
            // constructor; ensureItemsMutable swaps it for at.a(items) whenever items.a() returns
            // false.
            instance.ensureItemsMutable();
            instance.items.add(item);
            return this;
        }

        /**
         * Appends one int to levels after the same c_3 and p() step as addItem; no range check is
         * made here, so any int, negative included, is passed on to levels.d.
         */
        public final AudioRouteConfig.Builder addLevel(int level) {
            if (c_3) {
                p();
                c_3 = false;
            }
            AudioRouteConfig instance = (AudioRouteConfig) this.b_4;
            // Without this call, d would be applied to whatever levels currently holds, which may
            // be the shared ax.b set by the constructor.
            instance.ensureLevelsMutable();
            instance.levels.d(level);
            return this;
        }
    }


    private AudioRouteConfig() {
        super();
        // Both repeated fields start as the static values ct.b and ax.b, which every instance from
        // this constructor shares until an ensure method replaces them.
        this.items = (bj<Items.Entry>) (bj) ct.b;
        this.levels = ax.b;
    }

    final void ensureItemsMutable() {
        // A no-op when items.a() already returns true, so repeated adds reuse one list instead of
        // calling at.a each time.
        if(!this.items.a()) {
            this.items = at.a(this.items);
        }
    }

    final void ensureLevelsMutable() {
        // Follows the same rule as ensureItemsMutable, for the int list levels.
        if(!this.levels.a()) {
            this.levels = at.a(this.levels);
        }
    }


    @Override
    protected final Object a(int n, Object arg2) {
        switch(n - 1) {
            case 3: {
                return new AudioRouteConfig();
            }
            case 4: {
                return new AudioRouteConfig.Builder();
            }
            case 2: {
                // The array mixes empty strings with Items.Entry.class, which is the element type
                // of the items list.
                return at.a(AudioRouteConfig.defaultInstance, "", new Object[]{"", "", "", "", 
                        "", "", "", "", "", "", "", "", 
                        Items.Entry.class, "", "", "", "", 
                        "", ""
                });
            }
            case 5: {
                return AudioRouteConfig.defaultInstance;
            }
            case 6: {
                cp<AudioRouteConfig> localParser = AudioRouteConfig.parser;
                if(localParser == null) {
                    synchronized(AudioRouteConfig.class) {
                        localParser = AudioRouteConfig.parser;
                        if(localParser == null) {
                            localParser = new at.a<>(AudioRouteConfig.defaultInstance);
                            AudioRouteConfig.parser = localParser;
                        }
                    }
                }

                return localParser;
            }
            case 0: {
                return Byte.valueOf(this.memoizedInitialized);
            }
            case 1: {
                this.memoizedInitialized = arg2 == null ? ((byte)0) : ((byte)1);
                return null;
            }
        }

        throw new UnsupportedOperationException();
    }
}
