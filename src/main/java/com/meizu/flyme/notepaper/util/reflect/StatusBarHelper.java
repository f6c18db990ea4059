package com.meizu.flyme.notepaper.util.reflect;

import java.lang.reflect.Method;

/**
 * Calls a hidden no-argument-typed method by reflection.
 */
public class StatusBarHelper {
    private static final StatusBarHelper INSTANCE = new StatusBarHelper();

    public static StatusBarHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Invokes className.methodName on target with args; the method is matched by name and
     * argument count. Throws when it is missing or fails.
     */
    public Object invoke(Object target, String className, String methodName, Object[] args)
            throws Exception {
        for (Method method : Class.forName(className).getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(className + "." + methodName);
    }
}
