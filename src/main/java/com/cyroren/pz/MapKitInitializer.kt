/*
 * Initializes the DGis SDK through androidx.startup, with user-agent headers enabled,
 * warning-level logging and personal data collection consent denied.
 */
package com.cyroren.pz

import android.content.Context
import androidx.startup.Initializer
import ru.alneria.sdk.DGis
import ru.alneria.sdk.PersonalDataCollectionConsent
import ru.alneria.sdk.platform.HttpOptions
import ru.alneria.sdk.platform.LogLevel
import ru.alneria.sdk.platform.LogOptions

class MapKitInitializer : Initializer<Any> {
  override fun create(context: Context): Any = DGis.initialize(
    context = context,
    httpOptions = HttpOptions(isUserAgentEnabled = true),
    logOptions = LogOptions(LogLevel.WARNING),
    personalDataCollectionConsent = PersonalDataCollectionConsent.DENIED,
  )

  /**
   * An empty list means startup runs create without first running any other initializer.
   */
  override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
