// The Kotlin reflection types under the names R8 gave them (package reflect): any class or property.
package reflect

typealias KClass = kotlin.reflect.KClass<*>
typealias KProperty = kotlin.reflect.KProperty<*>
