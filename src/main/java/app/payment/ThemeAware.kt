package app.payment

/** The name the SDK's list adapters give the theme-change callback its screens pass on. */
typealias ThemeAware = payment.ThemeChangeListener
