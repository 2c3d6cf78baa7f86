package app.section

/**
 * Told when a tab of a tab section is selected: the tab's item, its position, and whether the
 * section is shown.
 */
interface YouTubePlayerOwner {
    fun onTabSelected(tab: DiffableItem<*>, position: Int, visible: Boolean)
}
