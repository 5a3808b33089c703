/*
 * One class serves two unrelated callbacks, and the interface method that is called decides how
 * the three constructor objects are cast. As a RowMapper, apply turns every remaining cursor row
 * into a PersistedEvent and appends it to the events list. Non-inline payloads are fetched from
 * event_payloads. As an OnSuccessListener, onSuccess takes a RemoteConfigSnapshot from a task and
 * schedules a Notifier on the rollouts client's executor.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.List;

public final class CursorEventLoader implements EventStore.RowMapper, OnSuccessListener {
    public final Object events;
    public final Object sink;
    public final Object store;

    /**
     * The fields are untyped so one instance fits either role. Callers pass an EventStore, a List
     * and an EventSink for apply, or a RolloutsClient, a Task and a ResultCallback for onSuccess;
     * other types make the casts throw ClassCastException.
     */
    public CursorEventLoader(Object obj, Object obj2, Object obj3) {
        this.store = obj;
        this.events = obj2;
        this.sink = obj3;
    }

    @Override public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.store;
        List list = (List) this.events;
        EventSink eventSink = (EventSink) this.sink;
        Cursor cursor = (Cursor) obj;
        // Calling getClass makes a null store fail here with a NullPointerException before the
        // cursor is read.
        eventStore.getClass();
        // Reads from the cursor's current position to its end; apply always returns null, so the
        // mapped events reach the caller only through the list.
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            // Columns are read by position: 0 id, 1 name, 2 timestamp, 3 uptime, 4 payload type, 5
            // inline bytes, 6 product id, 7 inline flag.
            boolean z = cursor.getInt(7) != 0;
            EventRecord.EventRecordBuilder eventRecordBuilder = new EventRecord.EventRecordBuilder();
            eventRecordBuilder.attributes = new HashMap();
            eventRecordBuilder.setName(cursor.getString(1));
            eventRecordBuilder.timestamp = cursor.getLong(2);
            eventRecordBuilder.uptime = cursor.getLong(3);
            // column 7 marks an inline payload; otherwise the bytes are read from event_payloads
            if (z) {
                String string = cursor.getString(4);
                // A null type column falls back to EventStore.DEFAULT_TYPE; the same rule applies
                // in the non-inline branch.
                PayloadType payloadType = string == null ? EventStore.DEFAULT_TYPE : new PayloadType(string);
                eventRecordBuilder.setPayload(new EventPayload(payloadType, cursor.getBlob(5)));
            } else {
                String string2 = cursor.getString(4);
                PayloadType payloadType2 = string2 == null ? EventStore.DEFAULT_TYPE : new PayloadType(string2);
                SQLiteDatabase database = eventStore.getDatabase();
                String[] strArr = {"bytes"};
                String[] strArr2 = {String.valueOf(j)};
                // For event id 42 this queries rows with event_id = "42", ordered by sequence_num
                // so the byte pieces come back in stored order.
                eventRecordBuilder.setPayload(new EventPayload(payloadType2, (byte[]) EventStore.readBytes(database.query("event_payloads", strArr, "event_id = ?", strArr2, null, null, "sequence_num"), new ByteArrayReader(10))));
            }
            // When column 6 is SQL NULL, productId keeps the builder's default.
            if (!cursor.isNull(6)) {
                eventRecordBuilder.productId = cursor.getInt(6);
            }
            list.add(new PersistedEvent(j, eventSink, eventRecordBuilder.build()));
        }
        return null;
    }

    @Override public final void onSuccess(Object obj) {
        RolloutsClient rolloutsClient = (RolloutsClient) this.store;
        Task task = (Task) this.events;
        ResultCallback resultCallback = (ResultCallback) this.sink;
        RemoteConfigSnapshot remoteConfigSnapshot = (RemoteConfigSnapshot) obj;
        rolloutsClient.getClass();
        try {
            // The snapshot comes from task.getResult(), not from the value passed to onSuccess; a
            // null result sends no notification.
            RemoteConfigSnapshot remoteConfigSnapshot2 = (RemoteConfigSnapshot) task.getResult();
            if (remoteConfigSnapshot2 != null) {
                rolloutsClient.executor.execute(new Notifier(14, resultCallback, rolloutsClient.mapper.map(remoteConfigSnapshot2)));
            }
        } catch (ConfigUpdateException exception) {
            Logger3.warn("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", exception);
        }
    }
}
