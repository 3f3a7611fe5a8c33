/*
 * Client side of a Binder interface to a remote device-ID service. asInterface turns an IBinder
 * into a DeviceIdProvider: it returns the local object when the binder lives in this process, and
 * otherwise wraps the binder in DeviceIdProxy. The proxy puts each call in a Parcel headed by the
 * interface descriptor and sends it with transact. It then rethrows any exception the service
 * wrote to the reply and reads the result. Parcels are recycled in finally, so they go back to the
 * pool even when transact or readException throws.
 */
package com.oblatro.photopia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * ZUI deviceid 服务的 AIDL 接口
 */
public interface DeviceIdProvider extends IInterface {
    String getDeviceId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    abstract class DeviceIdStub extends Binder implements DeviceIdProvider {

        public static DeviceIdProvider asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if(binder == null) {
                return null;
            }

            IInterface impl = binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if(impl != null && impl instanceof DeviceIdProvider) {
                return (DeviceIdProvider) impl;
            }

            return new DeviceIdProxy(binder);
        }

        public static class DeviceIdProxy implements  DeviceIdProvider {
            public IBinder remote;

            public DeviceIdProxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Flags 0 makes this a blocking two-way call, so the thread waits for the
                    // reply.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // The service returns the flag as an int, and any nonzero value counts as
                    // true.
                    return 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
