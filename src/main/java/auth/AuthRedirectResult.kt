package auth

/** What an OAuth redirect back to the app carried: the code and state on success, else the error. */
class AuthRedirectResult {
    var success: Boolean = false
    var state: String? = null
    var codeVerifier: String? = null
    var code: String? = null
    var error: String? = null
    var errorCode: String? = null
}
