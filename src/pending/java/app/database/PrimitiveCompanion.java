/*
 * Companion whose serializer() returns the PrimitiveValueSerializer singleton for primitive
 * values.
 */
package app.database;

import serialization.b_2;

public final class PrimitiveCompanion {
   public final b_2 serializer() {
      return PrimitiveValueSerializer.INSTANCE;
   }
}
