/*
 * Persists and reads Realm model objects through one Realm file opened in the constructor, which
 * every method then shares. Synchronous writes wrap their work in executeTransaction on the
 * calling thread. Async writes hand a block to executeTransactionAsync, which runs on a background
 * Realm and reports success or failure only through LogUtils, never to the caller. Some reads
 * return detached copies made with copyFromRealm. Others return live RealmResults or a managed
 * object that stays tied to mRealm's thread, so callers must keep them on that thread.
 */
package com.ixvovia.dagger.db;

import com.ixvovia.utils.LogUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import javax.inject.Inject;

/**
 * 数据库的基本操作  增删改查
 */

public class RealmHelper implements DBHelper {
    /**
     * Prefix for every LogUtils line this helper writes, so its messages can be picked out of the
     * log.
     */
    private static final String TAG = "RealmHelper";
    /**
     * Opened once in the constructor and used by every method. Synchronous calls, async
     * submissions and any managed results it hands out are bound to the thread that built this
     * helper.
     */
    private Realm mRealm;

    /**
     * Dagger reaches this no-arg constructor through RealmHelper_Factory, so each new helper opens
     * the Realm file again on whatever thread performs the injection.
     */
    @Inject
    public RealmHelper() {
        //Realm实例用来存取数据，该实例只有在资源不需要后才能够进行关闭。
        mRealm = Realm.getInstance(
                new RealmConfiguration.Builder()
                        //数据库结构升级时直接删除老数据，不做数据迁移
                        .deleteRealmIfMigrationNeeded()
                        //数据库名字
                        .name("realmdb.realm")
                        .build());
        // One log line per construction, which shows how often the injector creates a new helper.
        LogUtils.d(TAG + "——构造——");
    }

