/*
 * Describes a message holding a LinkParts head and tail and an int flags word. The constructor is
 * private, so new instances come only from the dispatch method or from the shared default built at
 * class load. The dispatch method also reads and writes a cached initialization byte.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class Link extends com.google.android.libraries.navigation.internal.aeq.at<Link, Link.LinkBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
    public static final Link defaultInstance;
    public int flags;
    public LinkParts.Head head;
    public LinkParts.Tail tail;
    /**
     * Starts at 2, so the untouched state differs from the 0 or 1 that case 1 writes; case 0
     * returns whichever value is current.
     */
    private byte memoizedIsInitialized = 2;
    private static volatile com.google.android.libraries.navigation.internal.aeq.cp<Link> parser;

    // Dispatches the generated message operations by their index.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                // For example, i = 2 with a null obj stores 0, and i = 2 with any non-null obj
                // stores 1.
                memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                return com.google.android.libraries.navigation.internal.aeq.at.a(defaultInstance, "", objArr);
            case 3:
                return new Link();
            case 4:
                return new LinkBuilder();
            case 5:
                return defaultInstance;
            case 6:
                // The parser is created lazily and only once: the read without the lock keeps
                // later calls from taking it, and the read again under the lock prevents a second
                // parser.
                com.google.android.libraries.navigation.internal.aeq.cp parser = Link.parser;
                if (parser == null) {
                    synchronized (Link.class) {
                        parser = Link.parser;
                        if (parser == null) {
                            parser = new com.google.android.libraries.navigation.internal.aeq.at.a<>(defaultInstance);
                            Link.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private Link() {
    }

    static {
        Link instance = new Link();
        defaultInstance = instance;
        com.google.android.libraries.navigation.internal.aeq.at.a(Link.class, instance);
    }

    public static final class LinkBuilder extends com.google.android.libraries.navigation.internal.aeq.at.b<Link, Link.LinkBuilder> implements com.google.android.libraries.navigation.internal.aeq.ci {
        LinkBuilder() {
            super(Link.defaultInstance);
        }
    }
}
