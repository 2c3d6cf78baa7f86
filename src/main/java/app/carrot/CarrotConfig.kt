package app.carrot

import com.google.gson.Gson

/**
 * The chat SDK's network settings (app.injection.ServiceProvider index 2 builds its Retrofit over
 * them): the user's token, whether the SDK talks to its European host, and the Gson its answers are
 * read with.
 */
class CarrotConfig(val token: String, val europe: Boolean, val gson: Gson?)
