/*
 * The SPay SDK's session with the bank: its payment view model (SPayViewModel) and notifier
 * (PaymentNotifier) are built over it. UseCaseFactory reads it from the SDK's network module
 * provider (app.data2.ServiceProvider, which builds an SdkClient), so the network module is the
 * session (SdkClient implements it). No caller reads a member of it.
 */
package app.session

/** The SDK's session with the bank. */
interface SessionInfo
