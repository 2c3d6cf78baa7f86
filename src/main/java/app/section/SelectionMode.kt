/*
 * Tells SingleChoiceAdapter whether checking one item unchecks the others.
 */
package app.section

enum class SelectionMode {
    SINGLE_CHOICE,
    MULTI_CHOICE
}
