/*
 * Encoder singleton for zzls messages. Its static block builds field descriptors by passing the
 * numbers 1 and 2, each with an empty property map, through EncoderTags and EncoderDescriptors.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzls;

import java.util.HashMap;

public final class ProtoEncoder3 implements Encoder {
	public static final ProtoEncoder3 INSTANCE = new ProtoEncoder3();

	@Override
	public final void encode(Object obj, Object obj2) {
		zzls message = (zzls) obj;
		EncoderContext encoderContext = (EncoderContext) obj2;
		throw null;
	}

	// Builds the descriptors of the two encoded fields.
	static {
		zzai firstTag = EncoderTags.tag(1);
		HashMap firstProperties = new HashMap<>();
		zzai secondTag = EncoderTags.describeAndTag(firstTag, firstProperties, firstTag, firstProperties, 2);
		HashMap secondProperties = new HashMap<>();
		EncoderDescriptors.describe(secondTag, secondProperties, secondTag, secondProperties);
	}
}
