/*
 * Defines a Binder interface of five remote reads with no arguments: one readiness flag and four
 * strings. Stub is the serving side, Proxy2 is the calling side and DefaultImpl is a fallback. The
 * TRANSACTION_ constants number isReady first from FIRST_CALL_TRANSACTION, and getChannel last.
 * Apart from the Stub constructor and Proxy2.asBinder, every method body is a call on
 * JniLib1747035603 with a fixed integer, and the result is cast to the declared type. In this
 * interface, DefaultImpl has no method that returns a fixed null.
 */
package com.ralsavex.sdk.others.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

/**
 * AIDL接口定义
 * 
 */
public interface IRemoteAdInfo extends IInterface
{
	/** Local-side IPC implementation stub class. */
	abstract class Stub extends Binder implements IRemoteAdInfo
	{
		/**
		 * Decoded once at class load, from two byte arrays.
		 */
		private static final String DESCRIPTOR =Decoder2.decode(
			new byte[]{},
			new byte[]{});
		
		public Stub()
		{
			// After this registration, queryLocalInterface for the same descriptor returns this
			// Stub when both sides share a process.
			attachInterface(this, Decoder2.decode(new byte[]{}, new byte[]{}));
		}
		
		/**
		 * Casts an IBinder object into an IRemoteAdInfo interface.
		 */
		public static IRemoteAdInfo asInterface(IBinder obj)
		{
			// Casts the library's result; a non-null object of another type throws
			// ClassCastException.
			return (IRemoteAdInfo)JniLib1747035603.cL(obj, 5155);
		}
		
		private static boolean isValid(IRemoteAdInfo obj)
		{
			return JniLib1747035603.cZ(obj, 5156);
		}
		
		public static IRemoteAdInfo getDefaultImpl()
		{
			return (IRemoteAdInfo)JniLib1747035603.cL(5157);
		}

		@Override
		public IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5153);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException
		{
			// Runs on a Binder thread for each incoming call, so an implementation that shares
			// state with other threads needs its own locking.
			return JniLib1747035603.cZ(this, code, data, reply, flag, 5154);
		}
		
		/**
		 * isReady takes FIRST_CALL_TRANSACTION + 0 and getChannel takes + 4; both processes must
		 * use the same numbering.
		 */
		static final int TRANSACTION_isReady = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_getToken = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_getDeviceId = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_getAppKey = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_getChannel = IBinder.FIRST_CALL_TRANSACTION + 4;
		
		
		/** Proxy around a remote binder. */
		static final class Proxy2 implements IRemoteAdInfo
		{
			private IBinder mRemote;
			
			/**
			 * A single static value shared by all Proxy2 instances, and anyone can write it.
			 */
			public static IRemoteAdInfo sDefaultImpl;
			
			
			Proxy2(IBinder remote)
			{
				JniLib1747035603.cV(this, remote, 5151);
			}

			@Override
			public final IBinder asBinder()
			{
				// The only Proxy2 method that does not go through the library.
				return mRemote;
			}
			
			private static String getInterfaceDescriptor()
			{
				return (String)JniLib1747035603.cL(5152);
			}

			@Override
			public final boolean isReady() throws RemoteException
			{
				return JniLib1747035603.cZ(this, 5146);
			}
			
			@Override
			public final String getToken() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5147);
			}
			
			@Override
			public final String getDeviceId() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5148);
			}
			
			@Override
			public final String getAppKey() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5149);
			}
			
			@Override
			public final String getChannel() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5150);
			}
			
		}//end of Proxy
		
	}// end of Stub

	/**
	 * Default implementation of IRemoteAdInfo.
	 */
	final class DefaultImpl implements IRemoteAdInfo
	{
		public DefaultImpl()
		{
			JniLib1747035603.cV(this, 5145);
		}
		
		@Override
		public final boolean isReady() throws RemoteException
		{
			// Every DefaultImpl method here goes through the library, so this fallback does not
			// hand back fixed placeholder values.
			return JniLib1747035603.cZ(this, 5139);
		}

		@Override
		public final IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5140);
		}
		
		@Override
		public final String getToken() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5141);
		}
		
		@Override
		public final String getDeviceId() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5142);
		}
		
		@Override
		public final String getAppKey() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5143);
		}
		
		@Override
		public final String getChannel() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5144);
		}
	}

	/**
	 * Declared after the nested classes; member order in Java changes nothing for the interface or
	 * for the nested classes that implement it.
	 */
	boolean isReady() throws RemoteException;
	String getToken() throws RemoteException;
	String getDeviceId() throws RemoteException;
	String getAppKey() throws RemoteException;
	String getChannel() throws RemoteException;
	
}// end of interface
