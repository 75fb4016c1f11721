package com.weibo.net;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
