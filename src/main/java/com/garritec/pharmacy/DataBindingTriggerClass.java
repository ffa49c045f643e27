/*
 * Declares an empty public class with no fields or methods.
 */
package com.garritec.pharmacy;

public class DataBindingTriggerClass {
}
