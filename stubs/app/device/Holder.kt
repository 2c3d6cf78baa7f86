/*
 * Stand-in for the delivery factory of the clickstream analytics SDK (platform.mobile.clickstream; not served by any registry here, see app/settings/SettingsManager.kt)
 * that app.builder.ClickstreamBuilder builds over its context data provider and settings.
 */
package app.device

class Holder(val provider: Any?, val settingsManager: Any?)
