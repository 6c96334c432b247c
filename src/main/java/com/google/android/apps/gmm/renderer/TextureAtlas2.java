/*
 * Packs rectangular pixel blocks into one GL texture. Placement is tracked in cell units through a
 * RectPacker and converted to pixels by multiplying by the cell size. Callers allocate or share
 * blocks by integer key with reference counts, then bracket uploads between bindForUpload and
 * unbindForUpload. Binding creates or grows the texture when the packed height exceeds the
 * allocated height, copying the old contents across. It also clears the regions of freed blocks
 * that had been uploaded. The height grows in padding-sized steps up to maxSize. After
 * onContextLost, uploads are forgotten and the handle becomes invalid, so the first bind after
 * initialize rebuilds the texture.
 */
package com.google.android.apps.gmm.renderer;

import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.ArrayList;

public class TextureAtlas2 {
    private GlContext glState;
    /**
     * Nesting depth of bindForUpload calls. allocateBlock works only at zero, and uploadBlock only
     * above zero.
     */
    private int lockCount;
    /**
     * Texture width in pixels and the widest block that allocateBlock accepts.
     */
    public int maxBlockWidth;
    private int maxSize;
    public AtlasNode texture;
    private final String name;
    /**
     * Maps caller keys to shared block entries. Slots allocated without a key are tracked only by
     * the packer.
     */
    private SparseArray<BlockEntry> blockMap = new SparseArray<>();
    private final int cellWidth;
    private final int cellHeight;
    private final RectPacker packer;
    private final int format;
    private final int type;
    private final int padding;
    /**
     * Pixel height of the current GL texture. It stays zero until the first bind creates a
     * texture, and uploadBlock compares its target rows against it.
     */
    public int allocatedHeight = 0;
    /**
     * A reusable pool of rectangles for freed, uploaded blocks. Only the first dirtyCount entries
     * are pending, so entries are overwritten rather than reallocated.
     */
    private final ArrayList<Rect> dirtyRects = new ArrayList<>();
    private int dirtyCount = 0;
    private int uploadCount = 0;
    private int drawCount = 0;

    static {
        com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/apps/gmm/renderer/dd");
    }

    /**
     * key holds the fingerprint of the last upload, not the map key. refs counts the getOrAllocate
     * callers that share the slot.
     */
    public static final class BlockEntry {
        public String key;
        public int refs;
        public int slot;

        BlockEntry(int slot) {
            this.slot = slot;
            this.key = null;
            // The creator holds the first reference.
            this.refs = 1;
        }
    }

    public TextureAtlas2(String name, int width, int height, int format, int type, int padding, int cellWidth, int cellHeight) {
        if (format != 6408) {
            ak.a(format == 6406);
        }
        this.name = name;
        // A default that initialize replaces with the device's maximum texture size.
        this.maxSize = 2048;
        // A cell size of zero is treated as one pixel, and a zero cell width also selects
        // alignment 32 instead of 1. For example, width 512 with cellWidth 8 gives a packer 64
        // cells wide.
        this.cellWidth = cellWidth != 0 ? cellWidth : 1;
        this.cellHeight = cellHeight == 0 ? 1 : cellHeight;
        int alignment = cellWidth == 0 ? 32 : 1;
        this.packer = new RectPacker((int) Math.floor((double) width / this.cellWidth),
                (int) Math.floor((double) height / this.cellHeight), 0, alignment);
        this.format = format;
        // No GL texture exists until bindForUpload creates one.
        this.texture = AtlasNode.INVALID;
        this.maxBlockWidth = width;
        this.type = type;
        this.lockCount = 0;
        this.padding = padding;
    }

    /**
     * Clears a pixel region of the bound texture, and does nothing without a context.
     */
    private final void drawRect(int x, int y, int w, int h) {
        if (this.glState == null) {
            return;
        }
        ak.b(isBound());
        this.glState.clearRegion(x, y, w, h, this.format);
        this.drawCount++;
    }

    /**
     * Attaches src to a temporary framebuffer and copies its width by height pixels from origin
     * (0,0) into dst, which is bound on unit 0. The framebuffer is deleted afterwards.
     */
    private static void copyTexture(GlContext gl, AtlasNode src, int width, int height, AtlasNode dst) {
        com.google.android.libraries.navigation.internal.on.c.a("TextureAtlas2Impl.copyTexture");
        ak.b(src.isValid());
        ak.b(dst.isValid());
        int buffer = gl.createFramebuffer();
        ak.b(buffer != -1);
        gl.attachFramebufferTexture(buffer, src);
        gl.bindTexture(GlContext.TextureUnit.TEXTURE0, dst);
        gl.copyFramebufferToTexture(0, 0, width, height);
        gl.unbindFramebuffer();
        gl.deleteFramebuffer(buffer);
        com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.copyTexture");
    }

