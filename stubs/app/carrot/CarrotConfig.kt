package app.carrot

import com.google.gson.Gson

/**
 * Stand-in for the Carrot quest support chat SDK's network settings (see app/lifecycle/AppContainer.kt):
 * the user's token, whether the SDK talks to its European host, and the Gson its answers are read with.
 */
class CarrotConfig(val token: String, val europe: Boolean, val gson: Gson?)
