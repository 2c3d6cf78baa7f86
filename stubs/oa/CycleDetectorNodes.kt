/*
 * Stand-ins for the two private helper classes of firebase-components' CycleDetector (R8 names
 * oa.i_2 and oa.j_2; the library keeps them package-private, so the tree's copy of the cycle check,
 * app.chat.util.SdkUtils.sortDependencyGraph, can't reach them): a graph node over one component
 * with its dependencies (b) and dependents (c), and the key a provided interface is filed under.
 */
package oa

import com.google.firebase.components.Component
import com.google.firebase.components.Qualified

class i_2(@JvmField val a: Component<*>) {
    @JvmField
    val b = HashSet<i_2>()

    @JvmField
    val c = HashSet<i_2>()
}

data class j_2(@JvmField val a: Qualified<*>, @JvmField val b: Boolean)
