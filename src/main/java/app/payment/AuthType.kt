package app.payment

/** How the app token was obtained (AppTokenModel.typeAuth); no caller reads a member of it. */
abstract class AuthType
