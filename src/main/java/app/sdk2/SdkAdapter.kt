/*
 * Gathers unrelated helpers behind one class, with variant choosing the behaviour where the shown
 * code checks it. The companion holds static factories that build fragments with argument bundles,
 * and it converts strings and files to okio paths. Instances serve as a clock that reads elapsed
 * realtime, as a factory for KeyFactory or MessageDigest objects, and as a parser that turns a
 * settings JSON into AppSettings with defaults. The remaining methods stand alone: one shortens
 * stack traces by capping repeated frame blocks, and a suspend call refreshes the stored triggers
 * from the network.
 */
package app.sdk2

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.addcard.AddCardFragment
import app.cart.actions.ScanFragment
import app.items.OffersSpecialsFragment
import app.lifecycle.AppContainer
import app.lifecycle.database
import app.trigger.db.TriggerDbEntity
import app.ui.search.SearchResultFragment
import com.google.android.datatransport.runtime.time.Clock
import com.google.crypto.tink.subtle.EngineWrapper
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.Path.Companion.toPath
import io.jaldafen.android.lib.network.responses.base.Meta
import io.jaldafen.android.lib.network.responses.triggers.TriggersResponse
import java.io.File
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import org.json.JSONObject

/**
 * variant is read only by getInstance, where 25 selects KeyFactory and every other value selects
 * MessageDigest.
 */
