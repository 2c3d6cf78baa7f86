package app.payment

/** The SDK's default preferences: what its graph builds for them (app.data2.ServiceProvider id 1). */
typealias DefaultPreferences = ContextHolder

/** The SDK's secure preferences (ProviderFactory case 27): PreferenceStore's type (ServiceProvider id 2). */
typealias EmarsysAccessManager = DefaultHolder
