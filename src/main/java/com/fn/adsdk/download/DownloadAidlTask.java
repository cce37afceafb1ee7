/*
 * Carries the getters of a download task across processes with Android Binder. A caller in another
 * process gets a Proxy from DownloadAidlTaskStub.asInterface. Each Proxy method writes the
 * interface token and its int arguments into a pooled Parcel, sends a numbered transaction and
 * reads the reply. On the serving side, onTransact checks the token, calls the matching getter
 * that a concrete stub subclass supplies, and writes the result back: the DownloadInfo as
 * parcelled fields behind a presence flag, each callback object as a binder reference, and counts
 * as plain ints. Both processes must agree on the descriptor, the transaction numbers and the
 * order of the arguments.
 */
package com.fn.adsdk.download;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.fn.adsdk.download.aidl.ChunkCountCalculator;
import com.fn.adsdk.download.aidl.DiskSpaceHandler;
import com.fn.adsdk.download.aidl.DownloadAidlDepend;
import com.fn.adsdk.download.aidl.DownloadCompleteHandler;
import com.fn.adsdk.download.aidl.DownloadInterceptor;
import com.fn.adsdk.download.aidl.DownloadListener;
import com.fn.adsdk.download.aidl.DownloadMonitorDepend;
import com.fn.adsdk.download.aidl.FileProviderAidl;
import com.fn.adsdk.download.aidl.ForbiddenHandler;
import com.fn.adsdk.download.aidl.NotificationClickCallback;
import com.fn.adsdk.download.aidl.NotificationEventAidlListener;
import com.fn.adsdk.download.aidl.RetryDelayCalculator;

/**
 * Binder view of a DownloadTask: its record, its listeners by channel and its depends, so a task can be
 * rebuilt in the download service's process (RemoteAdapters).
 */
public interface DownloadAidlTask extends IInterface {
    /**
     * Through a Proxy this returns a record rebuilt from the reply parcel, so changing it does not
     * change the serving process's record.
     */
    DownloadInfo getTaskInfo() throws RemoteException;

    /**
     * Like the other callback getters below, this crosses the process boundary as a binder
     * reference rather than as a copy, and it may be null.
     */
    ChunkCountCalculator getChunkCountCalculator() throws RemoteException;

    NotificationEventAidlListener getListener() throws RemoteException;

    DownloadInterceptor getDownloadInterceptor() throws RemoteException;

    DownloadAidlDepend getDownloadAidlDepend() throws RemoteException;

    DownloadMonitorDepend getDownloadMonitorDepend() throws RemoteException;

    ForbiddenHandler getForbiddenHandler() throws RemoteException;

    DiskSpaceHandler getDiskSpaceHandler() throws RemoteException;

    FileProviderAidl getFileProviderAidl() throws RemoteException;

    NotificationClickCallback getNotificationClickCallback() throws RemoteException;

    RetryDelayCalculator getRetryDelayCalculator() throws RemoteException;

    /**
     * Takes a channel number; getSubTask takes the same channel plus an index, so a caller in
     * another process can fetch that channel's listeners one call at a time.
     */
    int getChannelListenerCount(int channel) throws RemoteException;

    DownloadListener getSubTask(int channel, int index) throws RemoteException;

    DownloadListener getSubTaskAt(int channel) throws RemoteException;

    /**
     * getCount and getItemAt go across as plain ints; any range rules for the index belong to the
     * subclass that implements them.
     */
    int getCount() throws RemoteException;

    DownloadCompleteHandler getItemAt(int index) throws RemoteException;

    /**
     * Base class for the serving side: a subclass supplies the sixteen getters, and this class
     * turns incoming transactions into calls on them.
     */
    abstract class DownloadAidlTaskStub extends Binder implements DownloadAidlTask {
        /**
         * Every Proxy call writes this token and enforceInterface checks it, so a caller that uses
         * a different string is rejected; it must stay the same in both processes.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IDownloadAidlTask";
        /**
         * Numbers start at IBinder.FIRST_CALL_TRANSACTION, which is 1, so getTaskInfo is 1 and
         * getItemAt is 16. Reordering or inserting codes breaks any process that still uses the
         * other numbering.
         */
        static final int TRANSACTION_getTaskInfo = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getChunkCountCalculator = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getListener = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getDownloadInterceptor = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getDownloadAidlDepend = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getDownloadMonitorDepend = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getForbiddenHandler = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getDiskSpaceHandler = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getFileProviderAidl = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getNotificationClickCallback = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getRetryDelayCalculator = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getChannelListenerCount = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getSubTask = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_getSubTaskAt = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getCount = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_getItemAt = IBinder.FIRST_CALL_TRANSACTION + 15;

