/*
 * Stand-in for the SPay SDK's session with the bank (its payment view model and notifier are
 * built over it; the SDK's graph provides it), which no file of the tree declares. The bank can't
 * be had here: there is no session to describe.
 */
package app.session

/** The SDK's session with the bank. */
interface SessionInfo
