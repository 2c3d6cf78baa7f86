/*
 * Stand-in for Google Pay's com.google.android.gms.wallet.PaymentsClient (play-services-wallet is
 * not served here): the client type the checkout screen holds. Google Pay is never ready in this
 * build.
 */
package com.google.android.gms.wallet;

public class PaymentsClient {
}
