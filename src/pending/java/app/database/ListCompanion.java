/*
 * Companion whose serializer() returns the ListValueSerializer singleton for list values.
 */
package app.database;

import serialization.b_2;

public final class ListCompanion {
   public final b_2 serializer() {
      return ListValueSerializer.INSTANCE;
   }
}
