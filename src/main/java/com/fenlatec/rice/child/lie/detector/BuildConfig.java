package com.fenlatec.rice.child.lie.detector;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
