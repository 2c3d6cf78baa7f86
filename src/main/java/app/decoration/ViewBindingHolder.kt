package app.decoration

/**
 * Marks a view holder that holds a view binding. GridSpacingDecoration gives such rows no spacing.
 */
interface ViewBindingHolder
