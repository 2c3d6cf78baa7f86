package cursor

import com.google.android.material.tabs.TabLayout

/**
 * A tab selection event of a TabLayout: [cursor] is the tab that was selected. The flows over
 * tab selections keep only these events and read the selected tab's position.
 */
class CursorHolder(val cursor: TabLayout.Tab)
