package app.payment

/** The authorization data the SDK's auth starts with (StartSdkAuth.authModel). */
abstract class AuthModel
