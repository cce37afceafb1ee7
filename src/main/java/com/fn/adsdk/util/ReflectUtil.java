/*
 * Invokes static methods by name through reflection. The runtime class of each argument, or a
 * TypedArg's explicit type, forms a signature. findMethod searches the class's declared methods,
 * then each superclass in turn, for a name match whose parameters accept that signature. It makes
 * the match accessible, and invokeStatic then calls it with TypedArg wrappers replaced by their
 * values. The quiet variant resolves the class by name and discards every exception.
 */
package com.fn.adsdk.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtil {
    // 包装类型和基本类型都映射到对应的基本类型，用于参数匹配
    private static final Map<Class<?>, Class<?>> PRIMITIVE_WRAPPERS = new HashMap();

    /**
     * The recursion ends with NoSuchMethodException after the top of the superclass chain has been
     * searched. Interfaces are never searched.
     */
    private static Method findMethod(Class<?> clazz, String name, Class... paramTypes) throws NoSuchMethodException {
        Method method = findMatchingMethod(clazz.getDeclaredMethods(), name, paramTypes);
        if (method != null) {
            method.setAccessible(true);
            return method;
        } else if (clazz.getSuperclass() == null) {
            throw new NoSuchMethodException();
        } else {
            return findMethod(clazz.getSuperclass(), name, paramTypes);
        }
    }

    private static Method findMatchingMethod(Method[] methods, String name, Class<?>[] paramTypes) {
        if (name == null) {
            throw new NullPointerException("Method name must not be null.");
        } else {
            Method[] candidates = methods;
            int count = methods.length;

            for(int index = 0; index < count; ++index) {
                Method m = candidates[index];
                // The first match wins. getDeclaredMethods returns methods in no particular order,
                // so when two overloads both accept the arguments, either may be chosen.
                if (m.getName().equals(name) && paramsMatch(m.getParameterTypes(), paramTypes)) {
                    return m;
                }
            }

            return null;
        }
    }

    public static void invokeStatic(Class<?> clazz, String name, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method method = findMethod(clazz, name, toParamTypes(args));
        // Method.invoke takes a null receiver for static methods, and a null argument array counts
        // as zero arguments.
        method.invoke(null, unwrapArgs(args));
    }

    public static void invokeStaticQuietly(String className, String name, Object... args) {
        try {
            // Class lookup failures, method lookup misses and exceptions thrown by the target all
            // end here unreported.
            invokeStatic(Class.forName(className), name, args);
        } catch (Exception e) {
        }

    }

    private static boolean paramsMatch(Class<?>[] paramTypes, Class<?>[] args) {
        if (paramTypes == null) {
            return args == null || args.length == 0;
        } else if (args == null) {
            // A null signature means the call had no arguments, so only a parameterless method
            // matches.
            return paramTypes.length == 0;
        } else if (paramTypes.length != args.length) {
            return false;
        } else {
            int i = 0;

            while(true) {
                if (i < paramTypes.length) {
                    // A reference parameter accepts the argument's class or any subclass, for
                    // example an Object parameter accepts a String.
                    if (paramTypes[i].isAssignableFrom(args[i])) {
                        ++i;
                        continue;
                    }

                    // Example: an int parameter with an Integer argument fails isAssignableFrom,
                    // but both map to int in PRIMITIVE_WRAPPERS, so the pair matches.
                    if (PRIMITIVE_WRAPPERS.containsKey(paramTypes[i]) && ((Class)PRIMITIVE_WRAPPERS.get(paramTypes[i])).equals(PRIMITIVE_WRAPPERS.get(args[i]))) {
                        ++i;
                        continue;
                    }

                    return false;
                }

                return true;
            }
        }
    }

    private static Class<?>[] toParamTypes(Object... args) {
        if (args != null && args.length > 0) {
            Class<?>[] paramTypes = new Class[args.length];

            for(int i = 0; i < args.length; ++i) {
                Object o = args[i];
                if (o != null && o instanceof TypedArg) {
                    // An explicit type lets the caller match a parameter other than the value's
                    // runtime class, such as an interface or a primitive class for a boxed value.
                    paramTypes[i] = ((TypedArg)o).type;
                } else {
                    paramTypes[i] = o == null ? null : o.getClass();
                }
            }

            return paramTypes;
        } else {
            // With no arguments this returns null rather than an empty array, and paramsMatch
            // treats null as zero arguments.
            return null;
        }
    }

    private static Object[] unwrapArgs(Object... args) {
        if (args != null && args.length > 0) {
            Object[] ret = new Object[args.length];

            for(int i = 0; i < args.length; ++i) {
                Object o = args[i];
                if (o != null && o instanceof TypedArg) {
                    ret[i] = ((TypedArg)o).value;
                } else {
                    ret[i] = o;
                }
            }

            return ret;
        } else {
            // Also returns null for no arguments, which Method.invoke accepts for a parameterless
            // method.
            return null;
        }
    }

    static {
        // Every wrapper and every primitive maps to the primitive, so a wrapper and its primitive
        // compare equal in paramsMatch.
        PRIMITIVE_WRAPPERS.put(Boolean.class, Boolean.TYPE);
        PRIMITIVE_WRAPPERS.put(Byte.class, Byte.TYPE);
        PRIMITIVE_WRAPPERS.put(Character.class, Character.TYPE);
        PRIMITIVE_WRAPPERS.put(Short.class, Short.TYPE);
        PRIMITIVE_WRAPPERS.put(Integer.class, Integer.TYPE);
        PRIMITIVE_WRAPPERS.put(Float.class, Float.TYPE);
        PRIMITIVE_WRAPPERS.put(Long.class, Long.TYPE);
        PRIMITIVE_WRAPPERS.put(Double.class, Double.TYPE);
        PRIMITIVE_WRAPPERS.put(Boolean.TYPE, Boolean.TYPE);
        PRIMITIVE_WRAPPERS.put(Byte.TYPE, Byte.TYPE);
        PRIMITIVE_WRAPPERS.put(Character.TYPE, Character.TYPE);
        PRIMITIVE_WRAPPERS.put(Short.TYPE, Short.TYPE);
        PRIMITIVE_WRAPPERS.put(Integer.TYPE, Integer.TYPE);
        PRIMITIVE_WRAPPERS.put(Float.TYPE, Float.TYPE);
        PRIMITIVE_WRAPPERS.put(Long.TYPE, Long.TYPE);
        PRIMITIVE_WRAPPERS.put(Double.TYPE, Double.TYPE);
    }

    /**
     * 显式指定参数类型的反射调用参数
     */
    public static class TypedArg<T> {
        /**
         * type is used only for matching the method, and value is what gets passed to it.
         */
        public Class<? extends T> type;
        public T value;
    }
}
