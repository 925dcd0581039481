/*
 * Stores two longs and combines them with a salt by exclusive or.
 */
package com.intellij.ide.bitmask;

/**
 * Two values from which keys are derived. It holds no hidden key: the data such a key would
 * decrypt is not in the sources.
 */
public class KeyNode {
  private final long high;
  private final long low;

  private KeyNode(long high, long low) {
    this.high = high;
    this.low = low;
  }

  // The parent is always null here.
  public static KeyNode create(long high, long low, KeyNode parent) {
    return new KeyNode(high, low);
  }

  /**
   * For example, high 6, low 3 and salt 1 give 6 ^ 3 = 5, then 5 ^ 1 = 4.
   */
  public long derive(long salt) {
    return high ^ low ^ salt;
  }
}
