/*
 * A doubly linked list node that carries a handle id and a use count. link splices it between two
 * neighbours, and unlink removes it while joining those neighbours to each other so the chain
 * stays connected. A node counts as valid only while it is linked and its id is nonzero. The
 * shared INVALID sentinel has id 0, so it is never valid.
 */
package com.google.android.apps.gmm.renderer;

public final class AtlasNode {
    public static final AtlasNode INVALID = new AtlasNode("invalid", 0, 0);
    private AtlasNode prev;
    public AtlasNode next = null;
    public final int id;
    public boolean linked;
    public int useCount;

    AtlasNode(String purpose, int handleId, int bytes) {
        this.prev = null;
        this.id = handleId;
        this.linked = false;
    }

    final void link(AtlasNode newPrev, AtlasNode newNext) {
        if (newNext != null) {
            newNext.prev = this;
        }
        if (newPrev != null) {
            newPrev.next = this;
        }
        this.prev = newPrev;
        this.next = newNext;
        this.linked = true;
    }

    public final boolean isValid() {
        return (this.id == 0 || !this.linked) ? false : true;
    }

    final void unlink() {
        AtlasNode node = this.prev;
        if (node != null) {
            node.next = this.next;
        }
        AtlasNode atlasNode = this.next;
        if (atlasNode != null) {
            atlasNode.prev = this.prev;
        }
        this.prev = null;
        this.next = null;
        this.linked = false;
    }
}
