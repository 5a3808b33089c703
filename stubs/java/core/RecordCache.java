// Stand-in for the Nielsen App SDK's event notifier (com.nielsen.app.sdk.IAppNotifier, here core.RecordCache),
// which no registry serves: the SDK tells its owner of its events through it.
package core;

public interface RecordCache {
    void onAppSdkEvent(long timestamp, int code, String description);
}
