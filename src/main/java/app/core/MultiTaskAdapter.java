/*
 * A single adapter class that implements many callback interfaces. Each method casts target to the
 * type its callback needs, and variant picks the branch where one method serves more than one
 * case. The paths include: parsing a binary weights file into a PredictionModel and applying it to
 * rule tasks; marking dropped event rows from a cursor; attaching future completers; handling
 * permission results; passing IME content to a view; dispatching player events; chaining Firebase
 * messaging and topic tasks; and reading deferred or cached values. Calling a method on an
 * instance built with the wrong target type fails with ClassCastException.
 */
package app.core;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.o;

import com.facebook.login.LoginClient;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment;
import cz.obvano.contentDetail.ui.contentDetailFragment.DetailSubmitAction;
import cz.obvano.contentDetail.ui.contentDetailFragment.EmptyAction;
import cz.obvano.contentDetail.ui.contentDetailFragment.NotificationDeniedAction;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiTaskAdapter implements FutureBridge.Attacher, ValueSources.Source, CommitContentListener, ValueProviders.Provider, ValueFactories.Factory, FileDownloadTask.Callback, LoginClient.c, ListenerRegistry.Event, EventLogStore.RowMapper, CompletionSource, SuccessContinuation, OnSuccessListener, ResultDispatcher.Listener, ResultCallback3 {

    /**
     * Checked by attachCompleter (1), invoke (5) and getInner (10). Any other value takes each
     * method's default branch, and the other methods ignore it.
     */
    public final int variant;

    public final Object target;

    public MultiTaskAdapter(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Reads the whole file, parses it into named float tensors, renames keys through the model's
     * alias table and builds a PredictionModel. Then, for each task in the target list, it either
     * downloads the task's rule file first or applies it right away through a CallbackAdapter. A
     * read, parse or model-construction failure leaves model null, and no task is processed.
     */
    @Override
    public final void applyRuleFile(File file) {
        List tasks = (List) this.target;
        HashMap<String, WeightTensor> weights = null;
        // The load is skipped once a throwable has been reported for ModelFiles. Plain Exceptions
        // are swallowed without a report and just leave weights null.
        if (!CrashGuard.isReported(ModelFiles.class)) {
            try {
                InputStream stream = TracedFileStreams.Factory.create(new FileInputStream(file), file);
                // available() is used as the file size; readFully then fills exactly that many
                // bytes.
                int length = stream.available();
                DataInputStream input = new DataInputStream(stream);
                byte[] bytes = new byte[length];
                input.readFully(bytes);
                input.close();
                // Layout: 4-byte little-endian header length, a JSON map of tensor shapes, then the float data.
                if (length >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    // Example: a header value of 20 places the JSON at bytes 4 to 23, with tensor
                    // data starting at offset 24.
                    int jsonLength = header.getInt();
                    int offset = jsonLength + 4;
                    if (length >= offset) {
                        String json = new String(bytes, 4, jsonLength, TextCharsets.DEFAULT);
                        JsonNode info = new JsonNode(json);
                        JsonList names = info.keys();
                        int count = names.length();
                        String[] keys = new String[count];
                        for (int index = 0; index < count; index++) {
                            keys[index] = names.getString(index);
                        }
                        // Keys are sorted so tensors are read from the data block in name order,
                        // each taking the next size * 4 bytes.
                        if (count > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, WeightTensor> parsed = new HashMap<>();
                        for (String key : keys) {
                            if (key == null) {
                                continue;
                            }
                            JsonList shapeList = info.getArray(key);
                            int dims = shapeList.length();
                            int[] shape = new int[dims];
                            // size is the product of the dimensions. Shape [2,3] gives 6 floats
                            // and 24 bytes; a shape with no dimensions gives size 1.
                            int size = 1;
                            for (int dim = 0; dim < dims; dim++) {
                                shape[dim] = shapeList.getInt(dim);
                                size *= shape[dim];
                            }
                            int byteCount = size * 4;
                            int end = offset + byteCount;
                            // Truncated data invalidates the whole file.
                            if (end > length) {
                                parsed = null;
                                break;
                            }
                            // The buffer shares the file array; its float view reads size
                            // little-endian floats from offset into the tensor's data.
                            ByteBuffer chunk = ByteBuffer.wrap(bytes, offset, byteCount);
                            chunk.order(ByteOrder.LITTLE_ENDIAN);
                            WeightTensor tensor = new WeightTensor(shape);
                            chunk.asFloatBuffer().get(tensor.data, 0, size);
                            parsed.put(key, tensor);
                            offset = end;
                        }
                        weights = parsed;
                    }
                }
            } catch (Exception e) {
            } catch (Throwable e) {
                CrashGuard.report(ModelFiles.class, e);
            }
        }
        HashMap<String, WeightTensor> renamed = null;
        if (weights != null) {
            renamed = new HashMap<>();
            Map aliases;
            // The alias lookup is guarded the same way as the file load. If PredictionModel
            // already has a reported throwable, or the lookup throws, aliases stays null and every
            // key keeps its parsed name.
            if (!CrashGuard.isReported(PredictionModel.class)) {
                try {
                    aliases = PredictionModel.KEY_ALIASES;
                } catch (Throwable e) {
                    CrashGuard.report(PredictionModel.class, e);
                    aliases = null;
                }
            } else {
                aliases = null;
            }
            // Keys listed in the alias table are renamed; a null alias discards the whole set.
            for (Map.Entry<String, WeightTensor> entry : weights.entrySet()) {
                String key = entry.getKey();
                if (aliases != null && aliases.containsKey(entry.getKey())) {
                    key = (String) aliases.get(entry.getKey());
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
        }
        PredictionModel model;
        if (renamed != null) {
            try {
                model = new PredictionModel(renamed);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        if (model != null) {
            for (ModelRegistry.Task task : (List<ModelRegistry.Task>) tasks) {
                // The rule file name is built from useCase, an underscore, versionId and the
                // "_rule" suffix, inside the model directory.
                String fileName = StringHelpers.appendAndBuild(new StringBuilder().append(task.useCase).append('_'), task.versionId, "_rule");
                String ruleUrl = task.ruleUrl;
                CallbackAdapter callback = new CallbackAdapter(5, task, model);
                File ruleFile = new File(ModelFiles.getModelDir(), fileName);
                // A download starts only when a URL is given and the file is not already present;
                // the download task gets the callback. Otherwise the callback is handed the local
                // file directly.
                if (ruleUrl != null && !ruleFile.exists()) {
                    new FileDownloadTask(ruleUrl, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.applyRuleFile(ruleFile);
            }
        }
    }

    /**
     * The target is the event store. For each cursor row, column 0 is read as an id and column 1
     * as a string, and the row is recorded as dropped with reason MAX_RETRIES_REACHED. Returns
     * null, and closing the cursor is left to the caller.
     */
    @Override
    public final Object apply(Object value) {
        EventLogStore eventStore = (EventLogStore) this.target;
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            eventStore.recordDropped(id, EventDrop.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    /**
     * Variant 1 schedules a CaptureTask on the control's executor and hands it the completer
     * handle; any other variant stores the handle on the RequestFutureHolder. Each branch returns
     * its own fixed string.
     */
    @Override
    public final Object attachCompleter(FutureBridge.Handle handle) {
        switch (this.variant) {
            case 1:
                CaptureOptionsControl control = (CaptureOptionsControl) this.target;
                control.executor.execute(new CaptureTask(1, control, handle));
                return "addCaptureRequestOptions";
            default:
                ((RequestFutureHolder) this.target).completer = handle;
                return "RequestCompleteFuture";
        }
    }

    /**
     * The result is a permission map. PermissionResults.handle gets the fragment's activity and
     * three actions: submit, empty and notification-denied. requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    @Override
    public final void onActivityResult(Object result) {
        AbstractDetailFragment fragment = (AbstractDetailFragment) this.target;
        Map map = (Map) result;
        FragmentActivity activity = fragment.requireActivity();
        PermissionResults.handle(activity, map, new DetailSubmitAction(fragment), EmptyAction.INSTANCE, new NotificationDeniedAction(fragment));
    }

    /**
     * Under the source's lock, a listener added while the delegate is still a PendingSource is
     * also kept in pendingListeners before being added to the delegate.
     */
    @Override
    public final void addListener(CompletionListener listener) {
        DeferredCompletionSource source = (DeferredCompletionSource) this.target;
        synchronized (source) {
            if (source.delegate instanceof PendingSource) {
                source.pendingListeners.add(listener);
            }
            source.delegate.addListener(listener);
        }
    }

    /**
     * The map is ignored and only the granted flag is passed on; a null receiver makes this a
     * no-op.
     */
    @Override
    public final void onResult(Map map, boolean granted) {
        ResultDispatcher.Receiver receiver = (ResultDispatcher.Receiver) this.target;
        if (receiver != null) {
            ((CompletionReceiver) receiver).complete(granted);
        }
    }

    /**
     * On API 25 and up with bit 1 of flags set, permission is requested first, and a failure
     * returns false. The content info is then put into a copy of the extras, so the caller's
     * bundle is left unchanged.
     */
    public final boolean commitContent(InputContent content, int flags, Bundle bundle) {
        View view = (View) this.target;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                content.impl.requestPermission();
            } catch (Exception e) {
                Logger3.warn("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable info = (Parcelable) content.impl.getInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // The content URI becomes a single-item ClipData. It goes, with the constant 2, to a
        // builder that uses the platform path from API 31 and a compat one below that.
        ClipData clipData = new ClipData(content.impl.getDescription(), new ClipData.Item(content.impl.getContentUri()));
        ContentPayload.Builder builder;
        if (sdk >= 31) {
            builder = new ContentPayload.PlatformBuilder(clipData, 2);
        } else {
            builder = new ContentPayload.LegacyBuilder(clipData, 2);
        }
        builder.setLinkUri(content.impl.getLinkUri());
        builder.setExtras(bundle);
        // Returns true when performReceiveContent returns null, meaning no unconsumed remainder is
        // left.
        if (ViewCompatHelper.performReceiveContent(view, builder.build()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final void invoke(Object event) {
        switch (this.variant) {
            case 5:
                ((o.b) event).I(((PlaybackSnapshot) this.target).state);
                return;
            default:
                ((o.b) event).f((PlayerEventArgument) this.target);
                return;
        }
    }

    /**
     * A null cloud message does nothing. Otherwise the message's intent is logged, proxied
     * notification data is requested, and a new adapter over the same FirebaseMessaging is
     * registered as its success listener on executor g.
     */
    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        CloudMessage cloudMessage = (CloudMessage) result;
        if (cloudMessage != null) {
            NotificationLogger.logReceived(cloudMessage.getIntent());
            firebaseMessaging.d.c.getProxiedNotificationData().addOnSuccessListener(firebaseMessaging.g, new MultiTaskAdapter(firebaseMessaging, 15));
        }
    }

    /**
     * Used as a success continuation: it enqueues a TopicAction with code "S" for the topic string
     * in target, runs syncIfNeeded, and returns the enqueue task so the chain can wait on it.
     */
    @Override
    public final Task then(Object result) {
        String topic = (String) this.target;
        TopicSync topicSync = (TopicSync) result;
        Task<Void> task = topicSync.enqueue(new TopicAction("S", topic));
        topicSync.syncIfNeeded();
        return task;
    }

    /**
     * Variant 10 computes the value from a DeferredValue; any other variant reads it from a
     * CachedValue.
     */
    @Override
    public final Object getInner() {
        switch (this.variant) {
            case 10:
                return ((DeferredValue) this.target).compute();
            default:
                return ((CachedValue) this.target).get();
        }
    }
}
