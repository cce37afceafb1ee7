package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface that passes a ForbiddenCallback to a handler, which reports whether it took the
 * case.
 */
public abstract interface ForbiddenHandler extends IInterface
{
  public abstract boolean handleForbidden(ForbiddenCallback forbiddenCallback) throws RemoteException;

  public static abstract class Stub extends Binder
    implements ForbiddenHandler
  {
    public Stub()
    {
      // The descriptor must match the remote side.
      attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
    }

    /**
     * Returns the local handler in the same process and otherwise a proxy; null binder gives null.
     */
    public static ForbiddenHandler asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null)
        return null;
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
      if ((localIInterface != null) && (localIInterface instanceof ForbiddenHandler))
        return (ForbiddenHandler)localIInterface;
      return new Proxy2(paramIBinder);
    }

    public static ForbiddenHandler getDefaultImpl()
    {
      return Proxy2.sDefaultImpl;
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      // 1598968902 is IBinder.INTERFACE_TRANSACTION
      if (paramInt1 != 1598968902)
      {
        switch (paramInt1)
        {
        default:
          return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
        // Code 1 is the only transaction and is handled after the switch.
        case 1:
        }
        paramParcel1.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
        // The callback arrives as a binder and is wrapped so the handler can call back across
        // processes; a null binder gives a null callback.
        paramInt1 = handleForbidden(ForbiddenCallback.Stub.asInterface(paramParcel1.readStrongBinder())) ? 1 : 0;
        paramParcel2.writeNoException();
        paramParcel2.writeInt(paramInt1);
        return true;
      }
      paramParcel2.writeString("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
      return true;
    }

    private static class Proxy2 implements ForbiddenHandler
    {
      /**
       * Fallback used when the remote does not handle the transaction.
       */
      public static ForbiddenHandler sDefaultImpl;
      private IBinder mRemote;

      Proxy2(IBinder paramIBinder)
      {
        this.mRemote = paramIBinder;
      }

      public IBinder asBinder()
      {
        return this.mRemote;
      }

      public boolean handleForbidden(ForbiddenCallback paramForbiddenCallback)
        throws RemoteException
      {
        boolean bool = false;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
          // A null callback is sent as a null binder.
          localParcel1.writeStrongBinder(paramForbiddenCallback != null ? paramForbiddenCallback.asBinder() : null);
          boolean bool1 = this.mRemote.transact(1, localParcel1, localParcel2, 0);
          if ((!bool1) && (ForbiddenHandler.Stub.getDefaultImpl() != null))
          {
            bool = ForbiddenHandler.Stub.getDefaultImpl().handleForbidden(paramForbiddenCallback);
            return bool;
          }
          // Rethrows a remote exception before the result is read.
          localParcel2.readException();
          int i = localParcel2.readInt();
          if (i != 0)
            bool = true;
          return bool;
        }
        finally
        {
          // Both parcels are released on every path.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
