// Stand-in for the map SDK engine's ru.alneria.sdk.globalApplicationContext: the application
// context the SDK keeps once it is initialised (set by the app when it starts the map SDK).
package ru.alneria.sdk

import android.content.Context

lateinit var globalApplicationContext: Context
