package androidx.camera.core.impl;

import common.CommonUtils;

import java.util.Map;

public final class A0_2 {

    /** The exception an encoder throws for a value it does not encode. */
    public static IllegalArgumentException k(Object value) {
        return new IllegalArgumentException("No encoder for " + value);
    }

    public static Map t(Map map) {
        return CommonUtils.fromMap(map);
    }
}
