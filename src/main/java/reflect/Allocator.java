package reflect;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Makes instances without running a constructor. */
public class Allocator {
    public static Allocator instance = new Allocator();

    public Object allocate(Class<?> type) throws Exception {
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return ((Unsafe) field.get(null)).allocateInstance(type);
    }
}
