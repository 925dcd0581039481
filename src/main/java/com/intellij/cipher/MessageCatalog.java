/*
 * Serves messages that are stored encrypted twice. Class initialization decrypts two blocks of
 * length-prefixed chunks into myEntries under a DES key derived from seed. getMessage maps a kind
 * to a slot number and a 64-bit key, both mixed with seed and the caller's key. descr then
 * decrypts that slot's entry a second time under the 64-bit key and caches the text in myUsed.
 * Cipher objects for this second pass are kept per thread in myPool.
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

public class MessageCatalog {
  private static final long seed = KeyNode.create(1220504046599732169L, -8235392489439894060L, null).derive(2214187730584L);
  /**
   * An unknown kind throws IllegalArgumentException; its text is itself a decrypted message,
   * followed by the kind. The caller's key feeds both the slot choice and the DES key, so an
   * unmatched key picks a wrong or out-of-range slot or fails to decrypt.
   */
  public static String getMessage(long key, int kind) {
    long mixedKey = seed ^ key;
    switch (kind) {
      case 4: {
        return descr(9346 , 0x450072f33ea9e4afL ^ mixedKey);
      }
      case 5: {
        return descr(23803, 0x26e7a4d2c2cd9cd5L ^ mixedKey);
      }
      case 6: {
        return descr(2765, 0x6e3de38299a94ae2L ^ mixedKey);
      }
      case 7: {
        return descr(2098, 0x5620f99cf7aec81aL ^ mixedKey);
      }
      case 8: {
        return descr(11608, 0x7f47379b3e26ed71L ^ mixedKey);
      }
      case 9: {
        return descr(17703, 0x5af2b851c6b7050dL ^ mixedKey);
      }
      case 10: {
        return descr(28019, 0x4ad63e1028372d58L ^ mixedKey);
      }
      case 1: {
        return descr(29099, 0x118571eef50fb187L ^ mixedKey);
      }
      case 11: {
        return descr(6313, 0x1db0f9fb23b3d88dL ^ mixedKey);
      }
      default: {
        throw new IllegalArgumentException(descr(17908, 0x78d3afe83ab785d1L ^ mixedKey) + kind);
      }
    }
  }
  /**
   * myEntries holds the chunks in read order across both blocks. myUsed holds each slot's final
   * text after its first descr call, so both arrays use the same ten slots.
   */
  private static final String[] myEntries = new String[10];
  private static final String[] myUsed = new String[10];

  /**
   * Maps a thread id to {Cipher, SecretKeyFactory, zero-filled IV}; the initial capacity is 1000 /
   * 75 = 13 by integer division.
   */
  private static final Map myPool = new HashMap<>(1000 / 75);
  static {
    try {
      SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
      long k = 0x47D2DDD5E068L ^ seed;
      byte[] secret = new byte[8];
      secret[0] = (byte) (k >>> 56);
      for (int i = 1; i < 8; ++i) secret[i] = (byte) ((k << (8 * i)) >>> 56);
      KeySpec keySpec = new DESKeySpec(secret);
      SecretKey key = factory.generateSecret(keySpec);
      Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[8]));
      String firstBlock = "";
      int length = firstBlock.length();
      // The first chunk has a fixed length, and each later chunk is preceded by one char giving
      // its length. With 16, ++offset makes the first substring [0, 16); offset then becomes 16,
      // charAt(16) gives the next length L, and the next substring is [17, 17 + L).
      int offset = - 1;
      char chunkLength = 16;
      int count = 0;
      read: while (true) {
        // Chars map back to bytes one to one through ISO-8859-1 before decryption; intern returns
        // the canonical instance.
        String entry = decode(cipher.doFinal(firstBlock.substring(++offset, offset + chunkLength).getBytes(StandardCharsets.ISO_8859_1))).intern();
        myEntries[count++] = entry;
        // Reading stops once offset reaches or passes the block length.
        if ((offset = offset + chunkLength) >= length) break read;
        chunkLength = firstBlock.charAt(offset);
      }
      String secondBlock = "";
      length = secondBlock.length();
      offset = - 1;
      // count is not reset, so the second block's chunks follow the first block's in myEntries.
      chunkLength = 16;
      read: while (true) {
        String entry = decode(cipher.doFinal(secondBlock.substring(++offset, offset + chunkLength).getBytes(StandardCharsets.ISO_8859_1))).intern();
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
      // Only the low 15 bits of key pick the slot. For descr(9346, key) the slot is 9346 ^ 20400 ^
      // (key & 0x7FFF), so slot 0 needs those bits to equal 27442.
      index = (index ^ ((((int) key) & 0x7FFF) ^ 20400));
      // A slot already filled in myUsed is returned without decrypting again.
      if (myUsed[index] == null) {
        Object[] objects;
        try {
          objects = (Object[]) myPool.get(Thread.currentThread().getId());
          if (objects == null) {
            objects = new Object[] {Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8])};
            myPool.put(Thread.currentThread().getId(), objects);
          }
        } catch (Exception e) {
          // If DES or the CBC/PKCS5 transformation is unavailable, the failure is wrapped with an
          // empty message.
          throw new RuntimeException("", e);
        }
        // All 64 bits of key become the DES key, laid out big-endian as in the static block.
        byte[] secret = new byte[8];
        secret[0] = (byte) (key >>> 56);
        for (int i = 1; i < 8; ++i) secret[i] = (byte) ((key << (8 * i)) >>> 56);
        KeySpec keySpec = new DESKeySpec(secret);
        // The pooled cipher is re-initialized with this entry's key and the shared IV, so nothing
        // from an earlier entry carries over.
        SecretKey entryKey = ((SecretKeyFactory) objects[1]).generateSecret(keySpec);

        ((Cipher) objects[0]).init(Cipher.DECRYPT_MODE, entryKey, (IvParameterSpec) objects[2]);
        // ISO-8859-1 turns each stored char back into the single byte it was read from.
        byte[] encrypted = myEntries[index].getBytes(StandardCharsets.ISO_8859_1);

        myUsed[index] = decode(((Cipher) objects[0]).doFinal(encrypted));
      }
      return myUsed[index];
    } catch (Throwable e) {
      // Failures, including an out-of-range slot, are rethrown unchanged.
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
    // Callers write throw sneakyThrow(e), so the compiler treats the path as ending there.
    throw (T) thrown;
  }
}
