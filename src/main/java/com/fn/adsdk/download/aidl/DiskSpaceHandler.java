/*
 * Binder interface for asking another process to free disk space. Proxy writes the available and
 * required byte counts and a DiskSpaceCallback binder into a parcel. Stub's onTransact reads them
 * back in the same order, passes them to checkSpace and writes the boolean result as an int.
 * Because the callback travels as a binder, the receiver gets either the local callback object or
 * a DiskSpaceCallback proxy, which it can call later. asInterface chooses between the local Stub
 * and a Proxy for a given binder.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder half of DiskSpaceChecker: asked to free space, answers through the callback.
 */
public interface DiskSpaceHandler extends IInterface {
    /**
     * The boolean comes back in the reply to this same call; any later notice travels through
     * callback.
     */
    boolean checkSpace(long availableBytes, long requiredBytes, DiskSpaceCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements DiskSpaceHandler {
        /**
         * Token that Proxy writes and that onTransact enforces; both sides must match.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDiskSpaceHandler";
        static final int TRANSACTION_checkSpace = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Lets asInterface find this object through queryLocalInterface when caller and
            // receiver share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object for a binder of this process, a proxy for another process, null for null.
         */
        public static DiskSpaceHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DiskSpaceHandler) {
                return (DiskSpaceHandler) local;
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
                case TRANSACTION_checkSpace: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the values in the exact order Proxy writes them: the two longs first,
                    // then the binder. Any other order would misread the byte counts.
                    long availableBytes = data.readLong();
                    long requiredBytes = data.readLong();
                    // asInterface returns null for a null binder, so checkSpace can receive a null
                    // callback.
                    DiskSpaceCallback callback = DiskSpaceCallback.Stub.asInterface(data.readStrongBinder());
                    boolean result = checkSpace(availableBytes, requiredBytes, callback);
                    reply.writeNoException();
                    // The boolean is sent as an int, 1 for true and 0 for false; Proxy treats any
                    // nonzero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements DiskSpaceHandler {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean checkSpace(long availableBytes, long requiredBytes, DiskSpaceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The pooled parcels are recycled in finally, even when the call throws.
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(availableBytes);
                    data.writeLong(requiredBytes);
                    // A null callback is sent as a null binder, and the receiving Stub turns that
                    // back into null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_checkSpace, data, reply, 0);
                    // Rethrows any exception the receiver reported before the result int is read;
                    // otherwise a reply of 1 becomes true.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
