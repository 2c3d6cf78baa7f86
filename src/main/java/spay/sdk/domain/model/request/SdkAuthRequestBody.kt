package spay.sdk.domain.model.request

/**
 * The body of the SDK's auth request; its AuthMethod names how the user signed in (SBAPP: through
 * the bank's app).
 */
class SdkAuthRequestBody {
    enum class AuthMethod { SBAPP }
}
