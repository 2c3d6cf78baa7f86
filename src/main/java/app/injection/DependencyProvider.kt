/*
 * Resolves one dependency per call to get, picking the recipe by kind and reading its inputs from
 * owner. Each branch casts owner to the type it expects, so a mismatched owner throws
 * ClassCastException. Most branches build a fresh object on each call: a Gson, a SavedStateHandle,
 * a service, a Retrofit proxy, an action or a token store. Kinds 3, 5 and 7 instead hand back a
 * value the owner already holds, after a null check.
 */
package app.injection

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.di.MapSource
import app.dispatch2.TaggedDispatcher
import app.mvi.IndexedAction
import app.specials.ServiceProvider
import app.payment.FactoryTag
import app.payment.RemoteConfigApi
import app.payment.SdkDependencyFactory
import app.payment.TokenModule
import app.payment.TokenStoreRef
import app.sdk2.GlideRegistryHolder
import app.sdk2.SdkContextHolder
import app.sdk2.SdkAdapter
import dagger.internal.Preconditions
import app.service.coroutines.CarrotService as CarrotServiceAlias
import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.api.base.ExcludeDeserializationStrategy
import com.cyroren.pz.api.base.ExcludeSerializationStrategy
import com.cyroren.pz.api.typeadapter.BaseListResponseDeserializer
import com.cyroren.pz.api.typeadapter.GmtDateTypeAdapter
import com.cyroren.pz.api.typeadapter.RuntimeTypeAdapterFactory
import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.SearchOffer
import com.cyroren.pz.valueobject.SearchResponseItem
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Date
import retrofit2.Retrofit

// Each kind yields one provided dependency from its owner.
class DependencyProvider(val owner: Any, val kind: Int) : MapSource {

    /**
     * Fixes the kind to 9 for a dependency factory; the tag argument is not kept.
     */
    constructor(factory: SdkDependencyFactory, tag: FactoryTag) : this(factory, 9)

    override fun get(): Any? {
        return when (kind) {
            0 -> {
                // The cast only checks the owner's type; nothing from the dialog feeds the Gson
                // below.
                owner as OrderItemDialog
                // Polymorphic SearchResponseItem values are told apart by their "type" field:
                // "item" maps to Item and "offer" maps to SearchOffer.
                val factory = RuntimeTypeAdapterFactory.of(SearchResponseItem::class.java, "type", false)
                    .registerSubtype(Item::class.java, "item")
                    .registerSubtype(SearchOffer::class.java, "offer")
                // Dates go through the GMT adapter, and BaseListResponse and its subclasses go
                // through the list deserializer. serializeNulls writes null fields out instead of
                // dropping them.
                GsonBuilder()
                    .addSerializationExclusionStrategy(ExcludeSerializationStrategy())
                    .addDeserializationExclusionStrategy(ExcludeDeserializationStrategy())
                    .registerTypeAdapter(Date::class.java, GmtDateTypeAdapter())
                    .registerTypeHierarchyAdapter(BaseListResponse::class.java, BaseListResponseDeserializer())
                    .registerTypeAdapterFactory(factory)
                    .serializeNulls()
                    .create()
            }
            1 -> {
                owner as SdkAdapter
                // Returns a new, empty handle each time, so no saved state is shared between
                // calls.
                SavedStateHandle()
            }
            2 -> {
                val registryHolder = owner as GlideRegistryHolder
                // The holder's color must be a Context and its appid must be a String, or the
                // casts throw.
                CarrotServiceAlias(
                    registryOwner = registryHolder.color as Context,
                    delegate = registryHolder.appid as String,
                    expanded = registryHolder.ignoreMesh
                )
            }
            3 -> {
                val holder = owner as SdkContextHolder
                val context = holder.context
                // Dagger's checkNotNull throws NullPointerException if the holder has no context.
                Preconditions.checkNotNull(context)
                context
            }
            5 -> {
                val taggedHolder = owner as TaggedDispatcher
                // The Gson stored as the dispatcher's target is returned as is, not rebuilt.
                val gson = taggedHolder.target as Gson
                Preconditions.checkNotNull(gson)
                gson
            }
            7 -> {
                val sdkHolder = owner as SdkContextHolder
                val context = sdkHolder.context
                Preconditions.checkNotNull(context)
                context
            }
            // Creates a new RemoteConfigApi proxy on each call from the Retrofit that the service
            // provider supplies.
            10 -> ((owner as ServiceProvider).get() as Retrofit).create(RemoteConfigApi::class.java)
            11 -> IndexedAction(7)
            else -> {
                // Any other kind ends here, and the owner must then be a TokenModule. Kinds 4, 6,
                // 8 and 9 (SDK core providers and token store no file declares) are left out: no
                // caller builds them.
                owner as TokenModule
                TokenStoreRef()
            }
        }
    }
}
