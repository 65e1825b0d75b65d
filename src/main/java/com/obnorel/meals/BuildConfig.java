package com.obnorel.meals;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.obnorel.meals";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ceshi";
  public static final int VERSION_CODE = 33;
  public static final String VERSION_NAME = "3.0.3";
  
  public static final boolean LEO_DEBUG = DEBUG;
}
