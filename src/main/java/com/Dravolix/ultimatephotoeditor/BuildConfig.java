package com.Dravolix.ultimatephotoeditor;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
