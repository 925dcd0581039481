/*
 * Three constants, whose ordinals follow declaration order starting at 0.
 */
package com.intellij.ide.licensing;

public enum LicenseType {
  TRIAL, FREE_USAGE, LICENSE
}
