/*
 * Companion whose serializer() returns the ValueSerializer singleton, used for values in general.
 */
package app.database;

import serialization.b_2;

public final class ValueCompanion {
   public final b_2 serializer() {
      return ValueSerializer.INSTANCE;
   }
}
