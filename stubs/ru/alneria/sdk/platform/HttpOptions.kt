// Stand-in for the map SDK engine's ru.alneria.sdk.platform.HttpOptions: the SDK's HTTP settings
// given to DGis.initialize. Nothing is fetched here, so they are only kept.
package ru.alneria.sdk.platform

class HttpOptions(val isUserAgentEnabled: Boolean = true)
