// Stand-in for the map SDK engine's ru.alneria.sdk.directory.ChangeType: the kind of change the
// native search history reports. The code only passes it on.
package ru.alneria.sdk.directory

enum class ChangeType
