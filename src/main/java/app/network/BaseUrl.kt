package app.network

/**
 * The base URL of the SPay SDK's API. It is read from the system property pz.baseUrl, as the app's
 * own API reads it (app.injection.ServiceProvider), so that a run against the replacement server on
 * this machine sends the SDK's requests there too; without it, the app's own server.
 */
fun baseUrl(): String = System.getProperty("pz.baseUrl", "https://api.planetazdorovo.ru/v1/")
