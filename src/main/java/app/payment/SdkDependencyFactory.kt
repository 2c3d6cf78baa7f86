package app.payment

import android.content.Context
import app.di.InstanceFactory
import app.di.MapSource
import app.di.Provider2
import coil.ImageLoader.Builder as ClientBuilder
import coil.decode.Decoder
import coil.decode.SvgDecoder
import okhttp3.OkHttpClient

/**
 * Each providerId builds a different object from the same two providers. The casts assume the
 * providers were wired for that id, and a mismatch fails with ClassCastException inside get().
 */
class SdkDependencyFactory(
    val moduleProvider: InstanceFactory,
    val dependencyProvider: Provider2,
    val providerId: Int
) : MapSource {

    override fun get(): Any? {
        when (providerId) {
            0 -> {
                val context = moduleProvider.instance as Context
                val client = dependencyProvider.get() as OkHttpClient

                val clientBuilder = ClientBuilder(context)
                // The injected client is handed over lazily rather than set directly.
                clientBuilder.okHttpClient { client }
                // Only the fifth list (the decoder factories: SVG) gets an entry; the other four
                // (interceptors, mappers, keyers, fetchers) stay empty.
                val list = ArrayList<Any>()
                val list1 = ArrayList<Any>()
                val list2 = ArrayList<Any>()
                val list3 = ArrayList<Any>()
                val list4 = ArrayList<Any>()
                list4.add(SvgDecoder.Factory())
                clientBuilder.components {
                    list4.forEach { add(it as Decoder.Factory) }
                }
                return clientBuilder.build()
            }

            // Ids 1 and 2 (the SDK's session components) are left out: src/pending/leftout/app/payment/SdkDependencyFactory.kt.branches.
            1, 2 -> throw UnsupportedOperationException("SdkDependencyFactory id $providerId is not built")

            else -> {
                // Every id other than 0, 1 and 2 lands here and builds SessionFlags.
                val context = moduleProvider.instance as Context
                val featuresHandler = dependencyProvider.get() as ConfigSet
                return SessionFlags(context, featuresHandler)
            }
        }
    }
}
