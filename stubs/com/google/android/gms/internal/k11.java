/*
 * Stand-in for the ad SDK's attribution-info interface, which no registry here serves.
 */
package com.google.android.gms.internal;

import android.os.IInterface;

import java.util.List;

public interface k11 extends IInterface {
    String p1();

    List<o11> c1();
}
