package com.dravoro.guillotines;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
