/*
 * Carries one call, dispatchTask, across a Binder boundary as a blocking two-way transaction. A
 * caller in another process gets a Proxy from Stub.asInterface. The Proxy writes the interface
 * token, a presence flag with the DownloadInfo, the serialized DownloadError and the status into a
 * Parcel, then waits on transact. The receiving Stub's onTransact reads these back in the same
 * order and calls its own dispatchTask. Callers in the same process get the Stub itself, so
 * nothing is parceled. The Proxy's write order and the Stub's read order must stay identical.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.error.DownloadError;

/**
 * Binder half of LegacyDownloadDepend: told of every status of a download.
 */
public interface DownloadAidlDepend extends IInterface {
    void dispatchTask(DownloadInfo info, DownloadError error, int status) throws RemoteException;

    abstract class Stub extends Binder implements DownloadAidlDepend {
        /**
         * Written as the interface token by the Proxy and checked by enforceInterface in
         * onTransact. Both ends must hold the same string, or enforceInterface throws a
         * SecurityException.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadAidlDepend";
        /**
         * The only code, FIRST_CALL_TRANSACTION (1). Both processes must agree on it.
         */
        static final int TRANSACTION_dispatchTask = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface
            // returns it directly to callers in this process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object for a binder of this process, a proxy for another process, null for null.
         */
        public static DownloadAidlDepend asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DownloadAidlDepend) {
                return (DownloadAidlDepend) local;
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
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_dispatchTask: {
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is the Proxy's null flag. A 0 gives a null info; any other
                    // value means a parceled DownloadInfo follows.
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // Read after the info, matching the Proxy's write order. If the Proxy wrote
                    // null, readSerializable gives back null.
                    DownloadError error = (DownloadError) data.readSerializable();
                    int status = data.readInt();
                    dispatchTask(info, error, status);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements DownloadAidlDepend {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void dispatchTask(DownloadInfo info, DownloadError error, int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeSerializable(error);
                    data.writeInt(status);
                    // Flags 0 make this a two-way call: the thread waits until the remote
                    // onTransact has returned.
                    remote.transact(TRANSACTION_dispatchTask, data, reply, 0);
                    // If the remote implementation reported an exception in the reply, it is
                    // thrown again here. A reply holding only writeNoException reads as no
                    // exception.
                    reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool whether transact
                    // succeeded or threw.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
