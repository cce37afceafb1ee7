package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fn.adsdk.download.DownloadInfo;

/**
 * Binder half of TaskPredicate: whether a task may start, be retried after a failure, or resume
 * after a pause; each returns a boolean result across processes.
 */
public interface NotificationClickCallback extends IInterface
{
  boolean canStart(DownloadInfo downloadInfo) throws RemoteException;

  boolean canRetry(DownloadInfo downloadInfo) throws RemoteException;

  boolean canResume(DownloadInfo downloadInfo) throws RemoteException;

  public static abstract class Stub extends Binder
    implements NotificationClickCallback
  {
    public Stub()
    {
      // This descriptor must match the remote side exactly, or enforceInterface rejects the call.
      attachInterface(this, "com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
    }

    /**
     * Returns null for a null binder, the local object when in the same process, and otherwise a
     * proxy.
     */
    public static NotificationClickCallback asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localIInterface = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
      if ((localIInterface != null) && (localIInterface instanceof NotificationClickCallback))
        return (NotificationClickCallback)localIInterface;
      return new Proxy2(binder);
    }

    public static NotificationClickCallback getDefaultImpl()
    {
      return Proxy2.sDefaultImpl;
    }

    public IBinder asBinder()
    {
      return this;
    }

    /**
     * Transaction codes are 1 for canStart, 2 for canRetry and 3 for canResume; unknown codes go
     * to Binder.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      if (code != INTERFACE_TRANSACTION)
      {
        boolean bool2;
        boolean bool1;
        switch (code)
        {
        default:
          return super.onTransact(code, data, reply, flags);
        case 3:
          data.enforceInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
          // A leading int of 0 means a null DownloadInfo, and nonzero means a parcelled object
          // follows.
          bool2 = canResume(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
          reply.writeNoException();
          reply.writeInt(bool2 ? 1 : 0);
          return true;
        case 2:
          data.enforceInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
          bool1 = canRetry(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
          reply.writeNoException();
          reply.writeInt(bool1 ? 1 : 0);
          return true;
        // Code 1 falls out of the switch and is handled after it.
        case 1:
        }
        data.enforceInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
        bool1 = canStart(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
        reply.writeNoException();
        reply.writeInt(bool1 ? 1 : 0);
        return true;
      }
      // Answers the interface query with the descriptor.
      reply.writeString("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
      return true;
    }

    /**
     * Client side that writes arguments in the order the stub reads them.
     */
    private static class Proxy2 implements NotificationClickCallback
    {
      /**
       * Fallback used when transact returns false, for example when the remote does not know the
       * code.
       */
      public static NotificationClickCallback sDefaultImpl;
      private IBinder mRemote;

      Proxy2(IBinder remote)
      {
        this.mRemote = remote;
      }

      public IBinder asBinder()
      {
        return this.mRemote;
      }

      public boolean canStart(DownloadInfo downloadInfo)
        throws RemoteException
      {
        boolean bool = false;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
          if (downloadInfo != null)
          {
            localParcel1.writeInt(1);
            downloadInfo.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Code 1 must match the canStart case in onTransact.
          boolean bool1 = this.mRemote.transact(1, localParcel1, localParcel2, 0);
          if ((!bool1) && (NotificationClickCallback.Stub.getDefaultImpl() != null))
          {
            bool = NotificationClickCallback.Stub.getDefaultImpl().canStart(downloadInfo);
            return bool;
          }
          // Throws any exception sent back by the remote before the result is read.
          localParcel2.readException();
          int i = localParcel2.readInt();
          if (i != 0)
            bool = true;
          return bool;
        }
        finally
        {
          // Both parcels are recycled on every path, including early returns and exceptions.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public boolean canRetry(DownloadInfo downloadInfo)
        throws RemoteException
      {
        boolean bool = false;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
          if (downloadInfo != null)
          {
            localParcel1.writeInt(1);
            downloadInfo.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Code 2 is the canRetry transaction.
          boolean bool1 = this.mRemote.transact(2, localParcel1, localParcel2, 0);
          if ((!bool1) && (NotificationClickCallback.Stub.getDefaultImpl() != null))
          {
            bool = NotificationClickCallback.Stub.getDefaultImpl().canRetry(downloadInfo);
            return bool;
          }
          localParcel2.readException();
          int i = localParcel2.readInt();
          if (i != 0)
            bool = true;
          return bool;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public boolean canResume(DownloadInfo downloadInfo)
        throws RemoteException
      {
        boolean bool = false;
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
          if (downloadInfo != null)
          {
            localParcel1.writeInt(1);
            downloadInfo.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          // Code 3 is the canResume transaction.
          boolean bool1 = this.mRemote.transact(3, localParcel1, localParcel2, 0);
          if ((!bool1) && (NotificationClickCallback.Stub.getDefaultImpl() != null))
          {
            bool = NotificationClickCallback.Stub.getDefaultImpl().canResume(downloadInfo);
            return bool;
          }
          localParcel2.readException();
          int i = localParcel2.readInt();
          if (i != 0)
            bool = true;
          return bool;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
