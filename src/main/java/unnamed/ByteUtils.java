/*
 * Shared empty byte array plus two helpers that fold a long or a byte range into an int hash.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteUtils {
   public static final byte[] EMPTY = new byte[0];

   static {
      // Runs once at class load and keeps neither the buffer nor the input; an
      // InvalidDataException from setLimit aborts class initialization as an
      // IllegalArgumentException.
      ByteBuffer.wrap(EMPTY);
      ByteInput input = new ByteInput(EMPTY, 0, 0, false);

      try {
         input.setLimit(0);
      } catch (InvalidDataException error) {
         throw new IllegalArgumentException(error);
      }
   }

   public static int hashLong(long value) {
      return (int)(value ^ value >>> 32);
   }

   public static int hashBytes(int hash, byte[] bytes, int offset, int length) {
      for (int index = offset; index < offset + length; index++) {
         // Bytes are signed, so 0xFF adds -1, and overflow wraps silently; e.g. hash 1 with bytes
         // {2, 3} gives (1*31+2)*31+3 = 1026.
         hash = hash * 31 + bytes[index];
      }

      return hash;
   }
}
