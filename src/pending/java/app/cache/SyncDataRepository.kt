package app.cache

import android.content.Context
import android.util.Log
import app.net.ETagApi
import app.storage.CountryUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import zm.t_2

/**
 * Preloads the logos of the stored entries into Glide's disk cache.
 */
class SyncDataRepository(
  private val context: Context,
  private val prefs: ETagApi,
  private val settings: CacheDataRepository,
  private val scope: t_2,
  private val gson: Gson,
) {

  /**
   * Reads slot 2 and preloads each entry's logo. A null slot leaves nothing to preload. Each
   * preload runs in runCatching, so one failing logo is logged and the rest still run.
   */
  fun cacheLogosSlot2() {
    // ALL keeps both the source image and the decoded result on disk, so later loads of these URLs
    // can come from the cache.
    val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)

    val banks = settings.loadData(slot = 2)?.let { data -> CountryUtils.parseList(data, gson) }

    banks?.forEach { bank ->
      kotlin
        .runCatching {
          Glide.with(context)
            .asBitmap()
            .load(bank.logoURL)
            .apply(options)
            .preload()
        }
        .onFailure { t -> Log.i("SyncDataRepository", "Failed to cache the logo for the ${bank.bankName}", t) }
    }
  }

  /**
   * Same as cacheLogosSlot2, but for slot 5.
   */
  fun cacheLogosSlot5() {
    val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)

    val banks = settings.loadData(slot = 5)?.let { data -> CountryUtils.parseList(data, gson) }

    banks?.forEach { bank ->
      kotlin
        .runCatching {
          Glide.with(context)
            .asBitmap()
            .load(bank.logoURL)
            .apply(options)
            .preload()
        }
        .onFailure { t -> Log.i("SyncDataRepository", "Failed to cache the logo for the ${bank.bankName}", t) }
    }
  }
}
