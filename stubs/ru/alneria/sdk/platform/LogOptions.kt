// Stand-ins for the map SDK engine's ru.alneria.sdk.platform.LogOptions and LogLevel: the level of
// the SDK's own log, given to DGis.initialize.
package ru.alneria.sdk.platform

enum class LogLevel {
    VERBOSE, INFO, WARNING, ERROR, FATAL, OFF
}

class LogOptions(val systemLevel: LogLevel = LogLevel.WARNING)
