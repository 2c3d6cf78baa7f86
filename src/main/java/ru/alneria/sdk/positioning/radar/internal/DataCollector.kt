package ru.alneria.sdk.positioning.radar.internal

/**
 * One source of radar positioning data: the permissions it needs and what it collects now, or null.
 */
internal interface DataCollector<T> {
    fun hasPermissions(): Boolean

    fun requiredPermissions(): List<String>

    fun collect(): T?
}
