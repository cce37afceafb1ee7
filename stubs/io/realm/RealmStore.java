// Part of the stand-in for Realm (io.realm): the in-memory rows behind every Realm opened with the
// same configuration name, and the reflection the stand-in reads and copies model fields with.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /**
     * Held for the whole of a write transaction, so transactions on one store run one at a time.
     */
    final ReentrantLock writeLock = new ReentrantLock();

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    /**
     * Goes up on every change; RealmResults compare it to know when to query again.
     */
    private int version;

    private RealmStore() {
    }

    static synchronized RealmStore get(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    synchronized int version() {
        return version;
    }

    /**
     * The stored rows of cls in insertion order, as a new list.
     */
    synchronized List<RealmObject> rows(Class<?> cls) {
        List<RealmObject> table = tables.get(cls);
        return table == null ? new ArrayList<RealmObject>() : new ArrayList<RealmObject>(table);
    }

    synchronized void insert(RealmObject row) {
        List<RealmObject> table = tables.get(row.getClass());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(row.getClass(), table);
        }
        table.add(row);
        version++;
    }

    /**
     * Puts replacement in the slot of old (matched by identity), keeping the row order.
     */
    synchronized void replace(RealmObject old, RealmObject replacement) {
        List<RealmObject> table = tables.get(old.getClass());
        table.set(indexOf(table, old), replacement);
        version++;
    }

    synchronized void remove(RealmObject row) {
        List<RealmObject> table = tables.get(row.getClass());
        int index = table == null ? -1 : indexOf(table, row);
        if (index >= 0) {
            table.remove(index);
            version++;
        }
    }

    synchronized RealmObject findByKey(Class<?> cls, Field key, Object value) {
        for (RealmObject row : rows(cls)) {
            Object rowValue = read(row, key);
            if (value == null ? rowValue == null : value.equals(rowValue)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The row lists as they are now, for restore when a transaction fails.
     */
    synchronized Map<Class<?>, List<RealmObject>> snapshot() {
        Map<Class<?>, List<RealmObject>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    synchronized void restore(Map<Class<?>, List<RealmObject>> snapshot) {
        tables.clear();
        tables.putAll(snapshot);
        version++;
    }

    private static int indexOf(List<RealmObject> table, RealmObject row) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == row) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The field called name in cls or one of its superclasses.
     */
    static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + cls.getName());
    }

    /**
     * The field of cls marked @PrimaryKey, or null.
     */
    static Field primaryKey(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    static Object read(Object row, Field field) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new object of the same class holding the same field values (the class needs a constructor
     * without arguments, as Realm models have).
     */
    @SuppressWarnings("unchecked")
    static <E> E copy(E source) {
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E target = (E) constructor.newInstance();
            for (Class<?> c = source.getClass(); c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(target, field.get(source));
                    }
                }
            }
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + source.getClass().getName(), e);
        }
    }
}
