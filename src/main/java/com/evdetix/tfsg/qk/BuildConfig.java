package com.evdetix.tfsg.qk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
