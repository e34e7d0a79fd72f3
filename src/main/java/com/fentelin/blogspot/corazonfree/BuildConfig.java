package com.fentelin.blogspot.corazonfree;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
