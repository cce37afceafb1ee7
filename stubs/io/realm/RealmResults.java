// Stand-in for Realm's io.realm.RealmResults: the rows a query matches, kept up to date with the
// in-memory store (the query runs again after each change).
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<RealmQuery.Condition> conditions;
    private final Field sortField;
    private final Sort sortOrder;

    private List<E> rows;
    private int rowsVersion;

    RealmResults(Realm realm, Class<E> clazz, List<RealmQuery.Condition> conditions, Field sortField, Sort sortOrder) {
        this.realm = realm;
        this.clazz = clazz;
        this.conditions = conditions;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /**
     * Waits for an async query to finish; the rows here are always ready, so it only reads them.
     */
    public boolean load() {
        rows();
        return true;
    }

    /**
     * The same rows ordered by the field called fieldName (null values first when ascending).
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, clazz, conditions, RealmStore.field(clazz, fieldName), sortOrder);
    }

    /**
     * Deletes every matching row from the store; only inside a transaction.
     */
    public void deleteAllFromRealm() {
        realm.checkInTransaction();
        for (E row : new ArrayList<>(rows())) {
            realm.store.remove(row);
        }
    }

    /**
     * Deletes the row at location of these results from the store; only inside a transaction.
     */
    public void deleteFromRealm(int location) {
        realm.checkInTransaction();
        realm.store.remove(rows().get(location));
    }

    private List<E> rows() {
        synchronized (realm.store) {
            int version = realm.store.version();
            if (rows == null || version != rowsVersion) {
                rows = query();
                rowsVersion = version;
            }
            return rows;
        }
    }

    private List<E> query() {
        List<E> matched = new ArrayList<>();
        for (RealmObject row : realm.store.rows(clazz)) {
            boolean matches = true;
            for (RealmQuery.Condition condition : conditions) {
                matches &= condition.matches(row);
            }
            if (matches) {
                matched.add(clazz.cast(row));
            }
        }
        if (sortField != null) {
            Collections.sort(matched, new Comparator<E>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(E a, E b) {
                    Comparable<Object> x = (Comparable<Object>) RealmStore.read(a, sortField);
                    Object y = RealmStore.read(b, sortField);
                    int order = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                    return sortOrder == Sort.DESCENDING ? -order : order;
                }
            });
        }
        return matched;
    }
}
