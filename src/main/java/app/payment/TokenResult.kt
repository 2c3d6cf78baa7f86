package app.payment

/**
 * What the SDK gets back when it asks the bank for a token; AppToken carries the URL to open.
 */
abstract class TokenResult
