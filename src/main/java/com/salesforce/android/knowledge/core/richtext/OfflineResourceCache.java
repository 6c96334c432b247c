/*
 * Stores fetched resources on disk in a DiskLruCache and encrypts each entry with
 * EncryptionManager under a name derived from the device id and the optional HTTP prefix; reads
 * decrypt the entry into memory. The Builder fills in its collaborators and the per-device
 * directory. init then opens the disk cache on the TaskRunner, and it must resolve before
 * writeResource or an enabled readDecryptedResource is used, because both depend on diskCache.
 * Entries are keyed by a Murmur3 hash of the URL string and hold one value each. When the config
 * is disabled, init resolves at once and reads return null without touching disk.
 */
package com.salesforce.android.knowledge.core.richtext;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import com.jakewharton.disklrucache.DiskLruCache;

import com.salesforce.android.encryption.EncryptedPayload;
import com.salesforce.android.encryption.EncryptionManager;
import com.salesforce.android.service.common.http.HttpConfig;
import com.salesforce.android.service.common.utilities.async.Deferred;
import com.salesforce.android.service.common.utilities.async.Promise;
import com.salesforce.android.service.common.utilities.async.Resolver;
import com.salesforce.android.service.common.utilities.functional.Function;
import com.salesforce.android.service.common.utilities.text.Hashes;
import com.salesforce.android.service.common.utilities.text.Murmur3;
import com.salesforce.android.service.common.utilities.internal.device.DeviceInfo;
import com.salesforce.android.service.common.utilities.logging.Logger;
import com.salesforce.android.service.common.utilities.logging.LoggerFactory;
import com.salesforce.android.service.common.utilities.threading.Task;
import com.salesforce.android.service.common.utilities.threading.TaskRunner;
import com.salesforce.android.service.common.utilities.threading.ThreadFactories;
import com.salesforce.android.service.common.utilities.validation.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class OfflineResourceCache {
    protected static final Logger LOG = LoggerFactory.getLogger(OfflineResourceCache.class);
    private static final String CACHE_DIR = "salesforce_kb";
    @VisibleForTesting
    DiskLruCache diskCache;
    private final EncryptionManager encryptor;
    /**
     * Holds the builder's cacheName, the SHA-1 that also names the cache directory, and is passed
     * as the key argument to both encrypt and decrypt.
     */
    private final String encryptionKey;
    private final CacheConfig config;
    private final TaskRunner taskRunner;
    private final File cacheDir;

    protected OfflineResourceCache(@NonNull Builder builder) {
        this.config = builder.config;
        this.encryptor = builder.encryptor;
        this.taskRunner = builder.taskRunner;
        this.encryptionKey = builder.cacheName;
        this.cacheDir = builder.cacheDirectory;
    }

    /**
     * Lowercase hex of a 32-bit Murmur3 hash with a fixed seed, so a URL always maps to the same
     * entry key. Integer.toHexString drops leading zeros, giving 1 to 8 characters; a negative
     * hash such as -1 gives "ffffffff".
     */
    static @NonNull String hashKey(@NonNull String urlString) {
        return Integer.toHexString(Murmur3.hash(urlString, 129492964));
    }

    /**
     * Static so it works without a built instance. It deletes the per-device subdirectories under
     * the shared root, one level deep. Files inside each subdirectory are removed first because
     * File.delete fails on a non-empty directory.
     */
    public static void clearCache(@NonNull Context context) {
        // Same root that Builder.build uses, so this covers caches for any device id or HTTP
        // prefix.
        File cacheDir = new File(context.getCacheDir().getPath().concat("/").concat(CACHE_DIR));
        if (!cacheDir.exists()) {
            return;
        }
        for (File cache : cacheDir.listFiles()) {
            if (cache.isDirectory()) {
                for (File fileToDelete : cache.listFiles()) {
                    fileToDelete.delete();
                }
            }
            // The result is only logged; a failed delete does not stop the loop.
            boolean deleted = cache.delete();
            LOG.trace("Offline resource cache {}deleted for {}", !deleted ? "NOT " : "", cache.getName());
        }
    }

    /**
     * Expects a key that is already hashed. Returns the stream for value 0, or null when the cache
     * is uninitialized, the entry is missing or the read throws; the caller must close it.
     */
    private InputStream openCachedStream(String urlString) {
        if (diskCache == null) {
            LOG.warn("OfflineResourceCache has not been initialized.");
            return null;
        }
        try {
            DiskLruCache.Snapshot snapshot = diskCache.get(urlString);
            if (snapshot == null) {
                return null;
            }
            return snapshot.getInputStream(0);
        } catch (Exception e) {
            LOG.error("Could not fetch cached resource: {}", e);
        }
        return null;
    }

    /**
     * Returns the plaintext as an in-memory stream, or null when the cache is disabled, the entry
     * is missing, decryption gives null or reading throws. The enabled check comes first, so a
     * disabled cache can be read without init.
     */
    public InputStream readDecryptedResource(@NonNull String urlString) {
        if (!config.isEnabled()) {
            return null;
        }
        Preconditions.checkState(diskCache, "You must call init and wait for the result prior to using this class");
        InputStream cachedStream = openCachedStream(hashKey(urlString));
        if (cachedStream == null) {
            return null;
        }
        try {
            BufferedSource cachedBytes = Okio.buffer(Okio.source(cachedStream));
            // Reads the whole entry into memory because decrypt takes a complete byte array.
            byte[] encryptedBytes = cachedBytes.readByteArray();
            byte[] decryptedBytes = encryptor.decrypt(encryptionKey, encryptedBytes);
            if (decryptedBytes != null) {
                return new ByteArrayInputStream(decryptedBytes);
            }
            // A null decrypt result drops the entry, so later reads miss instead of trying to
            // decrypt it again.
            diskCache.remove(hashKey(urlString));
            LOG.info("Error decrypting cached resources at {} ", urlString);
        } catch (Exception e) {
            LOG.fatal("Error reading encrypted cached image: {}\n{}\n{}", urlString, e, e.getCause());
        } finally {
            try {
                cachedStream.close();
            } catch (IOException ignored) {}
        }
        return null;
    }

    /**
     * Returns this at once when caching is disabled or the cache is already open. Otherwise it
     * opens the cache off-thread and stores it on this instance before resolving.
     */
    public Promise<OfflineResourceCache> init() {
        if (!config.isEnabled()) {
            return Deferred.resolved(this);
        }
        if (diskCache != null) {
            return Deferred.resolved(this);
        }
        return taskRunner.execute(new OfflineResourceCache.CacheOpener(config, cacheDir))
                .map(new Function<DiskLruCache, OfflineResourceCache>() {
                    @Override
                    public OfflineResourceCache apply(DiskLruCache value) {
                        OfflineResourceCache cache = OfflineResourceCache.this;
                        cache.diskCache = value;
                        return cache;
                    }
                });
    }

    /**
     * Drains the source, encrypts the bytes and writes the payload as value 0 of the hashed key's
     * entry, then returns true. Any exception aborts the edit and returns false. The source is
     * closed on every path, so the caller hands over ownership. Unlike reads, this does not check
     * the enabled flag.
     */
    public boolean writeResource(String urlString, Source source) {
        Preconditions.checkState(diskCache, "You must call init and wait for the result prior to using this class");
        String urlKey = hashKey(urlString);
        DiskLruCache.Editor editor = null;
        BufferedSink sink = null;
        try {
            // DiskLruCache.edit returns null while another edit of the same key is open; the null
            // editor then throws at newOutputStream and ends in the catch without an abort.
            editor = diskCache.edit(urlKey);
            BufferedSource bufferedSource = Okio.buffer(source);
            byte[] bytes = bufferedSource.readByteArray();
            EncryptedPayload encryptedPayload = encryptor.encrypt(encryptionKey, bytes);
            sink = Okio.buffer(Okio.sink(editor.newOutputStream(0)));
            sink.write(encryptedPayload.toByteArray());
            // Closed before commit so the buffered bytes reach the entry file; the close in
            // finally then does nothing.
            sink.close();
            editor.commit();
            LOG.debug("Cached resource {} [url: {}, size: {} bytes, total cache size: {}]",
                    urlKey, urlString, bytes.length, diskCache.size());
            return true;
        } catch (Exception e) {
            LOG.error("Resource {} could not be written to cache at key {}.\n{}", urlString, urlKey, e);
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ignored) {}
            }
            return false;
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException ignored) {}
            }
            if (source != null) {
                try {
                    source.close();
                } catch (IOException ignored) {}
            }
        }
    }

    /**
     * Requires context and config; build supplies defaults for everything else. encryptor,
     * deviceId and cacheDirectory have no setters here, so outside the package they always come
     * from build.
     */
    public static class Builder {
        protected Context context;
        protected HttpConfig httpConfig;
        protected CacheConfig config;
        protected TaskRunner taskRunner;
        protected EncryptionManager encryptor;
        protected String cacheName;
        protected String deviceId;
        protected File cacheDirectory;

        public Builder setHttpConfig(@NonNull HttpConfig httpConfig) {
            this.httpConfig = httpConfig;
            return this; // fluent api
        }

        @VisibleForTesting
        Builder setTaskRunner(@NonNull TaskRunner taskRunner) {
            this.taskRunner = taskRunner;
            return this; // fluent api
        }

        public Builder setContext(@NonNull Context context) {
            this.context = context;
            return this; // fluent api
        }

        public Builder setConfig(@NonNull CacheConfig config) {
            this.config = config;
            return this; // fluent api
        }

        public OfflineResourceCache build() {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);

            if (encryptor == null) {
                encryptor = new EncryptionManager(context);
            }
            if (taskRunner == null) {
                taskRunner = new TaskRunner(Executors.newFixedThreadPool(config.getThreadCount(), ThreadFactories.create()));
            }
            if (deviceId == null) {
                DeviceInfo.Builder deviceInfoBuilder = new DeviceInfo.Builder();
                deviceInfoBuilder.setContext(context);
                deviceId = deviceInfoBuilder.build().getDeviceId();
            }

            // Hashes "salesforce_kb" plus the HTTP prefix, when one is given, plus the device id.
            // Each device and prefix therefore gets its own encryption name and directory; with no
            // httpConfig the input is "salesforce_kb" + deviceId.
            this.cacheName = Hashes.sha1(CACHE_DIR + (httpConfig == null ? deviceId : httpConfig.getPrefix() + deviceId));

            if (cacheDirectory == null) {
                // Default layout is <app cache>/salesforce_kb/<cacheName>, which is the layout
                // clearCache walks.
                cacheDirectory = new File(context.getCacheDir()
                        .getPath()
                        .concat(String.format("/%s/%s", CACHE_DIR, cacheName)));
            }
            return new OfflineResourceCache(this);
        }
    }

    /**
     * Opening runs as a task because DiskLruCache.open reads, and may rebuild, its journal from
     * disk.
     */
    private static class CacheOpener implements Task<DiskLruCache> {

        private final File cacheFile;
        private final CacheConfig config;

        CacheOpener(CacheConfig config, File cacheFile) {
            this.config = config;
            this.cacheFile = cacheFile;
        }

        @Override
        public void execute(@NonNull Resolver<DiskLruCache> resolver) {
            DiskLruCache result;
            try {
                // Uses app version 0 and one value per entry, which is why reads and writes use
                // index 0. The config's index goes in the last argument, which DiskLruCache.open
                // takes as the size limit in bytes.
                result = DiskLruCache.open(cacheFile, 0, 1, config.getIndex());
            } catch (Exception e) {
                LOG.error("Exception initializing Offline Resource Cache: {}", e);
                resolver.reject(e);
                return;
            }
            // Resolving with the open cache and completing is what lets init's map store it.
            resolver.resolve(result).complete();
        }
    }
}
