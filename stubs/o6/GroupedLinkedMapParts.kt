/*
 * Stand-in for Glide 4.16's package-private GroupedLinkedMap pieces under the names R8 gave them
 * (package o6): c = GroupedLinkedMap.LinkedEntry (a key, b values, c next, d previous; a new entry
 * links to itself), h_2 = the Poolable key (a = offer, back to its pool). app.core.rx.MultiRoleHelper's
 * kind 4 is the map itself.
 */
package o6

class c(@JvmField val a: Any?) {
    @JvmField var b: ArrayList<Any?>? = null
    @JvmField var c: c = this
    @JvmField var d: c = this
}

interface h_2 {
    fun a()
}
