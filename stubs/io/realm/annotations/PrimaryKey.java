// Stand-in for Realm's io.realm.annotations.PrimaryKey: marks the one field of a model that
// copyToRealmOrUpdate matches stored rows on, and that copyToRealm keeps unique.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
