/*
 * Tests that DateCodes keeps the value given to setState, and that stateCode gives 77 at state 0
 * and 0 at state 86.
 */
package com.intellij.cipher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DateCodesTest {
  @Test
  void stateCodeIs77OnlyAtStateZero() {
    DateCodes.setState(0);
    assertEquals(77, DateCodes.stateCode());

    DateCodes.setState(86);
    assertEquals(86, DateCodes.getState());
    assertEquals(0, DateCodes.stateCode());
  }
}
