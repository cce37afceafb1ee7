// Stand-in for AndroidEventBus's ThreadMode (org.simple.eventbus), a library no registry serves;
// only the mode this app uses.
package org.simple.eventbus;

/**
 * The thread a {@link Subscriber} method is called on.
 */
public enum ThreadMode {
    /** The main (UI) thread. */
    MAIN
}
