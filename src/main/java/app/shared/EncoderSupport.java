package app.shared;

import common.CommonUtils;

import java.util.Map;

public final class EncoderSupport {

    /** The exception an encoder throws for a value it does not encode. */
    public static IllegalArgumentException noEncoderFor(Object value) {
        return new IllegalArgumentException("No encoder for " + value);
    }

    /** An unmodifiable copy, as a field's properties. */
    public static Map unmodifiableCopy(Map map) {
        return CommonUtils.fromMap(map);
    }
}
