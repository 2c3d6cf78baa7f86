package spay.sdk.api

/**
 * Whether helpers are shown, and which of them.
 */
class SPayHelperConfig(
    val helperEnabled: Boolean,
    val helpers: List<SPayHelpers>,
)
