package com.caldara.sytania;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Holds this app package's custom JPush message permission name.
   */
  public static final class permission {
	public static final String JPUSH_MESSAGE = "com.caldara.sytania.permission.JPUSH_MESSAGE";
  }
}
