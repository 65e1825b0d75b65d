/*
 * Callback contract for Bluetooth broadcasts; each method receives the raw Intent for a status,
 * discovery, device, pairing or bond change.
 */
package com.obnorel.meals.bt;

import android.content.Intent;

public interface BtInterface {
    public abstract void btStatusChanged(Intent intent);
    public abstract void btStartDiscovery(Intent intent);
    public abstract void btFinishDiscovery(Intent intent);
    public abstract void btFoundDevice(Intent intent);
    public abstract void btPairingRequest(Intent intent);
    public abstract void btBondStatusChange(Intent intent);
}
