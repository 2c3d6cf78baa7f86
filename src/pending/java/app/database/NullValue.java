/*
 * Singleton primitive standing for null: text() and toString() give "null", and its serializer is
 * NullValueSerializer.
 */
package app.database;

import serialization.b_2;

public final class NullValue extends PrimitiveValue {
   public static final NullValue INSTANCE = new NullValue();

   @Override
   public final String text() {
      return "null";
   }

   public final b_2 serializer() {
      return NullValueSerializer.INSTANCE;
   }
}
