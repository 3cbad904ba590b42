/*
 * Defines the smallest of these Binder interfaces: a remote token read and an authorization check,
 * neither with arguments. Stub is the serving side, Proxy2 the calling side and DefaultImpl a
 * fallback. getToken has code FIRST_CALL_TRANSACTION + 0 and isAuthorized has + 1. Apart from the
 * Stub constructor and Proxy2.asBinder, every method body is a JniLib1747035603 call with a fixed
 * integer, and the result is cast.
 */
package com.ralsavex.sdk.others.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public interface ITokenService extends IInterface
{
    String getToken() throws RemoteException;
    boolean isAuthorized() throws RemoteException;
    

	/**
	 * Local-side IPC implementation stub class. */
	abstract class Stub extends Binder implements ITokenService
	{
		private static final String DESCRIPTOR =Decoder2.decode(
			new byte[]{},
			new byte[]{});
		
		public Stub()
		{
			// attachInterface lets queryLocalInterface with this descriptor return the Stub itself
			// when both sides share a process.
			attachInterface(this, Decoder2.decode(new byte[]{}, new byte[]{}));
		}
		
		/**
		 * Casts an IBinder object into an ITokenService interface.
		 */
		public static ITokenService asInterface(IBinder obj)
		{
			// A non-null result of another type fails this cast with ClassCastException.
			return (ITokenService)JniLib1747035603.cL(obj, 5203);
		}
		
		private static boolean isValid(ITokenService obj)
		{
			return JniLib1747035603.cZ(obj, 5204);
		}
		
		public static ITokenService getDefaultImpl()
		{
			return (ITokenService)JniLib1747035603.cL(5205);
		}

		@Override
		public IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5201);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException
		{
			// Runs on a Binder thread once per incoming transaction.
			return JniLib1747035603.cZ(this, code, data, reply, flag, 5202);
		}
		
		static final int TRANSACTION_getToken = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_isAuthorized = IBinder.FIRST_CALL_TRANSACTION + 1;
		
		/** Proxy around a remote binder. */
		static final class Proxy2 implements ITokenService
		{
			/**
			 * asBinder returns this unchanged; it stays null unless the constructor's library call
			 * sets it.
			 */
			private IBinder mRemote;
			
			public static ITokenService sDefaultImpl;
			
			
			Proxy2(IBinder remote)
			{
				JniLib1747035603.cV(this, remote, 5199);
			}

			@Override
			public final IBinder asBinder()
			{
				return mRemote;
			}
			
			private static String getInterfaceDescriptor()
			{
				return (String)JniLib1747035603.cL(5200);
			}

			@Override
			public final String getToken() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5197);
			}
			
			@Override
			public final boolean isAuthorized() throws RemoteException
			{
				return JniLib1747035603.cZ(this, 5198);
			}
			
		}//end of Proxy
		
	}// end of Stub

	/**
	 * Default implementation of ITokenService.
	 */
	final class DefaultImpl implements ITokenService
	{
		public DefaultImpl()
		{
			JniLib1747035603.cV(this, 5196);
		}

		@Override
		public final String getToken() throws RemoteException
		{
			// Both DefaultImpl calls go through the library, so the fallback's token and flag are
			// not fixed here.
			return (String)JniLib1747035603.cL(this, 5193);
		}
		
		@Override
		public final IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5194);
		}
		
		@Override
		public final boolean isAuthorized() throws RemoteException
		{
			return JniLib1747035603.cZ(this, 5195);
		}
	}
    
}// end of interface
