package unnamed;

import java.lang.reflect.Method;

/** Calls a no-argument method by name, giving a default when it is missing or fails. */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Object invokeOrDefault(Object target, String methodName, Object defaultValue) {
        try {
            Method method = target.getClass().getMethod(methodName);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
