// Stand-in for Realm's io.realm.Realm (no registry serves the Realm library this app was built
// with): an object store kept in memory for the life of the process, with the transactions,
// copies and queries RealmHelper uses.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Realm {

    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "realm-async");
            thread.setDaemon(true);
            return thread;
        }
    });

    final RealmStore store;
    private final RealmConfiguration configuration;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.get(configuration.name);
    }

    /**
     * A Realm on the rows kept under the configuration's name; every instance with that name sees
     * the same rows.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /**
     * Runs the transaction on the calling thread; if it throws, the rows are put back as they were
     * and the exception goes on to the caller.
     */
    public void executeTransaction(Transaction transaction) {
        store.writeLock.lock();
        Map<Class<?>, List<RealmObject>> before = store.snapshot();
        inTransaction = true;
        try {
            transaction.execute(this);
        } catch (Throwable t) {
            store.restore(before);
            throw t;
        } finally {
            inTransaction = false;
            store.writeLock.unlock();
        }
    }

    /**
     * Runs the transaction on a background thread with a Realm of its own, then calls onSuccess
     * or onError (with what the transaction threw) on the calling thread's Looper, or on the
     * background thread when the caller has no Looper.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        Looper looper = Looper.myLooper();
        final Handler callerHandler = looper == null ? null : new Handler(looper);
        ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                try {
                    new Realm(configuration).executeTransaction(transaction);
                } catch (Throwable t) {
                    failure = t;
                }
                final Throwable error = failure;
                Runnable callback = new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            if (onSuccess != null) {
                                onSuccess.onSuccess();
                            }
                        } else if (onError != null) {
                            onError.onError(error);
                        }
                    }
                };
                if (callerHandler != null) {
                    callerHandler.post(callback);
                } else {
                    callback.run();
                }
            }
        });
    }

    /**
     * Stores a copy of object and returns that stored copy; changes made to it later are seen by
     * every query. Fails if a row with the same @PrimaryKey value is already stored.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        Field key = RealmStore.primaryKey(object.getClass());
        if (key != null) {
            Object value = RealmStore.read(object, key);
            if (store.findByKey(object.getClass(), key, value) != null) {
                throw new IllegalArgumentException("Primary key value already exists: " + value);
            }
        }
        E stored = RealmStore.copy(object);
        store.insert(stored);
        return stored;
    }

    /**
     * copyToRealm for each element, in order.
     */
    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copyToRealm(object));
        }
        return stored;
    }

    /**
     * Stores a copy of object in place of the row with the same @PrimaryKey value, or as a new row
     * when there is none. The model must have a @PrimaryKey field.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        Field key = RealmStore.primaryKey(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
        }
        E stored = RealmStore.copy(object);
        RealmObject existing = store.findByKey(object.getClass(), key, RealmStore.read(object, key));
        if (existing != null) {
            store.replace(existing, stored);
        } else {
            store.insert(stored);
        }
        return stored;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Detached copies: changing them changes nothing stored.
     */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            copies.add(RealmStore.copy(object));
        }
        return copies;
    }

    /**
     * Stored data may only change inside a transaction.
     */
    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
