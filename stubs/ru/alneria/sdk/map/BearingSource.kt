// Stand-in for the map SDK engine's ru.alneria.sdk.map.BearingSource: where the my-location
// marker takes its bearing from. The code only passes it on.
package ru.alneria.sdk.map

enum class BearingSource
