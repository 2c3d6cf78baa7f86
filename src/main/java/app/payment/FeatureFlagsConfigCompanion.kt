package app.payment

/**
 * The companion of [FeatureFlagsConfig], the shared default its interface field holds.
 */
object FeatureFlagsConfigCompanion
