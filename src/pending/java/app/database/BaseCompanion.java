/*
 * Companion whose serializer() returns the BaseValueSerializer singleton for BaseValue.
 */
package app.database;

import serialization.b_2;

public final class BaseCompanion {
   public final b_2 serializer() {
      return BaseValueSerializer.INSTANCE;
   }
}
