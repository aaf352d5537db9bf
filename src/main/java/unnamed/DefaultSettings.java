/*
 * Holds one shared LocalKey built once at class load from a DefaultFactory.
 */
package unnamed;

public abstract class DefaultSettings {
   public static final LocalKey DEFAULT;

   static {
      DEFAULT = new LocalKey(new DefaultFactory((byte)16), (byte)0);
   }
}
