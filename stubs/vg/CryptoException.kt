/*
 * Stand-in for the crypto error of the security library behind app.storage.CryptoUtil's base64
 * helpers (Huawei's secure Android kit, not served by any registry here; the tree names it
 * vg.CryptoException): an error code and its message.
 */
package vg

class CryptoException(val code: Int, message: String) : Exception(message)
