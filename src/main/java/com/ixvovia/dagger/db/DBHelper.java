package com.ixvovia.dagger.db;

import io.realm.RealmObject;

import java.util.List;

/**
 * Abstraction over the local database; each write has a blocking form and an Async form that runs
 * its transaction on a background thread and returns before it commits.
 */
public interface DBHelper {
    /**
     * 插入到数据表
     * 增加单条数据
     * @param object
     */
    void addObjectToRealm(RealmObject object);
    /**
     * 异步增加单条数据，通过回调检查事务是否成功
     *
     * @param object
     */
    void addObjectToRealmAsync(RealmObject object);
    /**
     * 插入或者更新数据表  主键增加  修改
     * @param object 定义数据表的实体类
     */
    void addWithPrimaryKeyObjectToRealm(RealmObject object);
    /**
     * Requires the model class to declare a primary key; an existing row with the same key is
     * overwritten instead of duplicated.
     */
    void addWithPrimaryKeyObjectToRealmAsync(RealmObject object);
    /**
     * 增加多条数据
     * @param object
     */
    void addObjectToRealm(List<? extends RealmObject> object);

    /**
     * Copies the whole list in one transaction, so either every element is stored or none is.
     */
    void addObjectToRealmAsync(List<? extends RealmObject> object);

    /**
     * 删除数据表中cls类所属所有元素
     * @param cls
     */
    void deleteAllFromRealm(Class<? extends RealmObject> cls);

    /**
     * Removes every stored row of cls; an empty table is not an error.
     */
    void deleteAllFromRealmAsync(Class<? extends RealmObject> cls);
    /**
     * 删除数据表中cls类所属某一个元素  根据集合中的index
     * @param cls
     * @param index
     */
    void deleteIndexFromRealm(Class<? extends RealmObject> cls,int index);

    /**
     * index is a position in the unsorted query result, so it does not name a stable row once
     * other rows are added or removed.
     */
    void deleteIndexFromRealmAsync(Class<? extends RealmObject> cls,int index);

    /**
     * 查询数据表中cls类所属所有元素
     * @param cls
     */
    List<? extends RealmObject> queryAllFromRealm(Class<? extends RealmObject> cls);

    /**
     * The returned list may be empty if the query has not finished loading when it is copied.
     */
    List<? extends RealmObject> queryAllFromRealmAsync(Class<? extends RealmObject> cls);
    /**
     * 查询后，cls类所属某一个元素
     * @param cls
     */
    RealmObject queryByFieldFirstFromRealm(Class<? extends RealmObject> cls,String key,String value);
    /**
     * 查询后，cls类所属某几个锁定查询的元素    多条件查询
     * @param cls
     */
    List<? extends RealmObject> queryMoreTermFromRealm(Class<? extends RealmObject> cls, String[] key, String[] value);

    /**
     * 查询后，cls类所属某几个锁定查询的元素    排序
     * @param cls   class
     * @param key    索引键
     */
    List<? extends RealmObject> queryAllByAscendingFromRealm(Class<? extends RealmObject> cls,String key);

    /**
     * Same as the ascending query with the order reversed; key must name a sortable field of cls.
     */
    List<? extends RealmObject> queryAllByDescendinggFromRealm(Class<? extends RealmObject> cls,String key);

    /**
     * 更新某一个数据  主键修改
     * @param object
     */
    void updateWithPrimaryKeyFromRealm(RealmObject object);
    /**
     * 更新某一个数据    异步事物修改
     * @param object
     */
    void updateFromRealm(RealmObject object);
}
