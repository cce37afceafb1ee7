/*
 * Defines a Binder interface that carries progress reports as a pair of ints, current and total.
 * The stub decodes transaction code 1 and calls the subclass's onProgress, while the proxy packs
 * the two values into a Parcel and sends them through the remote binder. If the remote side does
 * not handle the code, the proxy falls back to a default implementation. asInterface returns the
 * local stub for same-process binders and a proxy otherwise.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ProcessAidlCallback extends IInterface {
  void onProgress(int current, int total) throws RemoteException;

  abstract class ProcessAidlCallbackStub extends Binder implements ProcessAidlCallback {
    public ProcessAidlCallbackStub() {
      attachInterface(this, "com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
    }

    public static ProcessAidlCallback getDefaultImpl() {
      return ProcessAidlCallbackStub.ProcessAidlCallbackProxy.defaultImpl;
    }

    public static ProcessAidlCallback asInterface(IBinder binder) {
      ProcessAidlCallback processAidlCallback;
      if (binder == null)
        return null;
      IInterface local = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
      if (local != null && local instanceof ProcessAidlCallback) {
        processAidlCallback = (ProcessAidlCallback)local;
      } else {
        processAidlCallback = new ProcessAidlCallbackStub.ProcessAidlCallbackProxy(binder);
      }
      return processAidlCallback;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Code 1 is onProgress; INTERFACE_TRANSACTION returns the descriptor, and any other code
      // goes to Binder's default handling.
      if (code != 1) {
        if (code != INTERFACE_TRANSACTION)
          return super.onTransact(code, data, reply, flags);
        reply.writeString("com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
        return true;
      }
      data.enforceInterface("com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
      // Java evaluates arguments left to right, so the first readInt is current and the second is
      // total, matching the order the proxy writes them.
      onProgress(data.readInt(), data.readInt());
      reply.writeNoException();
      return true;
    }

    private static class ProcessAidlCallbackProxy implements ProcessAidlCallback {
      /**
       * Fallback consulted only when transact returns false; it is null until assigned.
       */
      public static ProcessAidlCallback defaultImpl;

      private IBinder remote;

      ProcessAidlCallbackProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void onProgress(int current, int total) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
          data.writeInt(current);
          data.writeInt(total);
          // Flags 0 makes the call synchronous, so the caller blocks until the remote onProgress
          // returns, and any exception it reported comes back through readException.
          if (!this.remote.transact(1, data, reply, 0) && ProcessAidlCallbackStub.getDefaultImpl() != null) {
            ProcessAidlCallbackStub.getDefaultImpl().onProgress(current, total);
            return;
          }
          reply.readException();
          return;
        } finally {
          // Recycling in finally returns both Parcels to the pool even if the transaction throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
