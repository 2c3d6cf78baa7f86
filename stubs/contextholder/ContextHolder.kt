// Stand-in for the SDK's context holder (declared nowhere in the tree) that
// app.device.TaggedDelegate keeps for its context-backed roles.
package contextholder

import android.content.Context

class ContextHolder(@JvmField val context: Context, @JvmField val kind: Int, @JvmField val flag: Boolean)
