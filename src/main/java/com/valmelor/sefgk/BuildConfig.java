package com.valmelor.sefgk;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valmelor.sefgk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yiha";
  public static final int VERSION_CODE = 11002601;
  public static final String VERSION_NAME = "1.0.26";
  public static final int env_type = 2;
}
