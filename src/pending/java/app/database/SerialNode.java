/*
 * Interface combining e_2 and c, adding a method that decodes a BaseValue.
 */
package app.database;

import nn.c;
import nn.e_2;

public interface SerialNode extends e_2, c {
   BaseValue decodeValue();
}
