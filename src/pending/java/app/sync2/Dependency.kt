package app.sync2

import `in`.g_2
import ua.j_2

/**
 * subscriber is mutable yet part of equals and hashCode, so changing it changes both.
 */
data class Dependency(val mutex: g_2, var subscriber: j_2? = null)
