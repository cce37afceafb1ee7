// Stand-in for Realm's io.realm.RealmObject (no registry serves the Realm library this app was built with):
// the base class of the models the in-memory store below keeps.
package io.realm;

public abstract class RealmObject {
}
