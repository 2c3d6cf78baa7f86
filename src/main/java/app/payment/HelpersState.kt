/*
 * A ResultBase carrying Helpers, with data-class value equality.
 */
package app.payment

data class HelpersState(val helpers: Helpers) : ResultBase()