    @Override
    public void addObjectToRealm(final RealmObject object) {
        // executeTransaction runs the block synchronously and commits when it returns. If the
        // block throws, the write is cancelled and the exception reaches the caller. For a class
        // with a primary key, copyToRealm throws when that key is already stored.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                /*
                * copyToRealm存储到realm中，并返回一个由realm底层维护的新对象引用，
                * 它拥有传递给该方法的数据。对这个返回对象的任何修改 都将被持久化到realm中。
                * 返回对象 != 原来的对象
                * 如果要更新一个已存在的来添加新的，可以用copyToRealmOrUpdate，但它要求模型含有主键。
                * */
                RealmObject realmObject = realm.copyToRealm(object);
            }
        });
    }
    /**
     * 异步增加单条数据，通过回调检查事务是否成功
     * @param object
     */
    @Override
    public void addObjectToRealmAsync(final RealmObject object) {
        // The call returns before the write happens. The block runs later on a background thread
        // with its own Realm, and the callbacks below only log, so the caller cannot tell whether
        // the insert succeeded.
        mRealm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        // Same insert rule as the synchronous version: a duplicate primary key
                        // makes copyToRealm throw, and that throw ends up in onError.
                        RealmObject realmObject = bgRealm.copyToRealm(object);
                    }
                },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        //事务完成
                        LogUtils.d(TAG+"——增加单条数据到数据库中——成功");
                    }
                },
                new Realm.Transaction.OnError() {
                    // Only a fixed message is logged here; the Throwable itself is neither logged
                    // nor passed on.
                    @Override
                    public void onError(Throwable error) {
                        // 事务失败
                        LogUtils.d(TAG+"——增加单条数据到数据库中——失败");
                    }
                });
    }

    /**
     * 插入或者更新数据表  主键增加  修改
     *
     * @param object 定义数据表的实体类
     */
    @Override
    public void addWithPrimaryKeyObjectToRealm(final RealmObject object) {
        // copyToRealmOrUpdate inserts the row when its primary key is absent and overwrites the
        // stored row when it is present. Example: with id 5 already stored, passing another object
        // with id 5 and a new name replaces that row rather than adding a second one.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmObject realmObject = realm.copyToRealmOrUpdate(object);
            }
        });
    }

    @Override
    public void addWithPrimaryKeyObjectToRealmAsync(final RealmObject object) {
        mRealm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        // Background version of the insert-or-overwrite above. Its outcome is
                        // visible only in the log lines below.
                        RealmObject realmObject = bgRealm.copyToRealmOrUpdate(object);
                    }
                },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        //事务完成
                        LogUtils.d(TAG+"——增加单条数据到数据库中——成功");
                    }
                },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        // 事务失败
                        LogUtils.d(TAG+"——增加单条数据到数据库中——失败");
                    }
                });
    }

    @Override
    public void addObjectToRealm(final List<? extends RealmObject> object) {
        // The whole list is copied in one transaction, so either every element is stored or, if
        // any copy throws, none is. An empty list commits without adding rows.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                /*
                * copyToRealm存储到realm中，并返回一个由realm底层维护的新对象引用，
                * 它拥有传递给该方法的数据。对这个返回对象的任何修改 都将被持久化到realm中。
                * 返回对象 != 原来的对象
                * 如果要更新一个已存在的来添加新的，可以用copyToRealmOrUpdate，但它要求模型含有主键。
                * */
                List<? extends RealmObject> realmObject = realm.copyToRealm(object);
            }
        });
    }

    /**
     * 异步增加多条数据
     * @param object
     */
    @Override
    public void addObjectToRealmAsync(final List<? extends RealmObject> object) {
        mRealm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        // All elements are again written in a single background transaction. A
                        // failure on any one element rolls back the whole batch and reaches
                        // onError.
                        List<? extends RealmObject> realmObject = bgRealm.copyToRealm(object);
                    }
                },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        //事务完成
                        LogUtils.d(TAG+"——增加多条数据到数据库——成功");
                    }
                },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        // 事务失败
                        LogUtils.d(TAG+"——增加多条数据到数据库——失败");
                    }
                });
    }

    /**
     * 删除数据表中cls类所属所有元素
     *
     * @param cls
     */
    @Override
    public void deleteAllFromRealm(Class<? extends RealmObject> cls) {
        // The query runs on mRealm outside the write. Deleting requires an open transaction, which
        // is why deleteAllFromRealm is called inside the block. When the class has no rows, the
        // results are empty and the delete changes nothing.
        final RealmResults<? extends RealmObject> result = mRealm.where(cls).findAll();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                result.deleteAllFromRealm();
            }
        });
    }

    /**
     * 异步删除数据表中cls类所属所有元素
     * @param cls
     */
    @Override
    public void deleteAllFromRealmAsync(final Class<? extends RealmObject> cls) {
        mRealm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        // 查询结果只能在所属线程使用，因此在后台Realm中重新查询
                        bgRealm.where(cls).findAll().deleteAllFromRealm();
                    }
                },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        //事务完成
                        LogUtils.d(TAG+"——删除数据库中cls类所属所有元素——成功");
                    }
                },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        // 事务失败
                        LogUtils.d(TAG+"——删除数据库中cls类所属所有元素——失败");
                    }
                });
    }

    /**
     * 删除数据表中cls类所属某一个元素
     *
     * @param cls
     * @param index
     */
    @Override
    public void deleteIndexFromRealm(Class<? extends RealmObject> cls, final int index) {
        // index is a position in the unsorted findAll() results and must lie between 0 and size-1.
        // Example: with three stored rows, index 2 deletes the last row in that order. The caller
        // should take the index from the same unsorted query.
        final RealmResults<? extends RealmObject> result = mRealm.where(cls).findAll();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                result.deleteFromRealm(index);
            }
        });
    }

    @Override
    public void deleteIndexFromRealmAsync(final Class<? extends RealmObject> cls, final int index) {
        // The index is resolved against the background Realm's view of the table at the moment the
        // block runs. Writes that land before it can shift which row sits at that position.
        mRealm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        // 查询结果只能在所属线程使用，因此在后台Realm中重新查询
                        bgRealm.where(cls).findAll().deleteFromRealm(index);
                    }
                },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        //事务完成
                        LogUtils.d(TAG+"——删除数据库中cls类所属所有元素——成功");
                    }
                },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        // 事务失败
                        LogUtils.d(TAG+"——删除数据库中cls类所属所有元素——失败");
                    }
                });
    }

    /**
     * 查询后，cls类所属所有元素
     *
     * @param cls 定义数据表的实体类
     */
    @Override
    public List<? extends RealmObject> queryAllFromRealm(Class<? extends RealmObject> cls) {
        RealmResults<? extends RealmObject> result = mRealm.where(cls).findAll();
        // copyFromRealm returns unmanaged copies. Editing them does not touch the database, and
        // they can be handed to other threads. An empty table gives an empty list.
        List<? extends RealmObject> resultList = mRealm.copyFromRealm(result);
        return resultList;
    }

    @Override
    public List<? extends RealmObject> queryAllFromRealmAsync(Class<? extends RealmObject> cls) {
        // load() waits for findAllAsync to finish, so the copy holds every matching row.
        RealmResults<? extends RealmObject> result = mRealm.where(cls).findAllAsync();
        result.load();
        List<? extends RealmObject> resultList = mRealm.copyFromRealm(result);
        return resultList;
    }

    /**
     * 查询后，cls类所属某一个元素
     *
     * @param cls   定义数据表的实体类
     * @param key   键值对的key
     * @param value 键值对的value
     */
    @Override
    public RealmObject queryByFieldFirstFromRealm(Class<? extends RealmObject> cls, String key, String value) {
        // findFirst returns null when no row matches. The String overload of equalTo needs key to
        // name a String field. Example: key "name" and value "a" return the first stored row whose
        // name is "a". The result is a managed object, live on mRealm's thread.
        RealmObject object = mRealm.where(cls).equalTo(key, value).findFirst();
        return object;
    }

    /**
     * 查询后，cls类所属某几个锁定查询的元素    多条件查询
     * @param cls   class
     * @param key    索引键
     */
    @Override
    public List<? extends RealmObject> queryMoreTermFromRealm(Class<? extends RealmObject> cls, String[] key, String[] value) {
        // Successive equalTo calls on one RealmQuery are combined with AND.
        RealmQuery<? extends RealmObject> realmQuery=mRealm.where(cls);
        // Pairs key[i] with value[i], so value must have at least as many entries as key; extra
        // values are ignored. Example: keys {"name","city"} with values {"a","b"} match only rows
        // where name is "a" and city is "b". An empty key array matches every row.
        for (int i=0;i<key.length;i++){
            realmQuery.equalTo(key[i],value[i]);
        }
        // load() waits for findAllAsync to finish, so the caller gets every matching row at once.
        RealmResults<? extends RealmObject> result =realmQuery.findAllAsync();
        result.load();
        // Returns the live RealmResults rather than a copy. The list tracks later writes and must
        // stay on mRealm's thread.
        return result;
    }

    /**
     * 查询后，cls类所属某几个锁定查询的元素－－－升序    排序
     *
     * @param cls class
     * @param key 索引键
     */
    @Override
    public List<? extends RealmObject> queryAllByAscendingFromRealm(Class<? extends RealmObject> cls, String key) {
        // Returns live results sorted by key, loaded before they are returned, not a detached copy.
        RealmResults<? extends RealmObject> result = mRealm.where(cls).findAllAsync().sort(key, Sort.ASCENDING);
        result.load();
        return result;
    }

    /**
     * 查询后，cls类所属某几个锁定查询的元素－－－降序   排序
     *
     * @param cls   class
     * @param key   索引键
     */
    @Override
    public List<? extends RealmObject> queryAllByDescendinggFromRealm(Class<? extends RealmObject> cls, String key) {
        // Mirror of the ascending query. key must name a sortable field of cls. Example: stored
        // values 3, 1, 2 come back as 3, 2, 1.
        RealmResults<? extends RealmObject> result = mRealm.where(cls).findAllAsync().sort(key, Sort.DESCENDING);
        result.load();
        return result;
    }

    /**
     * 更新某一个数据
     *
     * @param object
     */
    @Override
    public void updateWithPrimaryKeyFromRealm(final RealmObject object) {
        // copyToRealmOrUpdate writes every field of the passed object over the stored row that has
        // the same primary key, and inserts the object when no such row exists.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmObject realmObject = realm.copyToRealmOrUpdate(object);
            }
        });
    }

    /**
     * 更新某一个数据    异步事物修改
     *
     * @param object
     */
    @Override
    public void updateFromRealm(final RealmObject object) {
        // Uses copyToRealmOrUpdate, so a stored row with the same primary key is overwritten.
        mRealm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        // Runs on the background Realm. The caller is not told the outcome; it
                        // only appears in the success and failure log lines.
                        RealmObject realmObject = bgRealm.copyToRealmOrUpdate(object);
                    }
                },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        //事务完成
                        LogUtils.d(TAG+"——更新单条数据——成功");
                    }
                },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        // 事务失败
                        LogUtils.d(TAG+"——更新单条数据——失败");
                    }
                });
    }

}
