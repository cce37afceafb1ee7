package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for reporting progress across processes; the descriptor string must match on
 * both ends or enforceInterface rejects the call.
 */
public interface ProcessAidlCallback extends IInterface {
  void onProgress(int paramInt1, int paramInt2) throws RemoteException;

  abstract class ProcessAidlCallbackStub extends Binder implements ProcessAidlCallback {
    public ProcessAidlCallbackStub() {
      attachInterface(this, "com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
    }

    public static ProcessAidlCallback getDefaultImpl() {
      return ProcessAidlCallbackStub.ProcessAidlCallbackProxy.defaultImpl;
    }

    /**
     * Returns the local object directly when the binder lives in this process, so no parcelling
     * happens; otherwise wraps it in a proxy. A null binder yields null.
     */
    public static ProcessAidlCallback asInterface(IBinder param1IBinder) {
      ProcessAidlCallback processAidlCallback;
      if (param1IBinder == null)
        return null;
      IInterface iInterface = param1IBinder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
      if (iInterface != null && iInterface instanceof ProcessAidlCallback) {
        processAidlCallback = (ProcessAidlCallback)iInterface;
      } else {
        processAidlCallback = new ProcessAidlCallbackStub.ProcessAidlCallbackProxy(param1IBinder);
      }
      return processAidlCallback;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int param1Int1, Parcel param1Parcel1, Parcel param1Parcel2, int param1Int2) throws RemoteException {
      // Transaction 1 is onProgress; any other code besides the descriptor query falls through to
      // Binder's default handling.
      if (param1Int1 != 1) {
        // 1598968902 is the interface descriptor query transaction
        if (param1Int1 != 1598968902)
          return super.onTransact(param1Int1, param1Parcel1, param1Parcel2, param1Int2);
        param1Parcel2.writeString("com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
        return true;
      }
      param1Parcel1.enforceInterface("com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
      // Arguments are read in the same order the proxy wrote them; swapping writes or reads would
      // swap the two ints.
      onProgress(param1Parcel1.readInt(), param1Parcel1.readInt());
      param1Parcel2.writeNoException();
      return true;
    }

    private static class ProcessAidlCallbackProxy implements ProcessAidlCallback {
      public static ProcessAidlCallback defaultImpl;

      private IBinder remote;

      ProcessAidlCallbackProxy(IBinder param2IBinder) {
        this.remote = param2IBinder;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public void onProgress(int param2Int1, int param2Int2) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.ProcessAidlCallback");
          parcel2.writeInt(param2Int1);
          parcel2.writeInt(param2Int2);
          // If the remote end does not handle the transaction and a default implementation is set,
          // the call is served locally instead and the reply is not read.
          if (!this.remote.transact(1, parcel2, parcel1, 0) && ProcessAidlCallbackStub.getDefaultImpl() != null) {
            ProcessAidlCallbackStub.getDefaultImpl().onProgress(param2Int1, param2Int2);
            return;
          }
          parcel1.readException();
          return;
        } finally {
          // Both parcels are recycled on every path, including when readException rethrows a
          // remote exception.
          parcel1.recycle();
          parcel2.recycle();
        }
      }
    }
  }
}
