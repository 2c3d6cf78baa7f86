/*
 * Keeps a bank dictionary in CacheDataRepository slots and fills Glide's disk cache with the
 * banks' logos. syncBanks runs on the given dispatcher and sends the ETag stored in slot 1 with
 * the request. It then preloads logos from slot 2, whether or not the fetch succeeded. Each
 * cacheLogos method parses its slot's JSON through CountryUtils.parseBankInfo and preloads every
 * logo with DiskCacheStrategy.ALL. A failure for one bank is logged and the others continue.
 */
package app.cache

import android.content.Context
import android.util.Log
import app.net.ETagApi
import app.storage.CountryUtils
import bankinfo.BankInfoData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Preloads the logos of the stored entries into Glide's disk cache.
 */
class SyncDataRepository(
  private val context: Context,
  private val prefs: ETagApi,
  private val settings: CacheDataRepository,
  private val scope: CoroutineDispatcher,
  private val gson: Gson,
) {

  /**
   * Downloads the QR payment banks' dictionary (c2bmembers.json) into slot 2, its ETag into slot 1;
   * an unchanged dictionary (304) or a failed download keeps the cached one. Then preloads the logos.
   */
  suspend fun syncBanks() = withContext(scope) {
    kotlin
      .runCatching {
        val response = prefs.fetchResource("c2bmembers.json", settings.loadData(1))
        if (response.isSuccessful) {
          // The body is saved before the ETag, so if saving the body throws, the old ETag stays
          // and the next sync fetches the dictionary again.
          settings.saveData(2, response.body())
          settings.saveData(1, response.headers()["ETag"])
        }
      }
      .onFailure { t -> Log.i("SyncDataRepository", "Failed to sync the banks", t) }
    // Outside runCatching, so the cached logos are preloaded even after a failed or thrown fetch.
    cacheLogosSlot2()
  }

  fun cacheLogosSlot2() {
    val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)

    // An empty slot leaves banks null, so nothing is preloaded. A parse or cast failure is not
    // caught inside this method.
    val banks = settings.loadData(2)?.let { data -> with(CountryUtils) { data.parseBankInfo(gson) } as List<BankInfoData> }

    banks?.forEach { bank ->
      kotlin
        .runCatching {
          // Glide's preload() only starts the request, so runCatching catches only errors thrown
          // while building or starting it.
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
   * Same as cacheLogosSlot2 but reads slot 5. syncBanks does not call it.
   */
  fun cacheLogosSlot5() {
    val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)

    val banks = settings.loadData(5)?.let { data -> with(CountryUtils) { data.parseBankInfo(gson) } as List<BankInfoData> }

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
