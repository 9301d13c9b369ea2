package introspect;

import app.shared.RecordSupport;

import java.lang.reflect.Constructor;
import java.util.StringJoiner;

public final class ReflectHelpers {
    public static RecordSupport accessor;

    /** Describes a constructor as Owner(ParamType, ...). */
    public static String describe(Constructor<?> constructor) {
        StringJoiner params = new StringJoiner(", ", constructor.getDeclaringClass().getName() + "(", ")");
        for (Class<?> type : constructor.getParameterTypes()) {
            params.add(type.getSimpleName());
        }
        return params.toString();
    }
}
