/*
 * Calls public static methods by class name and method name through reflection. Loaded Class
 * objects are cached by name, and resolved Method objects by a key built from the class name, the
 * method name and the runtime argument classes. invokeStatic resolves the class and hands it to
 * invokeMethod as both class and receiver; invokeMethod looks up or resolves the Method and
 * invokes it. Both caches are plain HashMaps shared by every call.
 */
package com.meizu.statsapp.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectionUtil {
    private static Map<String /* className + methodName + parameter type names */, Object> methodCache = new HashMap<String, Object>();
    private static Map<String /* className */, Class<?>> classCache = new HashMap<String, Class<?>>();

    private static Object invokeMethod(Class<?> clazz, Object receiver, String methodName, Object[] args)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object tmp = null;
        // The class name and method name are joined without a separator, and argument class names
        // are appended below. For example, class a.B, method run and one String argument give the
        // key a.Brunjava.lang.String.
        String methodId = clazz.getName() + methodName;
        if (args == null || args.length == 0) {
            tmp = methodCache.get(methodId);
            if (tmp == null || !(tmp instanceof Method)) {
                // getMethod finds public methods only, including inherited ones. A missing method
                // throws NoSuchMethodException before anything is cached.
                Method methodObj = clazz.getMethod(methodName);
                methodObj.setAccessible(true);
                methodCache.put(methodId, methodObj);
                tmp = methodObj.invoke(receiver);
            } else {
                tmp = ((Method) tmp).invoke(receiver);
            }
        } else {
            // Determine the signature to use to get the method
            Class<?>[] parameterTypes = getParameterTypes(args);
            if (parameterTypes != null) {
                for (int i = 0, len2 = parameterTypes.length; i < len2; i++) {
                    methodId = methodId + parameterTypes[i].getName();
                }
            }
            tmp = methodCache.get(methodId);
            if (tmp == null || !(tmp instanceof Method)) {
                // The lookup uses the exact runtime classes of the arguments. A method declared
                // with an int or Object parameter is therefore not found when it is passed an
                // Integer or a String.
                final Method methodObj = clazz.getMethod(methodName, parameterTypes);
                methodObj.setAccessible(true);
                methodCache.put(methodId, methodObj);
                tmp = methodObj.invoke(receiver, args);
            } else {
                tmp = ((Method) tmp).invoke(receiver, args);
            }
        }
        return tmp;
    }

    public static Object invokeStatic(String classname, String methodName, Object[] args) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> theClass = null;
        final Class<?> clazz = classCache.get(classname);
        if (clazz != null) {
            theClass = clazz;
        } else {
            theClass = Class.forName(classname);
            classCache.put(classname, theClass);
        }
        return invokeMethod(theClass, theClass, methodName, args);
    }

    /**
     * A null element in args throws NullPointerException here, because its class cannot be read.
     */
    private static Class<?>[] getParameterTypes(Object[] args) {
        Class<?>[] paramType = new Class[args.length];
        for (int i = 0; i < paramType.length; i++) {
            paramType[i] = args[i].getClass();
        }
        return paramType;
    }
}
