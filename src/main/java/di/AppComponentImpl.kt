package di

// The app object's names for the app's dependency graph and its network module.
typealias AppComponentImpl = app.injection.AppComponent
typealias OrderItemDialog = app.injection.OrderItemDialog
