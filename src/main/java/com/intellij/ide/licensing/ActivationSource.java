/*
 * Five constants, whose ordinals follow declaration order starting at 0.
 */
package com.intellij.ide.licensing;

public enum ActivationSource {
  EVALUATE, KEY_INPUT, SERVER_INPUT, JETPROFILE_CHOOSE, NON_COMMERCIAL_USAGE
}