class SdkAdapter(val variant: Int) :
    Clock,
    EngineWrapper<Any>,
    settings.SettingsParser {

    // R8 merged library roles in here that no caller uses and that have no public counterpart
    // (Lottie's empty keyframes wrapper, Huawei's UCS Base64 codec and HA event reporter, a
    // fragment-host variant 4 and an activity key no file declares); they are left out.

    companion object {

        @JvmField
        var instance: SdkAdapter? = null

        // Intentionally does nothing.
        @JvmStatic
        fun log(level: Int, msg: String) {
        }

        @JvmStatic
        fun toPath(path: String, normalize: Boolean): Path {
            // With normalize true, okio resolves "." and ".." segments; with false, the segments
            // stay as the string gives them.
            return path.toPath(normalize)
        }

        @JvmStatic
        fun pathOf(file: File): Path {
            return file.toOkioPath()
        }

        @JvmStatic
        fun newScanFragment(forResult: Boolean): ScanFragment {
            // Arguments go in a Bundle set on the fragment so they are restored when the system
            // recreates it; the factories below follow the same pattern.
            val bundle = Bundle()
            bundle.putBoolean("arg_for_result", forResult)
            val fragment = ScanFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newSearchResultFragment(searchQuery: String): SearchResultFragment {
            val fragment = SearchResultFragment()
            fragment.arguments = bundleOf("args_search_query" to searchQuery)
            return fragment
        }

        @JvmStatic
        fun newAddCardFragment(authToken: String?, requestKey: String?): AddCardFragment {
            val fragment = AddCardFragment()
            val bundle = Bundle()
            // Both values may be null and are then stored as null entries under their keys.
            bundle.putString("extra_auth_token", authToken)
            bundle.putString("arg_request_key", requestKey)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newOffersSpecialsFragment(id: Long): OffersSpecialsFragment {
            val fragment = OffersSpecialsFragment()
            val bundle = Bundle()
            bundle.putLong("arg_id", id)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getTime(): Long {
        // Elapsed realtime counts from boot, includes deep sleep and is unaffected by wall-clock
        // changes.
        return SystemClock.elapsedRealtime()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return when (variant) {
            25 -> {
                if (provider != null) {
                    KeyFactory.getInstance(algorithm, provider)!!
                } else {
                    KeyFactory.getInstance(algorithm)!!
                }
            }

            else -> {
                if (provider != null) {
                    MessageDigest.getInstance(algorithm, provider)!!
                } else {
                    MessageDigest.getInstance(algorithm)!!
                }
            }
        }
    }

    /**
     * Enabled only for lvl 5 and above: lvl 5 gives threshold 0 and true, while lvl 4 gives 1 and
     * false.
     */
    fun isLevelEnabled(lvl: Int): Boolean {
        val threshold = 5 - lvl
        return threshold <= 0
    }

    /**
     * Missing keys take the defaults given in each opt call, but features is read with
     * getJSONObject, so a JSON without it throws JSONException.
     */
    override fun parse(currentTimeProvider: Any?, json: JSONObject): settings.AppSettings {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val rate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Without a session object, the empty JSONObject yields the default of 8.
        val session = if (json.has("session")) {
            settings.SessionData(
                json.getJSONObject("session")
                    .optInt("max_custom_exception_events", 8)
            )
        } else {
            settings.SessionData(
                JSONObject()
                    .optInt("max_custom_exception_events", 8)
            )
        }

        val featuresObj = json.getJSONObject("features")
        val features = settings.FeatureFlagData(
            featuresObj.optBoolean("collect_reports", true),
            featuresObj.optBoolean("collect_anrs", false),
            featuresObj.optBoolean("collect_build_ids", false)
        )

        // expires_at is taken as given; otherwise it is now plus cache_duration seconds, so the
        // default 3600 gives 3,600,000 ms ahead.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }

        return settings.AppSettings(
            expiresAt,
            session,
            features,
            rate,
            backoffBase,
            backoffStep
        )
    }

    /**
     * h collapses runs of a repeated block of frames. When a frame was seen before and the frames
     * since that sighting repeat right away, the block counts as a repeat, and copies are written
     * only until ten exist. For example, twelve identical frames in a row come back as ten. If
     * nothing was dropped, the input array itself is returned rather than the copy.
     */
    fun h(frames: Array<StackTraceElement>): Array<StackTraceElement> {
        val seen = HashMap<StackTraceElement, Int>()
        val result = frames.copyOf()
        var resultIndex = 0
        var repeatCount = 1

        var index = 0
        while (index < frames.size) {
            val frame = frames[index]
            // seen keeps the latest index at which each frame began a step; a repeated block
            // updates it only for its first frame.
            val lastIndex = seen[frame]
            var nextIndex = index

            var matched = false
            if (lastIndex != null) {
                val firstIndex = lastIndex
                // len is the distance back to the last sighting, so the block frames[firstIndex,
                // index) is compared with the run of the same length starting at index.
                val len = index - firstIndex

                // A block that would run past the end cannot repeat, and the frame is then copied
                // singly.
                if (index + len <= frames.size) {
                    var differ = false
                    for (i in 0 until len) {
                        if (frames[firstIndex + i] != frames[index + i]) {
                            differ = true
                            break
                        }
                    }

                    if (!differ) {
                        val skipCount = index - lastIndex
                        // A repeated block is copied only while fewer than ten copies were written.
                        if (repeatCount < 10) {
                            System.arraycopy(frames, index, result, resultIndex, skipCount)
                            resultIndex += skipCount
                            repeatCount++
                        }
                        // The loop jumps past the block whether or not it was written, so copies
                        // beyond the tenth are dropped and not picked up later.
                        nextIndex = index + skipCount - 1
                        matched = true
                    }
                }
            }

            if (!matched) {
                result[resultIndex++] = frames[index]
                repeatCount = 1
            }

            seen[frame] = index
            index = nextIndex + 1
        }

        val truncated = result.copyOfRange(0, resultIndex)
        return if (resultIndex < frames.size) truncated else frames
    }

    suspend fun fetchTriggers(): Boolean {
        val response = try {
            // Any failure becomes a synthetic response with status 600 and the error text, so the
            // code below handles a single response shape.
            AppContainer.instance.network().triggerRepository.api.getTriggers()
        } catch (e: Throwable) {
            TriggersResponse().apply {
                meta = Meta().apply {
                    status = 600
                    error = e.toString()
                }
            }
        }

        // Only status 200 with non-null data replaces the stored triggers; a 200 without data
        // leaves them as they are but still returns true.
        if (response.meta?.status == 200) {
            response.data?.let { triggers ->
                val triggerDao = AppContainer.instance.database().triggerDao()
                // Stored triggers are deleted before the insert, so the table ends up holding only
                // the kind-7 triggers from this response.
                triggerDao.deleteAll()

                triggers.filter { it.kind == 7 }.map { trigger ->
                    try {
                        // Missing fields become empty strings or -1; if building an entity throws,
                        // a blank entity with kind 0 is stored in its place.
                        TriggerDbEntity(
                            trigger.id ?: "",
                            trigger.kind ?: -1,
                            trigger.url ?: "",
                            trigger.comparison ?: ""
                        )
                    } catch (e: Throwable) {
                        TriggerDbEntity("", 0, "", "")
                    }
                }.let { entities ->
                    triggerDao.insertAll(entities)
                }
            }
        }

        // True only for status 200; the synthetic 600 and any other status give false.
        return response.meta?.status == 200
    }

}