    private final boolean isBound() {
        return this.lockCount > 0;
    }

    // Rounds the packed height up to a multiple of the growth step.
    private final int getRequiredHeight() {
        int i = this.padding;
        // For example, padding 256 and a packed height of 300 pixels give ceil(300/256) = 2 steps,
        // so 512.
        return i * ((int) Math.ceil((double) getHeight() / i));
    }

    /**
     * Clears the fingerprint and the uploaded mark of every keyed block so its pixels must be
     * uploaded again. It also drops pending clears, because they referred to the old texture.
     */
    private final void forgetUploads() {
        com.google.android.libraries.navigation.internal.on.c.a("TextureAtlas2Impl.forgetUploads");
        for (int i = 0; i < this.blockMap.size(); i++) {
            BlockEntry entry = this.blockMap.valueAt(i);
            entry.key = null;
            int i2 = entry.slot;
            if (i2 >= 0) {
                this.packer.setUploaded(i2, 1, false);
            }
        }
        this.dirtyCount = 0;
        com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.forgetUploads");
    }

    /**
     * Each pixel size is a packer cell count times the cell size, and the block getters below
     * convert the same way.
     */
    public final int getWidth() {
        return this.packer.width * this.cellWidth;
    }

    public final int getHeight() {
        return this.packer.height * this.cellHeight;
    }

    public final int getBlockX(int slot) {
        ak.b(slot >= 0);
        return this.packer.getX(slot) * this.cellWidth;
    }

    public final int getBlockY(int slot) {
        ak.b(slot >= 0);
        return this.packer.getY(slot) * this.cellHeight;
    }

    private final int getBlockWidth(int slot) {
        ak.b(slot >= 0);
        return this.packer.getWidth(slot) * this.cellWidth;
    }

    private final int getBlockHeight(int slot) {
        ak.b(slot >= 0);
        return this.packer.getHeight(slot) * this.cellHeight;
    }

    /**
     * The number of blocks the packer holds. bindForUpload deletes the texture when this count is
     * zero.
     */
    public final int getPendingCount() {
        return this.packer.blockCount;
    }

    public int allocateBlock(int width, int height) {
        boolean grown;
        ak.b(!isBound());
        com.google.android.libraries.navigation.internal.on.c.a("TextureAtlas2Impl.allocateBlock");
        // Non-positive sizes, and widths wider than the texture, return -1.
        if (width <= 0 || width > this.maxBlockWidth) {
            com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.allocateBlock");
            return -1;
        } else if (height <= 0) {
            com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.allocateBlock");
            return -1;
        } else {
            // Sizes round up to whole cells. For example, 20 by 10 pixels with 8 by 8 cells needs
            // 3 by 2 cells.
            int id = this.packer.allocate((int) Math.ceil((double) width / this.cellWidth), (int) Math.ceil((double) height / this.cellHeight));
            if (id != -1) {
                com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.allocateBlock");
                return id;
            }
            // When the packer is full, it grows by one padding step beyond the rounded height. For
            // example, with padding 256 and a packed height of 300, the rounded height is 512 and
            // the target is 768, so with cellHeight 8 the packer grows to 96 rows.
            int targetHeight = getRequiredHeight() + this.padding;
            // Growth stops at maxSize, so allocation fails once the next step would exceed it.
            if (targetHeight > this.maxSize) {
                com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.allocateBlock");
                return -1;
            }
            int targetRows = (int) Math.floor((double) targetHeight / this.cellHeight);
            RectPacker rectPacker = this.packer;
            grown = rectPacker.grow(targetRows - rectPacker.height);
            if (!grown) {
                com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.allocateBlock");
                return -1;
            }
            // Retries exactly once after growing, and the retry can still fail.
            int id2 = this.packer.allocate((int) Math.ceil((double) width / this.cellWidth), (int) Math.ceil((double) height / this.cellHeight));
            if (id2 != -1) {
                com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.allocateBlock");
                return id2;
            }
            com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.allocateBlock");
            return -1;
        }
    }

