/*
 * Stand-in for the delivery path resolver of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt):
 * the header resolvers and the dispatcher the builder pairs for an enabled config.
 */
package app.delivery

class PathResolverWrapper(val resolver: Any?, val dispatcher: Any?)
