// Stand-in for Realm's io.realm.RealmQuery: conditions on the rows of one model class of the
// in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Adds "the field called fieldName equals value" to this query (conditions are joined with AND).
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new Condition(RealmStore.field(clazz, fieldName), value));
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, new ArrayList<>(conditions), null, null);
    }

    /**
     * The store is in memory and answers at once, so the results are already loaded when returned.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    /**
     * The first matching row (the stored object itself), or null.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    static final class Condition {
        final Field field;
        final String value;

        Condition(Field field, String value) {
            this.field = field;
            this.value = value;
        }

        boolean matches(Object row) {
            Object rowValue = RealmStore.read(row, field);
            return value == null ? rowValue == null : value.equals(rowValue);
        }
    }
}