    /**
     * An existing key returns its slot and gains a reference. The requested size is compared
     * against the stored block, but the block is never reallocated. A new key allocates a block
     * and stores it with one reference. A failed allocation stores nothing and returns -1, and so
     * does a null key.
     */
    public int getOrAllocate(Integer key, int width, int height) {
        boolean z;
        boolean z2;
        if (key == null) {
            return -1;
        }
        BlockEntry entry = this.blockMap.get(key.intValue());
        boolean z3 = false;
        if (entry != null) {
            ak.b(entry.slot != -1);
            ak.b(entry.refs > 0);
            if (getBlockWidth(entry.slot) >= width) {
                z = true;
            } else {
                z = false;
            }
            ak.b(z);
            if (getBlockHeight(entry.slot) >= height) {
                z2 = true;
            } else {
                z2 = false;
            }
            ak.b(z2);
            entry.refs++;
            return entry.slot;
        }
        int slot = allocateBlock(width, height);
        if (slot != -1) {
            this.blockMap.put(key, new BlockEntry(slot));
            if (this.blockMap.get(key.intValue()) != null) {
                z3 = true;
            }
            ak.b(z3);
        }
        return slot;
    }

    public final BlockEntry getEntry(Integer key) {
        if (key == null) {
            return null;
        }
        return this.blockMap.get(key.intValue());
    }

    /**
     * Until this runs, bindForUpload and uploadBlock do nothing. It also adopts the device's
     * maximum texture size as the growth limit.
     */
    public final void initialize(GlContext gl) {
        this.glState = gl;
        this.maxSize = GlCaps.get().maxTextureSize;
    }

    public boolean freeBlock(int slot) {
        if (slot < 0) {
            return false;
        }
        com.google.android.libraries.navigation.internal.on.c.a("TextureAtlas2Impl.freeBlock");
        // Freed blocks that held uploaded pixels are cleared on the next bind.
        if (this.packer.isUploaded(slot, 1)) {
            // The pool grows only when every pooled rect is in use. Otherwise the next spare rect
            // is reused.
            if (this.dirtyCount == this.dirtyRects.size()) {
                this.dirtyRects.add(new Rect(0, 0, 0, 0));
            }
            ArrayList<Rect> arrayList = this.dirtyRects;
            int i = this.dirtyCount;
            this.dirtyCount = i + 1;
            Rect dirtyRect = arrayList.get(i);
            // Bounds are read before packer.free, while the slot's geometry is still present. Any
            // nonnegative slot returns true.
            dirtyRect.left = getBlockX(slot);
            dirtyRect.top = getBlockY(slot);
            dirtyRect.right = dirtyRect.left + getBlockWidth(slot);
            dirtyRect.bottom = dirtyRect.top + getBlockHeight(slot);
        }
        this.packer.free(slot);
        com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.freeBlock");
        return true;
    }

    /**
     * Writes pixels into a rectangle at (x, y) inside a block. It returns false without a context,
     * outside a bind, for a negative slot, for an empty or out-of-block rectangle, or when key
     * names no entry or a different slot. It also returns false when the key already stores the
     * same fingerprint, which skips a repeat upload.
     */
    public boolean uploadBlock(int slot, Integer key, String fingerprint, int x, int y, int width, int height, byte[] pixels) {
        boolean z;
        if (this.glState == null) {
            return false;
        }
        if (slot < 0) {
            return false;
        }
        if (!isBound()) {
            return false;
        }
        int blockWidth = getBlockWidth(slot);
        int blockHeight = getBlockHeight(slot);
        if (width <= 0) {
            return false;
        }
        if (height <= 0) {
            return false;
        }
        if (x < 0) {
            return false;
        }
        if (y < 0) {
            return false;
        }
        // For example, a 32 by 16 block accepts x = 24 with width 8 but rejects width 9.
        if (x + width > blockWidth) {
            return false;
        }
        if (y + height > blockHeight) {
            return false;
        }
        if (key != null) {
            BlockEntry entry = this.blockMap.get(key.intValue());
            if (entry == null) {
                return false;
            }
            int i3 = entry.slot;
            if (i3 != slot) {
                return false;
            }
            if (fingerprint != null) {
                String str2 = entry.key;
                if (str2 != null && str2.equals(fingerprint)) {
                    return false;
                }
            }
        }
        com.google.android.libraries.navigation.internal.on.c.a("TextureAtlas2Impl.internalUploadBlock");
        // Adds the block's origin to turn block-relative coordinates into texture pixels. The
        // bottom row is then checked against allocatedHeight.
        int outputX = getBlockX(slot) + x;
        int outputY = getBlockY(slot) + y;
        if (outputY + height > this.allocatedHeight) {
            z = true;
        } else {
            z = false;
        }
        ak.b(!z);
        this.glState.uploadTextureRegion(outputX, outputY, width, height, this.format, pixels);
        // Marks the slot as uploaded, so freeing it later queues a clear.
        this.packer.setUploaded(slot, 1, true);
        this.uploadCount++;
        // Stores the fingerprint so that a later identical upload for this key is skipped.
        if (key != null && fingerprint != null) {
            BlockEntry entry2 = this.blockMap.get(key.intValue());
            if (entry2 == null) {
                entry2 = new BlockEntry(slot);
                this.blockMap.put(key, entry2);
            }
            entry2.key = fingerprint;
        }
        com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.internalUploadBlock");
        return true;
    }

