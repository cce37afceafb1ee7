/*
 * Binder interface that tells another process that disk space has been freed. Stub is the
 * receiving end: its onTransact unpacks a call and runs onSpaceFreed. Proxy is the sending end: it
 * writes the call into a parcel and transacts it. asInterface chooses between the two for a given
 * binder. Both ends must share DESCRIPTOR and the transaction code, or the call falls through to
 * the Binder default handling.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder half of DiskSpaceCallback2: told once the asked-for space is free.
 */
public interface DiskSpaceCallback extends IInterface {
    /**
     * Takes no arguments and returns no result. An exception that the receiving side writes back
     * is rethrown in the caller by readException.
     */
    void onSpaceFreed() throws RemoteException;

    abstract class Stub extends Binder implements DiskSpaceCallback {
        /**
         * Interface token that Proxy writes and that enforceInterface checks in onTransact. If
         * only one side changes it, calls are rejected.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDiskSpaceCallback";
        static final int TRANSACTION_onSpaceFreed = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface
            // returns it directly when caller and receiver share a process, and no parcel round
            // trip is needed.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object for a binder of this process, a proxy for another process, null for null.
         */
        public static DiskSpaceCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DiskSpaceCallback) {
                return (DiskSpaceCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the standard interface query with this interface's descriptor.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSpaceFreed: {
                    // Rejects a parcel whose token differs from DESCRIPTOR before the callback
                    // runs.
                    data.enforceInterface(DESCRIPTOR);
                    onSpaceFreed();
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements DiskSpaceCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onSpaceFreed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The pooled parcels are recycled in finally, even when transact or readException
                // throws.
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking call that returns only after the receiver's
                    // onTransact has finished.
                    remote.transact(TRANSACTION_onSpaceFreed, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
