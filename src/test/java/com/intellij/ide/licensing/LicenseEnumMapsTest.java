/*
 * Checks that LicenseEnumMaps holds 1 to 3 for the license types and 1 to 5 for the activation
 * sources, in order.
 */
package com.intellij.ide.licensing;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LicenseEnumMapsTest {
  @Test
  void eachConstantMapsToItsCaseIndex() {
    assertArrayEquals(new int[] {1, 2, 3}, LicenseEnumMaps.licenseTypeOrdinals);
    assertArrayEquals(new int[] {1, 2, 3, 4, 5}, LicenseEnumMaps.activationSourceOrdinals);
  }
}
