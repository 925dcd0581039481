/*
 * Formats a Date with a pattern that the static block recovers by DES/CBC decryption, then reads
 * the formatted text as an int. Class initialization runs seed's initializer first and then the
 * static block. The static block derives an 8-byte DES key from seed, decrypts, decodes the bytes
 * to chars and interns the result as datePattern. It also sets state to 86, so stateCode gives 0
 * until setState(0) is called, after which it gives 77.
 */
package com.intellij.cipher;

import com.intellij.ide.bitmask.KeyNode;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.spec.KeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateCodes {
  private static final String datePattern;

  /**
   * Locale.US keeps the output from depending on the default locale. Integer.valueOf throws
   * NumberFormatException unless the formatted text is a plain int, and the Integer is unboxed on
   * return.
   */
  public static int parseDate(Date date, long key) {
    long mixedKey = seed ^ key;
    return Integer.valueOf(new SimpleDateFormat(datePattern, Locale.US).format(date));
  }

  private static int state;
  private static final long seed = KeyNode.create(6189498429257350804L, -3606931804205476859L, null).derive(206997989728486L);
  static {
    try {
      setState(86);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
      // The key is the big-endian bytes of k: byte i is shifted to the top and then down 56 bits,
      // so k = 0x0102030405060708 gives 01 02 03 04 05 06 07 08.
      long k = 0xEB2BD427187L ^ seed;
      byte[] secret = new byte[8];
      secret[0] = (byte) (k >>> 56);
      for (int i = 1; i < 8; ++i)  secret[ i ] = (byte) ((k << (8 * i)) >>> 56);
      KeySpec keySpec = new DESKeySpec(secret);
      Key key = factory.generateSecret(keySpec);
      cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[8]));
      byte[] bt = cipher.doFinal("".getBytes(StandardCharsets.ISO_8859_1));
      datePattern = decode(bt).intern();
    }
    catch (Throwable e) {
      // A failure is rethrown as is, so class initialization fails. The throw also ends this path,
      // which keeps the compiler's definite-assignment check on the final datePattern satisfied.
      throw sneakyThrow(e);
    }
  }

  public static void setState(int cond) {
    state = cond;
  }

  public static int getState() {
    return state;
  }

  public static int stateCode() {
    int condCode = 0;
    if (getState() == 0) {
      return  77;
    }
    return condCode;
  }

  // Turns bytes into chars, reading sequences of one, two or three bytes.
  private static String decode(byte[] bytes) {
    int count = 0;
    int length;
    char[] chars = new char[length = bytes.length];
    for (int index = 0; index < length; index++) {
      int value;
      // Bytes below 192, including 0x80 to 0xBF, become one char each.
      if ((value = 0xff & bytes[index]) < 192) {
        chars[count++] = (char) value;
      } else if (value < 224) {
        // Two-byte form: the low five bits of the lead byte and the low six of the next, so 0xC3
        // 0xA9 gives (3 << 6) | 0x29 = 233.
        char high = (char) ((char) (value & 0x1f) << 6);
        index++;
        char combined = (char) (high | (char) (bytes[index] & 0x3f));
        chars[count++] = combined;
      } else if (index < length - 2) {
        char high = (char) ((char) (value & 0xf) << 12);
        index++;
        char middle = (char) (high | (char) (bytes[index] & 0x3f) << 6);
        index++;
        char combined = (char) (middle | (char) (bytes[index] & 0x3f));
        chars[count++] = combined;
      }
    }
    // Each char takes at least one byte, so sizing chars by the byte count always leaves room, and
    // only the first count chars are kept.
    return new String(chars, 0, count);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable escapes undeclared.
    throw (T) thrown;
  }
}
