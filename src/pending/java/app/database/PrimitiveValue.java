/*
 * Abstract primitive value whose toString returns text(), which each subclass supplies.
 */
package app.database;

public abstract class PrimitiveValue extends BaseValue {
   public static final PrimitiveCompanion Companion = new PrimitiveCompanion();

   public abstract String text();

   @Override
   public String toString() {
      return this.text();
   }
}