        public DownloadAidlTaskStub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface in asInterface
            // finds it when the binder is used inside its own process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object for a binder of this process, a proxy for another process, null for null.
         */
        public static DownloadAidlTask asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This is non-null only when the binder belongs to this process, which lets calls go
            // straight to the object with no parcelling.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DownloadAidlTask) {
                return (DownloadAidlTask) local;
            }
            // Any other binder is wrapped, and every call on the wrapper then becomes a
            // transaction.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, and that binder is what writeStrongBinder sends when
            // this task is handed to another process.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads its arguments in the order the matching Proxy method wrote them, and
            // returns true to tell Binder that the code was handled.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers a descriptor query such as IBinder.getInterfaceDescriptor; no token
                    // check is needed for it.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getTaskInfo: {
                    // Throws SecurityException when the caller's token is not DESCRIPTOR, before
                    // any getter runs.
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInfo result = getTaskInfo();
                    // Written ahead of the result so that the Proxy's readException finds no
                    // exception and moves on to the payload.
                    reply.writeNoException();
                    if (result != null) {
                        // A 1 comes before the parcelled record and a lone 0 stands for null; the
                        // Proxy reads this int to decide whether to call DownloadInfo.CREATOR.
                        reply.writeInt(1);
                        result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getChunkCountCalculator: {
                    data.enforceInterface(DESCRIPTOR);
                    ChunkCountCalculator result = getChunkCountCalculator();
                    reply.writeNoException();
                    // A null callback goes out as a null binder. A non-null one goes out as a
                    // reference to the object, which stays in this process.
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same pattern as the other callback cases: the no-exception marker, then the
                    // binder or null.
                    NotificationEventAidlListener result = getListener();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getDownloadInterceptor: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadInterceptor result = getDownloadInterceptor();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getDownloadAidlDepend: {
                    data.enforceInterface(DESCRIPTOR);
                    // The depend object is sent as a reference, so the caller's calls on it run
                    // back in this process.
                    DownloadAidlDepend result = getDownloadAidlDepend();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getDownloadMonitorDepend: {
                    data.enforceInterface(DESCRIPTOR);
                    DownloadMonitorDepend result = getDownloadMonitorDepend();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getForbiddenHandler: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same layout as the cases above: marker first, then one binder.
                    ForbiddenHandler result = getForbiddenHandler();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getDiskSpaceHandler: {
                    data.enforceInterface(DESCRIPTOR);
                    DiskSpaceHandler result = getDiskSpaceHandler();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getFileProviderAidl: {
                    data.enforceInterface(DESCRIPTOR);
                    FileProviderAidl result = getFileProviderAidl();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getNotificationClickCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    NotificationClickCallback result = getNotificationClickCallback();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getRetryDelayCalculator: {
                    data.enforceInterface(DESCRIPTOR);
                    // Last of the single-binder getters; the cases after it take int arguments.
                    RetryDelayCalculator result = getRetryDelayCalculator();
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getChannelListenerCount: {
                    data.enforceInterface(DESCRIPTOR);
                    // The single int argument is read straight from data and passed on without
                    // checks.
                    int channel = data.readInt();
                    int result = getChannelListenerCount(channel);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getSubTask: {
                    data.enforceInterface(DESCRIPTOR);
                    // The channel is read before the index, matching the Proxy's write order; if
                    // only one side swapped them, the two values would swap with no error.
                    int channel = data.readInt();
                    int index = data.readInt();
                    DownloadListener result = getSubTask(channel, index);
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getSubTaskAt: {
                    data.enforceInterface(DESCRIPTOR);
                    int channel = data.readInt();
                    // Takes only the channel, unlike the getSubTask case.
                    DownloadListener result = getSubTaskAt(channel);
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getCount: {
                    data.enforceInterface(DESCRIPTOR);
                    // The count goes back as a plain int after the no-exception marker.
                    int result = getCount();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_getItemAt: {
                    data.enforceInterface(DESCRIPTOR);
                    // The index is passed to getItemAt as received.
                    int index = data.readInt();
                    DownloadCompleteHandler result = getItemAt(index);
                    reply.writeNoException();
                    reply.writeStrongBinder(result != null ? result.asBinder() : null);
                    return true;
                }
                default:
                    // Binder handles its own system codes here and returns false for any code it
                    // does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side for a binder in another process. It holds only the remote binder, so every
         * getter is a blocking round trip.
         */
        private static class Proxy implements DownloadAidlTask {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this proxy on sends the same remote object
                // rather than the wrapper.
                return remote;
            }

            @Override
            public DownloadInfo getTaskInfo() throws RemoteException {
                // Both parcels come from Android's pool and are recycled in finally, so they go
                // back to the pool even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Must be written first, because the stub's enforceInterface reads it before
                    // anything else.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous: it waits until onTransact has filled
                    // reply.
                    remote.transact(TRANSACTION_getTaskInfo, data, reply, 0);
                    // Rethrows an exception that the serving side wrote in place of
                    // writeNoException; otherwise it steps past the marker.
                    reply.readException();
                    // A 0 flag from the stub means null; otherwise a new DownloadInfo is read,
                    // separate from the record on the serving side.
                    return reply.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ChunkCountCalculator getChunkCountCalculator() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getChunkCountCalculator, data, reply, 0);
                    reply.readException();
                    // A null binder from the stub is handed to the callback type's asInterface as
                    // is.
                    return ChunkCountCalculator.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public NotificationEventAidlListener getListener() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getListener, data, reply, 0);
                    reply.readException();
                    return NotificationEventAidlListener.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadInterceptor getDownloadInterceptor() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getDownloadInterceptor, data, reply, 0);
                    reply.readException();
                    // Each callback getter below follows this pattern: token, transaction,
                    // exception check, then the binder from the reply.
                    return DownloadInterceptor.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadAidlDepend getDownloadAidlDepend() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getDownloadAidlDepend, data, reply, 0);
                    reply.readException();
                    return DownloadAidlDepend.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadMonitorDepend getDownloadMonitorDepend() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getDownloadMonitorDepend, data, reply, 0);
                    reply.readException();
                    // The stub class of this callback type is named DownloadMonitorDependStub, not
                    // Stub as with the other callbacks.
                    return DownloadMonitorDepend.DownloadMonitorDependStub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ForbiddenHandler getForbiddenHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getForbiddenHandler, data, reply, 0);
                    reply.readException();
                    return ForbiddenHandler.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DiskSpaceHandler getDiskSpaceHandler() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getDiskSpaceHandler, data, reply, 0);
                    reply.readException();
                    // No arguments are sent; the reply holds the marker and one binder.
                    return DiskSpaceHandler.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public FileProviderAidl getFileProviderAidl() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getFileProviderAidl, data, reply, 0);
                    reply.readException();
                    return FileProviderAidl.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public NotificationClickCallback getNotificationClickCallback() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getNotificationClickCallback, data, reply, 0);
                    reply.readException();
                    return NotificationClickCallback.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public RetryDelayCalculator getRetryDelayCalculator() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getRetryDelayCalculator, data, reply, 0);
                    reply.readException();
                    return RetryDelayCalculator.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getChannelListenerCount(int channel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Arguments follow the token, in the order onTransact reads them.
                    data.writeInt(channel);
                    remote.transact(TRANSACTION_getChannelListenerCount, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadListener getSubTask(int channel, int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The channel comes before the index, which is the order the stub's getSubTask
                    // case reads them.
                    data.writeInt(channel);
                    data.writeInt(index);
                    remote.transact(TRANSACTION_getSubTask, data, reply, 0);
                    reply.readException();
                    return DownloadListener.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadListener getSubTaskAt(int channel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the channel is sent for this call.
                    data.writeInt(channel);
                    remote.transact(TRANSACTION_getSubTaskAt, data, reply, 0);
                    reply.readException();
                    return DownloadListener.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getCount, data, reply, 0);
                    reply.readException();
                    // The reply holds only the marker and the count.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public DownloadCompleteHandler getItemAt(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The index is sent as is; the serving side decides what to do with one out of
                    // range.
                    data.writeInt(index);
                    remote.transact(TRANSACTION_getItemAt, data, reply, 0);
                    reply.readException();
                    return DownloadCompleteHandler.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
