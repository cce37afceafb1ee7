/*
 * Asks another process, over Binder, how long to wait before a retry, given the retry count and
 * the retry limit. A caller gets an object from asInterface; for a binder in another process it is
 * a Proxy. The Proxy writes the interface token followed by the two ints, sends the transaction
 * and reads back one long. Stub.onTransact in the serving process checks the token, reads the ints
 * in the same order, calls the subclass's calculateDelay and writes the result.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder half of the retry-delay rule (downloader.RetryDelayPolicy).
 */
public interface RetryDelayCalculator extends IInterface {
    long calculateDelay(int retryCount, int maxRetry) throws RemoteException;

    abstract class Stub extends Binder implements RetryDelayCalculator {
        /**
         * Stub and Proxy must use the same descriptor; enforceInterface rejects any parcel that
         * carries another token.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IRetryDelayCalculator";
        static final int TRANSACTION_calculateDelay = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object for a binder of this process, a proxy for another process, null for null.
         */
        public static RetryDelayCalculator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from this process returns the calculator itself, so calculateDelay runs
            // directly without being parcelled.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RetryDelayCalculator) {
                return (RetryDelayCalculator) local;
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
                case TRANSACTION_calculateDelay: {
                    data.enforceInterface(DESCRIPTOR);
                    // The ints are read back in the order the proxy wrote them, retryCount then
                    // maxRetry; swapping them on only one side would exchange their values.
                    int retryCount = data.readInt();
                    int maxRetry = data.readInt();
                    long result = calculateDelay(retryCount, maxRetry);
                    reply.writeNoException();
                    // The long is written after the no-exception header, matching readException
                    // followed by readLong on the proxy side.
                    reply.writeLong(result);
                    return true;
                }
                default:
                    // Codes this class does not handle go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements RetryDelayCalculator {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public long calculateDelay(int retryCount, int maxRetry) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(retryCount);
                    data.writeInt(maxRetry);
                    // Flags of 0 make the call synchronous, so the delay is available as soon as
                    // transact returns.
                    remote.transact(TRANSACTION_calculateDelay, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    // The finally block recycles both parcels whether the call succeeds or throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
