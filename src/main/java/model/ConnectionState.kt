package model

/**
 * Why the conversation list could not be loaded: airplane mode, a failed request or a weak
 * connection.
 */
enum class ConnectionState {
    PLANE_MODE,
    CONNECTION_ERROR,
    LOW_INTERNET
}
