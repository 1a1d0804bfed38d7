/*
 * Declares an empty class with no fields or methods.
 */
package com.calveza.ntalker.vi.system;

public class StaticValue {
}
