/*
 * Sets up Glide for the app by replacing its default caches and worker threads. Decoded images get
 * a 10 MiB in-memory cache, reusable bitmaps get a 30 MiB pool, and fetched data gets a 40 MiB
 * disk cache in the app's internal cache directory. Glide calls applyOptions once, when it builds
 * its singleton.
 */
package com.cysabex

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.module.AppGlideModule

class BongaGlideModule: AppGlideModule()
{
    companion object
    {
        private const val TAG = "BongaGlideModule"

        private const val RESOURCES_CACHE_SIZE = 10 * 1024 * 1024L // in bytes
        private const val DISK_CACHE_SIZE = 40 * 1024 * 1024L // in bytes
        // Also in bytes, because LruBitmapPool measures its limit in bytes. For example, 30 * 1024
        // * 1024 = 31,457,280.
        private const val BITMAP_POOL_SIZE = 30 * 1024 * 1024L
    }

    /**
     * Returning false stops Glide from scanning AndroidManifest for older GlideModule entries, so
     * only the options set here apply.
     */
    override fun isManifestParsingEnabled() = false

    override fun applyOptions(context: Context, builder: GlideBuilder)
    {
        super.applyOptions(context, builder)
        // Resources are evicted least recently used first once their total byte size passes
        // 10,485,760.
        builder.setMemoryCache(LruResourceCache(RESOURCES_CACHE_SIZE))
        builder.setBitmapPool(LruBitmapPool(BITMAP_POOL_SIZE))
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, DISK_CACHE_SIZE))
        // Uncaught executor errors are ignored
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheExecutor(GlideExecutor.UncaughtThrowableStrategy { }))
        builder.setSourceExecutor(GlideExecutor.newSourceExecutor(GlideExecutor.UncaughtThrowableStrategy { }))
    }

    private fun handleThrowable(t: Throwable)
    {
    }
}
