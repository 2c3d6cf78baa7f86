package spay.sdk.domain.model.response

/** The SDK's config from the bank's server: the texts of its screens. */
class SPaySdkConfig(val localization: SdkLocalization)

/** The texts of the SDK's screens that the bank's config carries. */
class SdkLocalization(val logoutFinalTitle: String, val payLoading: String)
