/*
 * Empty class with no members; nothing in it is read or called.
 */
package com.seldavik.quotationmaker;

public class DataBindingInfo {
}
