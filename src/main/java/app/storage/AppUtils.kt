package app.storage

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View
import app.db.EventDataDBEntity
import clickstream.events.BaseEventData
import com.google.android.material.tabs.TabLayout
import app.lifecycle.AppContainer
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotData
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import app.messages.ConversationStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onStart
import platform.mobile.clickstream.models.AnalyticsProperty
import platform.mobile.clickstream.models.event.AnalyticsData
import app.payment.Source
import text.spans.SpanBuilder

abstract class AppUtils {

    abstract val source: Source

    abstract val position: Int?

    companion object {

        /**
         * Build event flow from [View] OnClickListener
         * @return conflated flow of clicks
         */
        fun View.viewEventsFlow(): Flow<Unit> = callbackFlow {
            // A failed trySend is dropped. Conflation keeps only the latest click for a slow
            // collector.
            setOnClickListener { trySend(Unit) }
            // This replaces any click listener already on the view, and on cancel it clears
            // whatever listener is set at that moment.
            awaitClose { setOnClickListener(null) }
        }.conflate()

        /**
         * Add drawable span to [SpanBuilder]
         * @param drawable source drawable
         */
        fun SpanBuilder.appendDrawable(drawable: Drawable) {
            // Drawable bounds start empty, so without this the ImageSpan draws nothing.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val child = SpanBuilder(this).apply {
                // The single space is the character the image is drawn over.
                text = " "
                spans.add(ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM))
            }
            child.build()
            append(child)
        }

        /**
         * Get choose routing data from network
         * @return data from response, or empty data if an exception is thrown
         */
        @JvmStatic
        suspend fun fetchChooseRoutingData(architectId: String?): ChooseRoutingBotData = try {
            // "last_conversation" is sent as an empty id. A null id is passed through unchanged.
            val id = when (architectId) {
                "last_conversation" -> ""
                else -> architectId
            }
            val response = AppContainer.instance.apiService.api.getChooseRoutingData(id)
            response.data
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure returns default-constructed data instead of throwing.
            ChooseRoutingBotData()
        }

        /** The chat's conversations list (the presenter's operator flow filters it). */
        fun eventsFlow(): Flow<List<DataConversation>> = ConversationStore.shared().conversations

        /**
         * Transform [EventDataDBEntity] to [BaseEventData]
         */
        @JvmStatic
        fun ArrayList<EventDataDBEntity>.toAnalyticsData(): List<BaseEventData> {
            if (this.isEmpty()) return emptyList()
            return this.map { eventData ->
                val properties = mutableListOf<AnalyticsProperty>()
                // A null or empty properties map yields an empty property list.
                eventData.propertiesMap?.let {
                    if (it.isNotEmpty()) {
                        for (prop in it) properties.add(
                            AnalyticsProperty(
                                prop.key,
                                prop.value
                            )
                        )
                    }
                }
                AnalyticsData(
                    eventData.eventType,
                    eventData.geoLatitude,
                    eventData.geoLongitude,
                    eventData.cellularProvider,
                    eventData.batteryLevel,
                    eventData.connectionType,
                    eventData.internalIP,
                    eventData.wifiName,
                    properties,
                    eventData.eventCategory,
                    eventData.eventAction,
                    eventData.value
                ).also { event ->
                    event.timeStamp = eventData.timeStamp
                    // The timestamp and id are set after construction, and syntheticId comes from
                    // ownId.
                    event.syntheticId = eventData.ownId
                }
            }
        }

        /**
         * Add text span to [SpanBuilder]
         * @param text source text
         */
        fun SpanBuilder.appendText(text: String) {
            val child = SpanBuilder(this).apply {
                this.text = text
            }
            child.build()
            append(child)
        }

        /**
         * Build text with custom styles
         * @param config includes span builder, that can modify to add styles
         */
        fun buildText(config: SpanBuilder.() -> Unit): SpanBuilder {
            val spb = SpanBuilder(null)
            // Defaults are applied before config, so config can override them.
            spb.applyStyle(SpanBuilder.DEFAULT_STYLE)
            spb.config()
            spb.build()
            return spb
        }

        /**
         * Get tab selection flow, starting with the currently selected tab
         * @return conflated flow of selected tab positions
         */
        fun TabLayout.tabSelectionFlow(): Flow<Int> = callbackFlow {
            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Reselecting the current tab emits nothing, because onTabReselected is
                    // ignored.
                    trySend(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            }
            addOnTabSelectedListener(listener)
            // onStart first emits selectedTabPosition, which is -1 when no tab is selected. The
            // listener is removed when the collector cancels.
            awaitClose { removeOnTabSelectedListener(listener) }
        }.onStart { emit(selectedTabPosition) }.conflate()
    }
}
