/*
 * Holds integer ids for data-binding variables, where 0 stands for all properties.
 */
package org.welretec.android;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
