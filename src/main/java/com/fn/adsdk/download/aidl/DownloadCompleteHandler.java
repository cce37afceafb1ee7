/*
 * Lets another process be asked whether it will take a finished download, and then be handed that
 * download, through two Binder transactions. Both use the same argument scheme. Each Proxy method
 * writes the interface token, then either a 1 flag followed by the DownloadInfo or a 0 flag for
 * null, and waits on transact. Stub.onTransact checks the token, rebuilds the info and calls the
 * local implementation. canHandle also returns a boolean, encoded as an int placed in the reply
 * after the exception header. Nothing here makes handleComplete depend on an earlier canHandle;
 * each is a separate transaction.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.fn.adsdk.download.DownloadInfo;

/**
 * Binder half of TaskHandler: handles a finished download it wants.
 */
public interface DownloadCompleteHandler extends IInterface {
    void handleComplete(DownloadInfo info) throws RemoteException;

    boolean canHandle(DownloadInfo info) throws RemoteException;

    abstract class Stub extends Binder implements DownloadCompleteHandler {
        /**
         * The interface token written by every Proxy call and checked by every dispatched case in
         * onTransact. Both processes must use the same string.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadCompleteHandler";
        /**
         * Codes are 1 and 2 in declaration order. If they change on only one side, calls reach the
         * wrong method.
         */
        static final int TRANSACTION_handleComplete = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_canHandle = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object for a binder of this process, a proxy for another process, null for null.
         */
        public static DownloadCompleteHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Returns the Stub that the constructor registered when the binder lives in this
            // process. For a binder from another process it returns null, and a Proxy is built
            // instead.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DownloadCompleteHandler) {
                return (DownloadCompleteHandler) local;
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
                case TRANSACTION_handleComplete: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int is the Proxy's null flag. A 0 means no DownloadInfo was written and
                    // the handler gets null.
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    handleComplete(info);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_canHandle: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same null-flag read as handleComplete, so canHandle can receive null too.
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    boolean result = canHandle(info);
                    // The exception header must come before the result, so the Proxy's
                    // readException and readInt read the right fields. True is sent as 1, false as
                    // 0.
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    // Unknown codes go to Binder's default handling. It covers the framework's own
                    // transactions and returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements DownloadCompleteHandler {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void handleComplete(DownloadInfo info) throws RemoteException {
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
                    // Waits until the remote handleComplete returns. If the other process has
                    // died, transact throws a DeadObjectException, which is a RemoteException.
                    remote.transact(TRANSACTION_handleComplete, data, reply, 0);
                    // An exception reported by the remote side is thrown again here; otherwise
                    // nothing is read.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean canHandle(DownloadInfo info) throws RemoteException {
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
                    remote.transact(TRANSACTION_canHandle, data, reply, 0);
                    reply.readException();
                    // Any non-zero int reads as true, matching the 1 or 0 written by onTransact.
                    return reply.readInt() != 0;
                } finally {
                    // The finally block recycles both parcels even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
