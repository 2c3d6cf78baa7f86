package app.main

/**
 * A screen that handles the toolbar's Up button itself; its host calls back() instead of the
 * default back handling.
 */
interface TitledScreen {
    fun back()
}
