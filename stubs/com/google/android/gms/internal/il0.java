/*
 * Stand-in for the ad SDK's internal Binder base, which no registry here serves: a Binder that is
 * its own IInterface. zza answers the transactions that the Binder base owns (interface
 * descriptor, ping, dump and the like) and declines the rest, which go to the subclass.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class il0 extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    protected boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code <= IBinder.LAST_CALL_TRANSACTION) {
            return false;
        }
        try {
            return super.onTransact(code, data, reply, flags);
        } catch (RemoteException e) {
            return false;
        }
    }
}
