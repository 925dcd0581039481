/*
 * Builds two arrays indexed by enum ordinal that give each listed ActivationSource and LicenseType
 * constant a case number starting at 1, while any unlisted constant keeps 0.
 */
package com.intellij.ide.licensing;

// Switch lookup tables mapping enum ordinals to case indices.
class LicenseEnumMaps {
  static final int[] licenseTypeOrdinals;
  static final int[] activationSourceOrdinals;

  static {
    // Sized from values(), so every ordinal of the loaded enum is a valid index.
    activationSourceOrdinals = new int[ActivationSource.values().length];
    // Each assignment has its own try, so a constant missing from the loaded enum
    // (NoSuchFieldError) skips only its own entry.
    try {
      activationSourceOrdinals[ActivationSource.EVALUATE.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      activationSourceOrdinals[ActivationSource.KEY_INPUT.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      activationSourceOrdinals[ActivationSource.SERVER_INPUT.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      activationSourceOrdinals[ActivationSource.JETPROFILE_CHOOSE.ordinal()] = 4;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      activationSourceOrdinals[ActivationSource.NON_COMMERCIAL_USAGE.ordinal()] = 5;
    }
    catch (NoSuchFieldError e) {
    }

    // Filled the same way: TRIAL gets 1, FREE_USAGE gets 2 and LICENSE gets 3.
    licenseTypeOrdinals = new int[LicenseType.values().length];
    try {
      licenseTypeOrdinals[LicenseType.TRIAL.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      licenseTypeOrdinals[LicenseType.FREE_USAGE.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {
    }

    try {
      licenseTypeOrdinals[LicenseType.LICENSE.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {
    }

  }
}
