/*
 * An empty abstract class that can only be used by extending it.
 */
package app.payment

abstract class ProductState
