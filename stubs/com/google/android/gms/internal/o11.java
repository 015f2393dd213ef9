/*
 * Stand-in for the element type of the ad SDK's attribution list, which no registry here serves.
 */
package com.google.android.gms.internal;

import android.os.IInterface;

public interface o11 extends IInterface {
}
