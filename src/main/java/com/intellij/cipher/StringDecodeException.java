/*
 * A checked exception with no members beyond those inherited from Exception.
 */
package com.intellij.cipher;

public class StringDecodeException extends Exception {
}
