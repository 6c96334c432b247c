/*
 * Implements agp.a by mapping a fixed integer index to one binding of a MapServiceComponent, so
 * one class can serve as many providers. Each instance pairs the component with an index from 0 to
 * 55, and every call to a() re-runs the matching case. A case either calls a component method,
 * calls a static factory or constructs a new object. Whether a case returns a fresh or a shared
 * object depends on the method it calls. Case 19 builds a new nd.l_2 on every call.
 */
package com.google.android.libraries.navigation.internal.navengine;

final class SwitchingProvider<T> implements com.google.android.libraries.navigation.internal.agp.a<T> {
    /**
     * The component whose methods supply most cases; it is read on every call to a().
     */
    private final MapServiceComponent source;
    /**
     * Fixed at construction and never checked there. It must match a case from 0 to 55 and agree
     * with the type T the caller expects.
     */
    private final int index;

    SwitchingProvider(MapServiceComponent mapServiceComponent, int n) {
        this.source = mapServiceComponent;
        this.index = n;
    }

    // Returns the binding selected by this provider's index.
    @Override
    public final T a() {
        // The cast to T is unchecked because of erasure, so an index that does not fit the
        // requested T only shows up as a ClassCastException where the caller uses the value.
        switch(this.index) {
            case 0:
                return (T) source.createOaD();
            case 1:
                return (T) source.getRegistry();
            case 2:
                return (T) source.getNxHolder();
            case 3:
                return (T) source.createNwAe();
            case 4:
                return (T) source.getNwQHolder();
            case 5:
                return (T) source.getQcQHolder();
            case 6:
                return (T) source.getChromeNet();
            case 7:
                // Passes the same getNfHolder() result that case 20 returns directly into nf.w.a.
                // Index 7 therefore yields nf.w.a's result, not the holder itself.
                return (T) com.google.android.libraries.navigation.internal.nf.w.a(source.getNfHolder());
            case 8:
                return (T) source.getNaAcHolder();
            case 9:
                return (T) source.getBvHolder();
            case 10:
                return (T) source.createEl();
            case 11:
                return (T) source.getChromeHolder();
            case 12:
                return (T) source.createBa();
            case 13:
                return (T) source.getAalHolder();
            case 14:
                return (T) source.getQcTHolder();
            case 15:
                // Cases 15, 29, 50 and 51 ignore the component and call static b() methods.
                return (T) com.google.android.libraries.navigation.internal.bv.b.b();
            case 16:
                return (T) source.getNaKHolder();
            case 17:
                return (T) source.getNuClient();
            case 18:
                return (T) source.createEf();
            case 19:
                // Constructs a new nd.l_2 on each call instead of asking the component.
                return (T) new com.google.android.libraries.navigation.internal.nd.l_2();
            case 20:
                return (T) source.getNfHolder();
            case 21:
                return (T) source.getAdoR();
            case 22:
                return (T) source.getNwRHolder();
            case 23:
                return (T) source.getNwAHolder();
            case 24:
                return (T) source.createNwDHolder();
            case 25:
                return (T) source.getMoHolder();
            case 26:
                return (T) source.getNwLHolder();
            case 27:
                return (T) source.createAi();
            case 28:
                return (T) source.createGbHolder();
            case 29:
                return (T) com.google.android.libraries.navigation.internal.bv.a.b();
            case 30:
                return (T) source.getNwAgHolder();
            case 31:
                return (T) source.getNwWHolder();
            case 32:
                return (T) source.getNwIHolder();
            case 33:
                return (T) source.getNwKHolder();
            case 34:
                return (T) source.getExecutor();
            case 35:
                return (T) source.createAnContext();
            case 36:
                return (T) source.createBkBuilder();
            case 37:
                return (T) source.getMyHolder();
            case 38:
                return (T) source.getPaHolder();
            case 39:
                return (T) source.getPbHolder();
            case 40:
                return (T) source.getSuHolder();
            case 41:
                return (T) source.createAvHolder();
            case 42:
                return (T) source.getQcYHolder();
            case 43:
                return (T) source.createBgBuilder();
            case 44:
                // Reads the component's host field directly and hands it to
                // ListenerFactory.createListener.
                return (T) ListenerFactory.createListener(source.host);
            case 45:
                return (T) source.getNwTHolder();
            case 46:
                return (T) source.getNwVHolder();
            case 47:
                return (T) source.createDqD();
            case 48:
                return (T) source.getNzHolder();
            case 49:
                return (T) source.getNaEHolder();
            case 50:
                return (T) com.google.android.libraries.navigation.internal.nq.g_2.b();
            case 51:
                return (T) com.google.android.libraries.navigation.internal.nq.i_2.b();
            case 52:
                return (T) source.createNpMaker();
            case 53:
                // A static method of MapServiceComponent, so the source instance is not used for
                // this case.
                return (T) MapServiceComponent.createNpProcessor();
            case 54:
                return (T) source.getNpHelper();
            case 55:
                return (T) source.createCtBuilder();
            default:
                // Any index outside 0..55 fails here, with the index as the message. It fails on
                // each call to a(), not at construction.
                throw new AssertionError(this.index);
        }
    }
}
