package app.payment

/** The result of the SDK's authorization that a full emission may carry (AskForFullEmission.authResult). */
abstract class AuthResult
