package app.di

/**
 * The chat API's module: its one provided value, the Retrofit-created ChatApi, is built by
 * app.specials.ServiceProvider id 5, whose module constructor takes this module and keeps nothing
 * of it.
 */
class ChatApiModule
