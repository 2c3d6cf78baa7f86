/*
 * Abstract root of the value types; its companion supplies the base serializer.
 */
package app.database;

public abstract class BaseValue {
   public static final BaseCompanion Companion = new BaseCompanion();
}