    /**
     * Drops one reference for the key. The key is removed and the block freed only when the count
     * reaches zero. A null key, a negative slot, an unknown key or a mismatched slot returns
     * false.
     */
    public boolean releaseBlock(Integer key, int slot) {
        if (key == null) {
            return false;
        }
        if (slot < 0) {
            return false;
        }
        BlockEntry entry = this.blockMap.get(key.intValue());
        if (entry == null) {
            return false;
        }
        if (entry.slot != slot) {
            return false;
        }
        int i = entry.refs - 1;
        entry.refs = i;
        if (i > 0) {
            return true;
        }
        this.blockMap.remove(key);
        return freeBlock(slot);
    }

    public boolean uploadArray(Integer k, int slot, int w, int h, byte[] pixels) {
        if (k == null) {
            return false;
        }
        // Uploads from the block's origin under the fixed fingerprint "array". A second call for
        // the same key therefore returns false until forgetUploads clears the fingerprint.
        return uploadBlock(slot, k, "array", 0, 0, w, h, pixels);
    }

    public void onContextLost() {
        com.google.android.libraries.navigation.internal.on.c.a("TextureAtlas2Impl.onContextLost");
        getPendingCount();
        // Drops the context and the handle without deleting the texture, because GL objects do not
        // survive a lost context.
        this.glState = null;
        this.texture = AtlasNode.INVALID;
        forgetUploads();
        com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.onContextLost");
    }

    public void bindForUpload() {
        com.google.android.libraries.navigation.internal.on.c.a("TextureAtlas2Impl.bindForUpload");
        if (this.glState == null) {
            com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.bindForUpload");
            return;
        }
        // Nested binds only raise the count. Setup runs on the outermost call.
        int i = this.lockCount;
        if (i != 0) {
            this.lockCount = i + 1;
            com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.bindForUpload");
            return;
        }
        this.lockCount = 1;
        // With no blocks, the texture is deleted, pending clears are discarded and nothing is
        // bound.
        if (this.packer.blockCount == 0) {
            if (this.texture.isValid()) {
                this.glState.deleteTexture(this.texture);
                this.texture = AtlasNode.INVALID;
            }
            this.dirtyCount = 0;
            com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.bindForUpload");
            return;
        }
        // Rebuilds when no texture exists or the rounded height has outgrown it: it creates a
        // texture at the rounded height, copies the old rows across, then deletes the old texture.
        // For example, with allocatedHeight 512 and a rounded height of 768, 512 rows are copied
        // into a texture 768 rows high.
        if (!this.texture.isValid() || getRequiredHeight() > this.allocatedHeight) {
            AtlasNode realTexture = this.texture;
            int realWidth = this.maxBlockWidth;
            int realHeight = this.allocatedHeight;
            AtlasNode newTexture = this.glState.createTexture(this.name);
            int newWidth = this.maxBlockWidth;
            int newHeight = getRequiredHeight();
            this.glState.allocateTexture(newTexture, newWidth, newHeight, this.type, GlContext.TextureOptions.DEFAULT);
            if (realTexture.isValid()) {
                copyTexture(this.glState, realTexture, realWidth, realHeight, newTexture);
                this.glState.deleteTexture(realTexture);
            }
            this.texture = newTexture;
            this.maxBlockWidth = newWidth;
            this.allocatedHeight = newHeight;
        }
        ak.b(this.allocatedHeight >= getHeight());
        this.glState.bindTexture(GlContext.TextureUnit.TEXTURE0, this.texture);
        // Queued freed regions are cleared only now, once the texture is sized and bound on unit
        // 0.
        int rectCount = this.dirtyCount;
        for (int i2 = 0; i2 < rectCount; i2++) {
            ArrayList<Rect> arrayList = this.dirtyRects;
            Rect rect = arrayList.get(i2);
            drawRect(rect.left, rect.top, rect.width(), rect.height());
        }
        this.dirtyCount = 0;
        com.google.android.libraries.navigation.internal.on.c.b("TextureAtlas2Impl.bindForUpload");
    }

    public void unbindForUpload() {
        if (this.glState == null) {
            return;
        }
        int i = this.lockCount;
        // A call without a matching bind is ignored.
        if (i == 0) {
            return;
        }
        // Only lowers the bind depth. At zero, allocateBlock works again and uploadBlock refuses.
        if (i > 1) {
            this.lockCount = i - 1;
        } else {
            this.lockCount = 0;
        }
    }
}
