package com.ixvovia;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A presenter's view that keeps the calls it gets: the method name, then the arguments. */
public final class ViewCalls implements InvocationHandler {

    private final List<Object[]> calls = new ArrayList<Object[]>();

    /** A view of the type whose calls go to this record. */
    public <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Object[] call = new Object[1 + (args == null ? 0 : args.length)];
        call[0] = method.getName();
        if (args != null) {
            System.arraycopy(args, 0, call, 1, args.length);
        }
        calls.add(call);
        return null;
    }

    /** The last call made, or null for none; then forgets all calls. */
    public Object[] last() {
        Object[] call = calls.isEmpty() ? null : calls.get(calls.size() - 1);
        calls.clear();
        return call;
    }
}
