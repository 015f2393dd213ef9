/*
 * Binder stub for the interface descriptor set in the constructor: each incoming transaction is
 * offered to the inherited zza first, and only codes it leaves unhandled reach the switch, which
 * answers from the abstract p1 and c1 declared through k11.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import java.util.List;

public abstract class l11 extends il0 implements k11 {
    public l11() {
        // attachInterface ties this descriptor to the stub, so a matching local call gets this
        // object directly instead of going through parcels.
        attachInterface(this, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }

    @Override
    public boolean onTransact(int transactionCode, Parcel data, Parcel reply, int flags) {
        // When zza reports the call as handled, the switch is skipped entirely.
        if (zza(transactionCode, data, reply, flags)) {
            return true;
        } else {
            switch (transactionCode) {
                case 2:
                    String str = p1();
                    reply.writeNoException();
                    reply.writeString(str);
                    break;
                case 3:
                    List<o11> list = c1();
                    reply.writeNoException();
                    reply.writeList(list);
                    break;
                // Any other code returns false, so the Binder framework treats it as unknown.
                default:
                    return false;
            }

            return true;
        }
    }
}
