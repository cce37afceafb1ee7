/*
 * Carries download lifecycle events across a Binder boundary: a key query plus twelve event
 * callbacks, each with its own transaction code. A Proxy in the calling process turns each call
 * into a blocking transact. It writes the interface token and a presence flag with the
 * DownloadInfo, and for the three error events also the DownloadError as a Serializable. The Stub
 * in the receiving process checks the token, rebuilds the arguments in the same order and calls
 * its own implementation. getListenerKey is the only call that returns data: an int read after the
 * exception header. Callers in the same process get the Stub from asInterface, and nothing is
 * parceled.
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
 * Binder half of TaskStatusListener, with the same event names; RemoteAdapters converts between the two.
 */
public interface DownloadListener extends IInterface {
    /**
     * Travels as a plain int. The Proxy runs a new transaction on each call and keeps no copy on
     * the calling side.
     */
    int getListenerKey() throws RemoteException;

    void onPending(DownloadInfo info) throws RemoteException;

    void onStart(DownloadInfo info) throws RemoteException;

    void onProgress(DownloadInfo info) throws RemoteException;

    void onPause(DownloadInfo info) throws RemoteException;

    void onConnected(DownloadInfo info) throws RemoteException;

    void onIntercepted(DownloadInfo info) throws RemoteException;

    void onCanceled(DownloadInfo info) throws RemoteException;

    void onDownloadCompleted(DownloadInfo info) throws RemoteException;

    void onSuccess(DownloadInfo info) throws RemoteException;

    /**
     * Like onRetry and onRetryWithBackupUrl, this carries a DownloadError sent with
     * writeSerializable. A null error sent by the caller arrives as null.
     */
    void onFailed(DownloadInfo info, DownloadError error) throws RemoteException;

    void onRetry(DownloadInfo info, DownloadError error) throws RemoteException;

    void onRetryWithBackupUrl(DownloadInfo info, DownloadError error) throws RemoteException;

    abstract class Stub extends Binder implements DownloadListener {
        /**
         * The interface token shared by Proxy and Stub. Every event case in onTransact checks it
         * with enforceInterface before reading any argument.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadListener";
        /**
         * Codes run from FIRST_CALL_TRANSACTION (1) for getListenerKey up to +12 for
         * onRetryWithBackupUrl, in declaration order. Both processes must hold the same table;
         * changing a value on only one side delivers events to the wrong callback.
         */
        static final int TRANSACTION_getListenerKey = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onPending = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onStart = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onProgress = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onPause = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onConnected = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onIntercepted = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onCanceled = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onDownloadCompleted = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_onFailed = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_onRetry = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_onRetryWithBackupUrl = IBinder.FIRST_CALL_TRANSACTION + 12;

