// A one-argument function, under the name R8 gave it.
package functions

typealias UnaryFunction = (Any?) -> Any?
