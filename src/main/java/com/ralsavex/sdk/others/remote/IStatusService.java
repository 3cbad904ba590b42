/*
 * Defines a Binder interface of six remote calls. getState, getMode and isActive take no argument,
 * while getStateOf, getModeOf and getLabel take an info string. Stub is the serving side, Proxy2
 * is the calling side and DefaultImpl is a fallback. Transaction codes run from
 * FIRST_CALL_TRANSACTION in declaration order. Apart from the Stub constructor, Proxy2.asBinder
 * and the three DefaultImpl methods that take info and return null, every method body is a cast
 * call on JniLib1747035603 with a fixed integer.
 */
package com.ralsavex.sdk.others.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public interface IStatusService extends IInterface
{
    String getState() throws RemoteException;
    String getStateOf(String info) throws RemoteException;
    String getMode() throws RemoteException;
    String getModeOf(String info) throws RemoteException;
    String getLabel(String info) throws RemoteException;
    boolean isActive() throws RemoteException;
    
    
	/**
	 * Local-side IPC implementation stub class. */
	abstract class Stub extends Binder implements IStatusService
	{
		/**
		 * Decoded once at class load, from two byte arrays.
		 */
		private static final String DESCRIPTOR =Decoder2.decode(
			new byte[]{},
			new byte[]{});
		
		public Stub()
		{
			// The registered descriptor makes queryLocalInterface with the same string return this
			// Stub when both sides share a process.
			attachInterface(this, Decoder2.decode(new byte[]{}, new byte[]{}));
		}
		
		/**
		 * Casts an IBinder object into an IStatusService interface.
		 */
		public static IStatusService asInterface(IBinder obj)
		{
			// Casts the library's result; a non-null object of another type throws
			// ClassCastException.
			return (IStatusService)JniLib1747035603.cL(obj, 5221);
		}
		
		private static boolean isValid(IStatusService obj)
		{
			return JniLib1747035603.cZ(obj, 5222);
		}
		
		public static IStatusService getDefaultImpl()
		{
			return (IStatusService)JniLib1747035603.cL(5223);
		}

		@Override
		public IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5219);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException
		{
			// Invoked on a Binder thread for every incoming transaction, with the arguments in
			// data and the result written to reply.
			return JniLib1747035603.cZ(this, code, data, reply, flag, 5220);
		}
		
		/**
		 * Each pair of related calls sits side by side in the numbering: getState is + 0,
		 * getStateOf + 1, getMode + 2 and getModeOf + 3.
		 */
		static final int TRANSACTION_getState = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_getStateOf = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_getMode = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_getModeOf = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_getLabel = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_isActive = IBinder.FIRST_CALL_TRANSACTION + 5;
		
		/** Proxy around a remote binder. */
		static final class Proxy2 implements IStatusService
		{
			private IBinder mRemote;
			
			/**
			 * Static, so once set it applies to every Proxy2 of this interface.
			 */
			public static IStatusService sDefaultImpl;
			
			Proxy2(IBinder remote)
			{
				JniLib1747035603.cV(this, remote, 5217);
			}

			@Override
			public final IBinder asBinder()
			{
				return mRemote;
			}
			
			private static String getInterfaceDescriptor()
			{
				return (String)JniLib1747035603.cL(5218);
			}

			@Override
			public final String getState() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5211);
			}
			
			@Override
			public final String getStateOf(String info) throws RemoteException
			{
				// Sends info along with the call, which its argument-free twin getState does not
				// have.
				return (String)JniLib1747035603.cL(this, info, 5212);
			}
			
			@Override
			public final String getMode() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5213);
			}
			
			@Override
			public final String getModeOf(String info) throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, info, 5214);
			}
			
			@Override
			public final String getLabel(String info) throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, info, 5215);
			}
			
			@Override
			public final boolean isActive() throws RemoteException
			{
				return JniLib1747035603.cZ(this, 5216);
			}
			
		}//end of Proxy
		
	}// end of Stub

	/**
	 * Default implementation of IStatusService.
	 */
	final class DefaultImpl implements IStatusService
	{
		public DefaultImpl()
		{
			JniLib1747035603.cV(this, 5210);
		}
		
		@Override
		public final String getState() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5206);
		}
		
		@Override
		public final String getStateOf(String info) throws RemoteException
		{
			// The three methods that take info return null here whatever info holds, while their
			// argument-free twins go through the library; a caller that falls back to DefaultImpl
			// can therefore get a general state or mode but never a per-info one.
			return null;
		}

		@Override
		public final IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5207);
		}
		
		@Override
		public final String getMode() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5208);
		}
		
		@Override
		public final String getModeOf(String info) throws RemoteException
		{
			return null;
		}
		
		@Override
		public final String getLabel(String info) throws RemoteException
		{
			return null;
		}
		
		@Override
		public final boolean isActive() throws RemoteException
		{
			return JniLib1747035603.cZ(this, 5209);
		}
	}
    
}// end of interface
