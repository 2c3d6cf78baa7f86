package app.di

// The app object's name for the scoped, once-only provider of this package (Dagger's DoubleCheck).
typealias DoubleCheck = ScopedProvider
