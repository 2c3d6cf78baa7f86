/*
 * Holds two public static int arrays of resource identifiers for other classes to read: themeAttrs
 * with two entries and styleAttrs with eleven.
 */
package app.resources;

public abstract class ResourceIds {
  public static final int[] themeAttrs =
      new int[] {
        2130968894,
        2130969320,
      };
  public static final int[] styleAttrs =
      new int[] {
        2130968648,
        2130969162,
        2130969164,
        2130969338,
        2130969976,
        2130969980,
        2130969984,
        2130969985,
        2130969986,
        2130970358,
        2130970365
      };
}
