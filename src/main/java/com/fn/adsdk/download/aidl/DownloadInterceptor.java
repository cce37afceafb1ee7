/*
 * Asks an object, possibly in another process, one yes-or-no question with no arguments through a
 * single Binder transaction. Proxy.intercept sends only the interface token and reads the answer
 * back as an int. Stub.onTransact checks the token, calls the local intercept, and writes 1 for
 * true or 0 for false after the exception header. Callers in the same process get the Stub itself
 * from asInterface and skip parceling.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder half of ReadyCheck: true when it takes the download before it starts.
 */
public interface DownloadInterceptor extends IInterface {
    boolean intercept() throws RemoteException;

    abstract class Stub extends Binder implements DownloadInterceptor {
        /**
         * Checked by enforceInterface before intercept runs. A Proxy with a different token makes
         * the transaction fail with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadInterceptor";
        static final int TRANSACTION_intercept = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object for a binder of this process, a proxy for another process, null for null.
         */
        public static DownloadInterceptor asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Finds the Stub registered in the constructor when the binder is local. Otherwise
            // every call goes through a Proxy and transact.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DownloadInterceptor) {
                return (DownloadInterceptor) local;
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
                case TRANSACTION_intercept: {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments are read; the data parcel carries only the token.
                    boolean result = intercept();
                    reply.writeNoException();
                    // The result goes after the exception header. The Proxy reads the header
                    // first, then this int.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements DownloadInterceptor {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean intercept() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Two-way call: the caller waits until the remote intercept has answered.
                    remote.transact(TRANSACTION_intercept, data, reply, 0);
                    reply.readException();
                    // Any non-zero value counts as true. With the 1 or 0 written by onTransact,
                    // this restores the original boolean.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
