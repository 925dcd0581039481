/*
 * Tests which EventFilter hooks accept by default, with only acceptSource overridden, and checks
 * the contents of SeverityOrdinalMap.severityOrdinals.
 */
package com.intellij.ide.bitmask;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BitmaskTest {
  @Test
  void everyFilterHookAcceptsUnlessOverridden() {
    EventFilter filter = new EventFilter() {
      public boolean acceptSource(String sourceName, long bitmask) {
        return false;
      }
    };

    // The hooks that are not overridden return true even when given null arguments.
    assertTrue(filter.acceptRecord(null, "message", 1));
    assertFalse(filter.acceptSource("source", 1));
    assertTrue(filter.acceptCategory("category", 1));
    assertTrue(filter.acceptTimed(0, null));
    assertTrue(filter.acceptDetail(null, 1));
  }

  @Test
  void eachSeverityMapsToItsCaseIndex() {
    // Expects 1, 2 and 3 in order, one entry per severity.
    assertArrayEquals(new int[] {1, 2, 3}, SeverityOrdinalMap.severityOrdinals);
  }
}
