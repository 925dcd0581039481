/*
 * Three constants, with ordinals 0, 1 and 2 in declaration order.
 */
package com.intellij.ide.bitmask;

enum Severity {
  ERR, WARN, INFO
}
