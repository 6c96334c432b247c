package com.google.android.apps.gmm.renderer;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.libraries.navigation.internal.on.Tracing;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * A texture atlas holding bitmap blocks. Newly added blocks are uploaded to the GL texture on demand.
 */
public class TextureAtlas {
    static {
        com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/apps/gmm/renderer/db");
    }

    /**
     * Every public method locks the atlas, so the id map and the pending list change under one
     * monitor.
     */
    private final SparseArray<AtlasBlock> texturesById = new SparseArray<AtlasBlock>();
    private final ArrayList<AtlasBlock> pendingBlocks = new ArrayList<AtlasBlock>();
    private final TextureAtlas2 packer;

    /**
     * The format and maxBlockHeight arguments are not used; the atlas is always created with format 6408 (RGBA) and
     * 256 in their place.
     */
    public TextureAtlas(String name, int slotCount, int slotBudget, int format, int minBlockHeight, int maxBlockHeight, int maxSpritePixelDim, int maxNumSprites) {
        this(new TextureAtlas2(name, slotCount, slotBudget, 6408, minBlockHeight, 256, maxSpritePixelDim, maxNumSprites));
    }

    private TextureAtlas(TextureAtlas2 texture_atlas2) {
        this.packer = texture_atlas2;
    }

    /**
     * Gets the GL texture node backing this atlas.
     */
    public final synchronized AtlasNode getTexture() {
        return this.packer.texture;
    }

    /**
     * Gets the block for the specified blockId and acquires a reference on it, or returns null if there is none.
     */
    public final synchronized AtlasBlock acquire(int blockId) {
        // Only blocks that still hold a reference can be found, because release removes a block
        // from this map when its count reaches zero.
        AtlasBlock block = this.texturesById.get(blockId);
        if (block != null) {
            TextureAtlas2.BlockEntry entry = this.packer.getEntry(block.id);
            ak.a(entry);
            ak.b(entry.slot != -1);
            ak.b(entry.refs > 0);
            entry.refs = entry.refs + 1;
        }

        return block;
    }

    /**
     * Adds a new block holding the bitmap, with the padding added to its width and height. Returns null if no space
     * could be allocated for it.
     */
    public final synchronized AtlasBlock addBlock(Bitmap bmp, int blockId, int blockWidth, int blockHeight, int padding, float tilingFactor) {
        // A blockId may be added again only after its earlier block has been released to zero.
        ak.b(this.texturesById.indexOfKey(blockId) < 0);
        // The padding is reserved in the atlas, but the block keeps the unpadded width and height.
        int slot = this.packer.getOrAllocate(blockId, blockWidth + padding, blockHeight + padding);
        if (slot == -1) {
            return null;
        }
        AtlasBlock block = new AtlasBlock(this, blockId, slot, bmp, this.packer.getBlockX(slot), this.packer.getBlockY(slot), blockWidth, blockHeight, tilingFactor);
        // The bitmap stays pending until the next uploadPendingBlocks writes it.
        pendingBlocks.add(block);
        texturesById.put(blockId, block);
        return block;
    }

    /**
     * Provisions or reinitializes the atlas GL structs.
     */
    public final synchronized void prepare(GlContext gl) {
        this.packer.onContextLost();
        this.packer.initialize(gl);
    }

    /**
     * Releases a reference on the atlas block. Once the block is no longer referenced, it is dropped from the atlas.
     */
    public final synchronized void release(AtlasBlock block) {
        TextureAtlas2.BlockEntry blockEntry = this.packer.getEntry(block.id);
        ak.a(blockEntry);
        this.packer.releaseBlock(block.id, blockEntry.slot);
        ak.b(blockEntry.refs >= 0);
        // At zero the block also leaves the pending list, so a bitmap not yet uploaded never gets
        // uploaded.
        if (blockEntry.refs == 0) {
            this.texturesById.remove(block.id);
            this.pendingBlocks.remove(block);
        }
    }

    public final synchronized int getCount() {
        return this.packer.getWidth();
    }

    public final synchronized int getFreeSpace() {
        return this.packer.getHeight();
    }

    public final synchronized int getWidth() {
        return this.packer.maxBlockWidth;
    }

    public final synchronized int getHeight() {
        return this.packer.allocatedHeight;
    }

    /**
     * Uploads pending {@link AtlasBlock}s to the GL texture.
     */
    public synchronized void uploadPendingBlocks() {
        Tracing.beginSection("TextureAtlas2.uploadPendingBlocks");
        DirtyFlags.check(DirtyFlags.PRE_DRAW);
        this.packer.bindForUpload();
        ArrayList<AtlasBlock> pendingBlocks = this.pendingBlocks;
        int size = pendingBlocks.size();
        for (int i = 0; i < size; i++) {
            AtlasBlock atlasBlock = pendingBlocks.get(i);
            // An uploaded block has its bitmap cleared, so it is not sent again.
            if (atlasBlock.bitmap == null) {
                continue;
            }
            TextureAtlas2 textureAtlas2 = this.packer;
            int i2 = atlasBlock.id;
            int i3 = atlasBlock.slot;
            Bitmap bitmap = atlasBlock.bitmap;
            if (bitmap.isRecycled()) {
                atlasBlock.bitmap = null;
                continue;
            }
            Tracing.setCounter("texelBytes", bitmap.getWidth() * bitmap.getHeight() * 4);
            // Sized at 4 bytes per pixel. Example: a 32x16 bitmap needs 2048 bytes.
            ByteBuffer allocate = ByteBuffer.allocate(bitmap.getWidth() * bitmap.getHeight() * 4);
            allocate.order(ByteOrder.nativeOrder());
            bitmap.copyPixelsToBuffer(allocate);
            ((Buffer) allocate).position(0);
            textureAtlas2.uploadArray(i2, i3, bitmap.getWidth(), bitmap.getHeight(), allocate.array());
            // Clearing the bitmap marks the block as uploaded and lets the bitmap go.
            atlasBlock.bitmap = null;
        }
        Tracing.setCounter("texelBytes", 0);
        // Every pending block was handled above, so the list is emptied.
        this.pendingBlocks.clear();
        this.packer.unbindForUpload();
        Tracing.endSection("TextureAtlas2.uploadPendingBlocks");
    }

    public synchronized void onContextLost() {}
}
