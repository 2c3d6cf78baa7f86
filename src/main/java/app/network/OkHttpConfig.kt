/*
 * The SPay SDK's own last step on its OkHttp client builder (`configure()`, called by the SDK's
 * network module in app/payment/ServiceProvider.kt kind 1 after the timeouts, interceptors and TLS
 * set-up; the module then hands on the builder itself). No file tells any setting of its own, so the
 * builder stays as the network module set it up.
 */
package app.network

import okhttp3.OkHttpClient

fun OkHttpClient.Builder.configure(): OkHttpClient.Builder = this
