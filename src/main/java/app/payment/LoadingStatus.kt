package app.payment

/**
 * What the loading screen shows while the SDK waits on the bank.
 */
abstract class LoadingStatus
