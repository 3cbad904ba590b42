/*
 * Defines a Binder interface of six remote calls, none with arguments: two boolean state checks,
 * three string reads and a void reset. The serving side extends Stub, Proxy2 forwards calls from
 * the calling side, and DefaultImpl stands in as a fallback. Each method's transaction code counts
 * from FIRST_CALL_TRANSACTION in declaration order, with reset last at + 5. Apart from the Stub
 * constructor and Proxy2.asBinder, every method body is a JniLib1747035603 call with a fixed
 * integer, and the result is cast wherever a value is returned.
 */
package com.ralsavex.sdk.others.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public interface IStateService extends IInterface
{
    boolean isRunning() throws RemoteException;
    boolean isPaused() throws RemoteException;
    String getSessionId() throws RemoteException;
    String getUserId() throws RemoteException;
    String getRegion() throws RemoteException;
    void reset() throws RemoteException;
    
    
	/**
	 * Local-side IPC implementation stub class. */
	abstract class Stub extends Binder implements IStateService
	{
		/**
		 * Decoded once when the class loads.
		 */
		private static final String DESCRIPTOR =Decoder2.decode(
			new byte[]{},
			new byte[]{});
		
		public Stub()
		{
			// attachInterface ties this Stub to a descriptor, so queryLocalInterface with that
			// string returns it when both sides run in the same process.
			attachInterface(this, Decoder2.decode(new byte[]{}, new byte[]{}));
		}
		
		/**
		 * Casts an IBinder object into an IStateService interface.
		 */
		public static IStateService asInterface(IBinder obj)
		{
			// Callers pass the binder they received on connecting; a non-null result of the wrong
			// type fails this cast with ClassCastException.
			return (IStateService)JniLib1747035603.cL(obj, 5242);
		}
		
		private static boolean isValid(IStateService obj)
		{
			return JniLib1747035603.cZ(obj, 5243);
		}
		
		public static IStateService getDefaultImpl()
		{
			return (IStateService)JniLib1747035603.cL(5244);
		}

		@Override
		public IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5240);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException
		{
			// Binder threads call this once per incoming transaction; the boolean result tells the
			// platform whether the code was handled.
			return JniLib1747035603.cZ(this, code, data, reply, flag, 5241);
		}
		
		static final int TRANSACTION_isRunning = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_isPaused = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_getSessionId = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_getUserId = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_getRegion = IBinder.FIRST_CALL_TRANSACTION + 4;
		/**
		 * reset is the only call here with no return value, so a caller gets nothing back from it
		 * except a possible RemoteException.
		 */
		static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION + 5;
		
		/** Proxy around a remote binder. */
		static final class Proxy2 implements IStateService
		{
			/**
			 * asBinder returns this as is; it stays null unless the constructor's library call
			 * assigns it.
			 */
			private IBinder mRemote;
			
			public static IStateService sDefaultImpl;
			
			Proxy2(IBinder remote)
			{
				JniLib1747035603.cV(this, remote, 5238);
			}

			@Override
			public final IBinder asBinder()
			{
				return mRemote;
			}
			
			private static String getInterfaceDescriptor()
			{
				return (String)JniLib1747035603.cL(5239);
			}

			@Override
			public final boolean isRunning() throws RemoteException
			{
				return JniLib1747035603.cZ(this, 5232);
			}
			
			@Override
			public final boolean isPaused() throws RemoteException
			{
				return JniLib1747035603.cZ(this, 5233);
			}
			
			@Override
			public final String getSessionId() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5234);
			}
			
			@Override
			public final String getUserId() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5235);
			}
			
			@Override
			public final String getRegion() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5236);
			}
			
			@Override
			public final void reset() throws RemoteException
			{
				// Has no return value but still declares RemoteException, so a failed remote reset
				// reaches the caller as that exception.
				JniLib1747035603.cV(this, 5237);
			}
			
		}//end of Proxy
		
	}// end of Stub

	/**
	 * Default implementation of IStateService.
	 */
	final class DefaultImpl implements IStateService
	{
		public DefaultImpl()
		{
			JniLib1747035603.cV(this, 5231);
		}
		
		@Override
		public final boolean isRunning() throws RemoteException
		{
			// Every DefaultImpl method here, reset included, goes through the library; none of
			// them returns a fixed value.
			return JniLib1747035603.cZ(this, 5224);
		}

		@Override
		public final IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5225);
		}
		
		@Override
		public final boolean isPaused() throws RemoteException
		{
			return JniLib1747035603.cZ(this, 5226);
		}
		
		@Override
		public final String getSessionId() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5227);
		}
		
		@Override
		public final String getUserId() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5228);
		}
		
		@Override
		public final String getRegion() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5229);
		}
		
		@Override
		public final void reset() throws RemoteException
		{
			JniLib1747035603.cV(this, 5230);
		}
	}
    
}// end of interface
