/*
 * Builds ProtoMessage values starting from its default instance. The int constructor ignores its
 * argument and behaves like the no-argument one.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdx;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class MessageBuilder extends zzdx<ProtoMessage, MessageBuilder> implements zzfp {
    public MessageBuilder() {
        super(ProtoMessage.getDefaultInstance());
    }

    public MessageBuilder(int i) {
        super(ProtoMessage.getDefaultInstance());
    }
}
