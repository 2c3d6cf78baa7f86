package app.injection

/**
 * The network module of [AppComponent], which the app object passes to its constructor. It holds
 * nothing: CoreProvider, ServiceProvider and DependencyProvider build the HTTP client, the API
 * service and Gson and take this module only as the owner of those bindings.
 */
class OrderItemDialog
