/*
 * Broadcast receiver that registers itself for device idle-mode changes when it is constructed.
 * When such a broadcast arrives, it logs it and marks the logger's processor manager inactive. It
 * then sends command 2 tagged CMD_IDLEMODE and logs whether that succeeded.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class IdleModeReceiver extends BroadcastReceiver {
    public Context context;
    public Logger2 logger;

    public IdleModeReceiver(Context context, Logger2 logger) {
        this.logger = logger;
        this.context = context;
        // Registration happens in the constructor, so creating the object is enough to start
        // receiving, with the given context holding the registration.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
        this.context.registerReceiver(this, intentFilter);
    }

    @Override // android.content.BroadcastReceiver
    @TargetApi(23)
    public final void onReceive(Context context, Intent intent) {
        ProcessorManager processorManager;
        // Other actions are ignored, and nothing happens when logger is null.
        if ("android.os.action.DEVICE_IDLE_MODE_CHANGED".equals(intent.getAction()) && this.logger != null) {
            this.logger.log('W', "SDK Idle state received, Intent = %s", intent.getAction());
            if (!(this.logger.processorManager == null || (processorManager = this.logger.processorManager) == null)) {
                // active is cleared before the command is sent, whatever the command's outcome.
                processorManager.active = false;
                this.logger.log('D', "Idle mode: %s ", processorManager.sendCommand(2, "CMD_IDLEMODE") ? "SUCCEEDED" : "FAILED");
            }
        }
    }
}
