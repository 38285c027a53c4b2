package com.melvodor.love2konchi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