        public Stub() {
            // Registers this object under DESCRIPTOR. That lets asInterface hand same-process
            // callers the Stub directly, so event calls become plain method calls.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object for a binder of this process, a proxy for another process, null for null.
         */
        public static DownloadListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Returns the registered Stub only when the binder is in this process. For a remote
            // binder it returns null, and the result is a Proxy whose calls each cost a
            // transaction.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DownloadListener) {
                return (DownloadListener) local;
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
                // Answers the framework's request for the interface name. There is no token to
                // check, so only the descriptor is written.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getListenerKey: {
                    data.enforceInterface(DESCRIPTOR);
                    // The key is computed before the exception header is written. The header is
                    // followed by the int that the Proxy reads with readInt.
                    int result = getListenerKey();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_onPending: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int is the Proxy's null flag. A 0 means no DownloadInfo was written and
                    // the callback gets null; any other value means CREATOR rebuilds the parceled
                    // info. Every single-info case below reads the same way.
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onPending(info);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onStart: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onStart(info);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // Each event, including frequent progress updates, runs as a two-way call. The
                    // Proxy's caller stays blocked until this callback returns.
                    onProgress(info);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPause: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onPause(info);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onConnected: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onConnected(info);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onIntercepted: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onIntercepted(info);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCanceled: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onCanceled(info);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDownloadCompleted: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onDownloadCompleted(info);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    onSuccess(info);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailed: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // Read order is the flagged info first, then the Serializable error, matching
                    // the Proxy's writes. The cast throws ClassCastException if a Serializable of
                    // another type arrives.
                    DownloadError error = (DownloadError) data.readSerializable();
                    onFailed(info, error);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRetry: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // Same info-then-error layout as onFailed. Only the transaction code tells the
                    // three error events apart.
                    DownloadError error = (DownloadError) data.readSerializable();
                    onRetry(info, error);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRetryWithBackupUrl: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    // Same info-then-error layout as onFailed and onRetry, dispatched to
                    // onRetryWithBackupUrl.
                    DownloadError error = (DownloadError) data.readSerializable();
                    onRetryWithBackupUrl(info, error);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes go to Binder's default handling. It covers the framework's own
                    // transactions and returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements DownloadListener {
            /**
             * The binder of the implementation in the other process. Every event goes through
             * transact on it, and asBinder returns it, so the proxy can be passed on as the same
             * binder.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getListenerKey() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // getListenerKey sends no arguments; the data parcel holds only the interface
                    // token.
                    remote.transact(TRANSACTION_getListenerKey, data, reply, 0);
                    // An exception raised by the remote getListenerKey is thrown again here,
                    // before the key is read.
                    reply.readException();
                    // The key follows the exception header in the reply, matching the order
                    // written by onTransact.
                    return reply.readInt();
                } finally {
                    // The finally block recycles both parcels, including when transact throws a
                    // RemoteException such as DeadObjectException.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPending(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A 1 flag followed by the parceled info, or a lone 0 for null. The Stub reads
                    // this flag to decide whether to rebuild a DownloadInfo. Every event method
                    // below uses the same layout.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Blocks until the remote onPending has returned. The reply then holds only
                    // the exception header.
                    remote.transact(TRANSACTION_onPending, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStart(DownloadInfo info) throws RemoteException {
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
                    remote.transact(TRANSACTION_onStart, data, reply, 0);
                    // An exception reported by the remote onStart is thrown again in this caller;
                    // otherwise nothing is read.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onProgress(DownloadInfo info) throws RemoteException {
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
                    // Because flags are 0, each progress update waits for the remote side.
                    // Frequent updates cost one full round trip each.
                    remote.transact(TRANSACTION_onProgress, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPause(DownloadInfo info) throws RemoteException {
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
                    // Same two-way transact as the other events, sent under the onPause code.
                    remote.transact(TRANSACTION_onPause, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConnected(DownloadInfo info) throws RemoteException {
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
                    remote.transact(TRANSACTION_onConnected, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onIntercepted(DownloadInfo info) throws RemoteException {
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
                    remote.transact(TRANSACTION_onIntercepted, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCanceled(DownloadInfo info) throws RemoteException {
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
                    // Reaches the remote onCanceled only if both sides map TRANSACTION_onCanceled
                    // to the same number.
                    remote.transact(TRANSACTION_onCanceled, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDownloadCompleted(DownloadInfo info) throws RemoteException {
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
                    remote.transact(TRANSACTION_onDownloadCompleted, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSuccess(DownloadInfo info) throws RemoteException {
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
                    // Waits for the remote onSuccess to return before this caller continues.
                    remote.transact(TRANSACTION_onSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFailed(DownloadInfo info, DownloadError error) throws RemoteException {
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
                    // The error is written after the info, as the Stub expects. It goes through
                    // Java serialization, so DownloadError need not be Parcelable.
                    data.writeSerializable(error);
                    remote.transact(TRANSACTION_onFailed, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRetry(DownloadInfo info, DownloadError error) throws RemoteException {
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
                    // Same info-then-error layout as onFailed; only the transaction code differs.
                    data.writeSerializable(error);
                    remote.transact(TRANSACTION_onRetry, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRetryWithBackupUrl(DownloadInfo info, DownloadError error) throws RemoteException {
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
                    // Same info-then-error layout. The Stub routes code +12 to
                    // onRetryWithBackupUrl.
                    data.writeSerializable(error);
                    remote.transact(TRANSACTION_onRetryWithBackupUrl, data, reply, 0);
                    reply.readException();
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
