package com.quavitor;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
