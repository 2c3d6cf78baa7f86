/*
 * Holds reminder sections under a date for the Fetchable layer. The annotation names "list" as its
 * JSON list element, and version is always null.
 */
package com.cyroren.pz.valueobject

import com.cyroren.pz.api.base.Fetchable
import com.cyroren.pz.api.base.JsonListElement

@JsonListElement(name = "list")
class ScheduleReminder(
    val date: Long,
    val sections: List<ScheduleSection>
) : Fetchable {
    override val version: Long?
        get() = null
}
