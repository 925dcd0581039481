/*
 * Returns labels that are stored encrypted twice, with the same layout and flow as the message
 * catalog but with nine slots. The static block decrypts two blocks of length-prefixed chunks into
 * myEntries under a key derived from seed. getLabel turns a kind and the caller's key into a slot
 * number and a 64-bit key. descr decrypts that slot again under that key and caches the text in
 * myUsed, using per-thread cipher objects from myPool.
 */
package com.intellij.cipher;

import com.intellij.ide.bitmask.KeyNode;

import java.nio.charset.StandardCharsets;
import java.security.spec.KeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class MessageTable {
  private static final long seed = KeyNode.create(-1901631039806449445L, 5747059863369981124L, null).derive(246658902295431L);
  /**
   * Here kind comes before key, and kinds 0 through 7 have labels. Any other kind throws
   * IllegalArgumentException with a decrypted message followed by the kind.
   */
  public static String getLabel(int kind, long key) {
    long mixedKey = seed ^ key;
    switch (kind) {
      case 3: {
        return descr(14363, 0x7a8e808122dbcd86L ^ mixedKey);
      }
      case 0: {
        return descr(26544, 0x170d4339478f922cL ^ mixedKey);
      }
      case 5: {
        return descr(4055, 0x48e8bb1bbb947a49L ^ mixedKey);
      }
      case 6: {
        return descr(28506, 0x1350037719a29ac0L ^ mixedKey);
      }
      case 7: {
        return descr(22761, 0x30c3131a47e02d72L ^ mixedKey);
      }
      case 4: {
        return descr(16056, 0x161bcbe99486cb21L ^ mixedKey);
      }
      case 1: {
        return descr(566, 0x793ce6be7bf7f7a9L ^ mixedKey);
      }
      case 2: {
        return descr(27835, 0x4d9c23799c2a1923L ^ mixedKey);
      }
      default: {
        throw new IllegalArgumentException(descr(25193, 0x6ed753a1d72717fdL ^ mixedKey) + kind);
      }
    }
  }
  /**
   * Nine slots: myEntries fills in chunk order during class initialization, and each slot of
   * myUsed is filled lazily by descr.
   */
  private static final String[] myEntries = new String[9];
  private static final String[] myUsed = new String[9];

  /**
   * Keyed by thread id; 1000 / 75 is 13 in integer arithmetic.
   */
  private static final Map myPool = new HashMap<>(1000 / 75);
  static {
    try {
      SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
      long k = 0x39D38A8FA31FL ^ seed;
      byte[] secret = new byte[8];
      secret[0] = (byte) (k >>> 56);
      for (int i = 1; i < 8; ++i) secret[i] = (byte) ((k << (8 * i)) >>> 56);
      KeySpec keySpec = new DESKeySpec(secret);
      SecretKey key = factory.generateSecret(keySpec);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[8]));
      String firstBlock = "";
      int length = firstBlock.length();
      int offset = - 1;
      // The first chunk here is 32 chars, [0, 32). charAt(32) then gives the next length L, read
      // from [33, 33 + L), and so on until the block ends.
      char chunkLength = 32;
      int count = 0;
      read: while (true) {
        // Each chunk is decrypted with the class-level key and decoded, and the interned text is
        // stored.
        String entry = decode(cipher.doFinal(firstBlock.substring(++offset, offset + chunkLength).getBytes(StandardCharsets.ISO_8859_1))).intern();
        myEntries[count++] = entry;
        if ((offset = offset + chunkLength) >= length) break read;
        chunkLength = firstBlock.charAt(offset);
      }
      String secondBlock = "";
      length = secondBlock.length();
      offset = - 1;
      chunkLength = 32;
      read: while (true) {
        String entry = decode(cipher.doFinal(secondBlock.substring(++offset, offset + chunkLength).getBytes(StandardCharsets.ISO_8859_1))).intern();
        // count carries over from the first block, so these chunks land in the slots after it.
        myEntries[count++] = entry;
        if ((offset = offset + chunkLength) >= length) break read;
        chunkLength = secondBlock.charAt(offset);
      }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Decrypts the entry picked by the index and key once, then serves it from the cache.
  private static String descr(int index, long key) {
    try {
      // The slot comes from the low 15 bits of key: for descr(14363, key) it is 14363 ^ 15457 ^
      // (key & 0x7FFF), so those bits must be 1146 to reach slot 0.
      index = (index ^ ((((int) key) & 0x7FFF) ^ 15457));
      if (myUsed[index] == null) {
        Object[] objects;
        try {
          // Each thread reuses its own Cipher, factory and IV once created.
          objects = (Object[]) myPool.get(Thread.currentThread().getId());
          if (objects == null) {
            objects = new Object[] {Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8])};
            myPool.put(Thread.currentThread().getId(), objects);
          }
        } catch (Exception e) {
          throw new RuntimeException("", e);
        }
        byte[] secret = new byte[8];
        secret[0] = (byte) (key >>> 56);
        // The entry key is the eight big-endian bytes of key.
        for (int i = 1; i < 8; ++i) secret[i] = (byte) ((key << (8 * i)) >>> 56);
        KeySpec keySpec = new DESKeySpec(secret);
        SecretKey entryKey = ((SecretKeyFactory) objects[1]).generateSecret(keySpec);

        ((Cipher) objects[0]).init(Cipher.DECRYPT_MODE, entryKey, (IvParameterSpec) objects[2]);
        byte[] encrypted = myEntries[index].getBytes(StandardCharsets.ISO_8859_1);

        // After this first decryption the text is served from myUsed.
        myUsed[index] = decode(((Cipher) objects[0]).doFinal(encrypted));
      }
      return myUsed[index];
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Turns bytes into chars, reading sequences of one, two or three bytes.
  private static String decode(byte[] bytes) {
    int count = 0;
    int length;
    char[] chars = new char[length = bytes.length];
    for (int index = 0; index < length; index++) {
      int value;
      // Bytes under 192 map straight to one char.
      if ((value = 0xff & bytes[index]) < 192) {
        chars[count++] = (char) value;
      } else if (value < 224) {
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
    return new String(chars, 0, count);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased unchecked cast rethrows the original throwable without declaring it.
    throw (T) thrown;
  }
}
