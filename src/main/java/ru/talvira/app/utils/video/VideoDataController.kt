/*
 * Builds ExoPlayer instances whose media reads go through one on-disk video cache. createPlayer
 * hands each new player the shared media source factory, and the factory's first use creates the
 * cache lazily. The factory puts a cache-backed data source in front of the default upstream
 * source, so every player from one controller reads from and fills the same cache.
 */
package ru.talvira.app.utils.video

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import ru.talvira.app.App

/**
 * Media3's cache and source-factory classes are opt-in APIs, so the lint opt-in check is switched
 * off for the whole class.
 */
@SuppressLint("UnsafeOptInUsageError")
class VideoDataController(private val context: App) {
    val cache: Cache by lazy { createCache() }
    val mediaSourceFactory: MediaSource.Factory by lazy { createDefaultMediaSourceFactory() }

    fun createPlayer() = ExoPlayer
        .Builder(context, mediaSourceFactory)
        .build()

    private fun createCache() = SimpleCache(
        context.getDir("video-cache", Context.MODE_PRIVATE),
        LeastRecentlyUsedCacheEvictor(256*1024*1024L),
        StandaloneDatabaseProvider(context)
    )

    private fun createDefaultMediaSourceFactory(): MediaSource.Factory {
        return createMediaSourceFactory(cache)
    }

    private fun createMediaSourceFactory(videoCache: Cache): MediaSource.Factory {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(videoCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
        return DefaultMediaSourceFactory(cacheDataSourceFactory)
    }
}
