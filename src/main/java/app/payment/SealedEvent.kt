/*
 * An abstract base with no members, so it adds no state or behavior.
 */
package app.payment

abstract class SealedEvent
