package common.reflect;

/**
 * Class helpers.
 */
public class ClassUtils {

    private ClassUtils() {
    }

    /**
     * The wrapper class of a primitive type (int -> Integer, ...); any other class as it is.
     */
    public static Class<?> toWrapperType(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
