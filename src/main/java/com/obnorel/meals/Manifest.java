/*
 * Holds the name of the app-defined permission that JPush messages use.
 */
package com.obnorel.meals;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.obnorel.meals.permission.JPUSH_MESSAGE";
  }
}
