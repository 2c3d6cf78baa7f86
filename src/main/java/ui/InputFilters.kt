package ui

import app.ui.NameInputFilter

/**
 * The input filter of name fields (the profile form's name): keeps only letters, hyphens and
 * spaces, which is NameInputFilter's mode 0. The filter keeps no state, so one instance serves
 * every field.
 */
val nameInputFilter = NameInputFilter(0)
