package app.section

/**
 * A titled row that scrolls the given adapters sideways (the cart's "don't forget" list):
 * MenuSection(title, hasAction, margin, adapter) is the home screen's NestedListAdapter.
 */
typealias MenuSection = app.ui.lists.NestedListAdapter
