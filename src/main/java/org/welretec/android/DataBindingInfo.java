package org.welretec.android;

/**
 * Databinding Info
 */
public class DataBindingInfo {
}
