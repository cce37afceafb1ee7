/*
 * Carries notification requests for a download across processes over Binder: reading the channel
 * id, switching the channel on or off, and posting an event with its status, download info and
 * texts. A caller gets an object from asInterface; for a binder in another process it is a Proxy,
 * which writes the interface token and each argument in a fixed order, then sends the transaction
 * with a transaction code. Stub.onTransact in the serving process reads the arguments in that same
 * order, calls the subclass's method and writes the reply. Changing the order of fields on one
 * side only would make the other side misread every value after the change.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.fn.adsdk.download.DownloadInfo;

/**
 * Binder half of NotificationEventListener.
 */
public interface NotificationEventAidlListener extends IInterface {
    String getChannelId() throws RemoteException;

    boolean setChannelEnabled(boolean enabled) throws RemoteException;

    void notifyEvent(int status, DownloadInfo info, String title, String text) throws RemoteException;

    abstract class Stub extends Binder implements NotificationEventAidlListener {
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.INotificationEventAidlListener";
        /**
         * The three codes are consecutive offsets from FIRST_CALL_TRANSACTION; Stub and Proxy must
         * use the same numbering, so inserting a method shifts the codes of the methods after it.
         */
        static final int TRANSACTION_getChannelId = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_setChannelEnabled = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_notifyEvent = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object for a binder of this process, a proxy for another process, null for null.
         */
        public static NotificationEventAidlListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from this process returns the listener itself, so its methods are called
            // directly and DownloadInfo is never parcelled.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof NotificationEventAidlListener) {
                return (NotificationEventAidlListener) local;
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
                // Answers the platform's query for the descriptor of this binder.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getChannelId: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getChannelId();
                    reply.writeNoException();
                    // A null channel id survives the trip, because readString on the proxy side
                    // gives back null.
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_setChannelEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans cross as ints: nonzero reads as true, matching the 1 or 0 that the
                    // proxy writes.
                    boolean enabled = data.readInt() != 0;
                    boolean result = setChannelEnabled(enabled);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_notifyEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    int status = data.readInt();
                    // A leading flag of 0 means a null info, and no DownloadInfo bytes follow; the
                    // title and text come next in either case.
                    DownloadInfo info = data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null;
                    String title = data.readString();
                    String text = data.readString();
                    notifyEvent(status, info, title, text);
                    // There is no return value, but the status header is still written so that the
                    // proxy's readException can report success or rethrow an exception sent back
                    // in the reply.
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes this class does not handle go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements NotificationEventAidlListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getChannelId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags of 0 make a synchronous call, so the proxy blocks until the reply
                    // parcel is filled.
                    remote.transact(TRANSACTION_getChannelId, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setChannelEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enabled ? 1 : 0);
                    remote.transact(TRANSACTION_setChannelEnabled, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifyEvent(int status, DownloadInfo info, String title, String text) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    // Writes the same presence flag that onTransact reads, so a null info can be
                    // passed.
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeString(title);
                    data.writeString(text);
                    remote.transact(TRANSACTION_notifyEvent, data, reply, 0);
                    reply.readException();
                } finally {
                    // The finally block recycles both parcels even when the transaction fails.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
