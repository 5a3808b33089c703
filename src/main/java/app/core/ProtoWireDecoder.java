/*
 * Decodes protocol buffer wire format from a byte array. Each reader takes a start position and
 * returns the position just past what it consumed, leaving the decoded value in the shared
 * ReaderState (intValue, longValue or object). A caller must therefore take that value before the
 * next call overwrites it. Varint and fixed-width readers handle scalars, and the
 * length-delimited, group and nested-message readers build on them. spb schemas fill messages, and
 * readFieldInto keeps unknown fields in a zzaal. The repeated readers read the next tag ahead and
 * stop before the first one that differs.
 */
package app.core;

import com.google.android.gms.internal.gtm.zzaal;
import com.google.android.gms.internal.gtm.zzud;
import com.google.android.gms.internal.gtm.zzyd;
import com.google.android.gms.internal.gtm.zzye;
import com.google.android.gms.internal.gtm.zzyg;

public final class ProtoWireDecoder {
    public static int readBytes(byte[] data, int position, ReaderState state) throws zzyg {
        // Reads a varint length, then that many bytes. For example, 03 41 42 43 at position 0
        // gives length 3 starting at 1 and returns 4.
        int start = readVarint32(data, position, state);
        int length = state.intValue;
        // A varint with bit 31 set reads as negative and is rejected with zzyg.c(). A length past
        // the array end fails with zzyg.e().
        if (length < 0) {
            throw zzyg.c();
        }
        if (length > data.length - start) {
            throw zzyg.e();
        }
        // Empty fields reuse the zzud.zzb constant instead of calling zzud.zzl.
        if (length == 0) {
            state.object = zzud.zzb;
            return start;
        }
        state.object = zzud.zzl(data, start, length);
        return start + length;
    }

    public static int readFixed32(byte[] data, int position) {
        // Reads four bytes little-endian: 01 00 00 00 gives 1, and 00 00 00 80 gives
        // Integer.MIN_VALUE. Fewer than four remaining bytes throw ArrayIndexOutOfBoundsException.
        // readFixed64 takes its arguments in the opposite order.
        return ((data[position + 3] & 255) << 24) | (data[position] & 255) | ((data[position + 1] & 255) << 8) | ((data[position + 2] & 255) << 16);
    }

    public static long readFixed64(int position, byte[] data) {
        // Each byte is widened with 255L, so its sign bit cannot spread into the higher bytes.
        return (data[position] & 255L) | ((data[position + 1] & 255L) << 8) | ((data[position + 2] & 255L) << 16) | ((data[position + 3] & 255L) << 24) | ((data[position + 4] & 255L) << 32) | ((data[position + 5] & 255L) << 40) | ((data[position + 6] & 255L) << 48) | ((data[position + 7] & 255L) << 56);
    }

    public static int readGroup(spb schema, byte[] data, int position, int limit, int endGroup, ReaderState state) {
        // A fresh instance from schema.zze() is filled, then passed to schema.zzf, and only then
        // placed in state.object.
        Object message = schema.zze();
        int end = readGroupValue(message, schema, data, position, limit, endGroup, state);
        schema.zzf(message);
        state.object = message;
        return end;
    }

    /**
     * Same order as readGroup, but the body is length-prefixed instead of ending at an end-group
     * tag.
     */
    public static int readMessage(spb schema, byte[] data, int position, int limit, ReaderState state) throws zzyg {
        Object message = schema.zze();
        int end = readMessageValue(message, schema, data, position, limit, state);
        schema.zzf(message);
        state.object = message;
        return end;
    }

    public static int readRepeatedMessage(spb schema, int tag, byte[] data, int position, int limit, zzyd list, ReaderState state) throws zzyg {
        // The first element's tag was already consumed by the caller. Each later tag is read
        // ahead, and on a mismatch the method returns end, the position before that tag, so the
        // caller reads it again as the next field.
        int end = readMessage(schema, data, position, limit, state);
        list.add(state.object);
        while (end < limit) {
            int next = readVarint32(data, end, state);
            if (tag != state.intValue) {
                break;
            }
            end = readMessage(schema, data, next, limit, state);
            list.add(state.object);
        }
        return end;
    }

    public static int readPackedInt32s(byte[] data, int position, zzyd list, ReaderState state) throws zzyg {
        PackedIntList intList = (PackedIntList) list;
        // Packed form is one varint byte count, then varints until the count is used up. For
        // example, 02 05 07 adds 5 and 7 and returns 3.
        int current = readVarint32(data, position, state);
        int end = state.intValue + current;
        while (current < end) {
            current = readVarint32(data, current, state);
            intList.zzh(state.intValue);
        }
        // A last varint that runs past the declared count leaves current beyond end and fails with
        // zzyg.e().
        if (current == end) {
            return current;
        }
        throw zzyg.e();
    }

    /**
     * Unpacked repeats are a value followed by tag and value pairs while the tag matches; like
     * readRepeatedMessage, this stops before a different tag.
     */
    public static int readRepeatedInt32(int tag, byte[] data, int position, int limit, zzyd list, ReaderState state) {
        PackedIntList intList = (PackedIntList) list;
        int current = readVarint32(data, position, state);
        intList.zzh(state.intValue);
        while (current < limit) {
            int next = readVarint32(data, current, state);
            if (tag != state.intValue) {
                break;
            }
            current = readVarint32(data, next, state);
            intList.zzh(state.intValue);
        }
        return current;
    }

    public static int readString(byte[] data, int position, ReaderState state) throws zzyg {
        int start = readVarint32(data, position, state);
        int length = state.intValue;
        if (length < 0) {
            throw zzyg.c();
        }
        // An empty string returns the literal "" without decoding; otherwise the bytes are decoded
        // with the charset zzye.a.
        if (length == 0) {
            state.object = "";
            return start;
        }
        state.object = new String(data, start, length, zzye.a);
        return start + length;
    }

    public static int readFieldInto(int tag, byte[] data, int position, int limit, zzaal fields, ReaderState state) throws zzyg {
        // Stores an unknown field in fields under its full tag. The field number tag >>> 3 must be
        // nonzero, and tag & 7 is the wire type.
        if (tag >>> 3 != 0) {
            int wireType = tag & 7;
            if (wireType == 0) {
                int end = readVarint64(data, position, state);
                fields.c(tag, state.longValue);
                return end;
            }
            if (wireType == 1) {
                fields.c(tag, readFixed64(position, data));
                return position + 8;
            }
            if (wireType == 2) {
                int start = readVarint32(data, position, state);
                int length = state.intValue;
                if (length < 0) {
                    throw zzyg.c();
                }
                if (length > data.length - start) {
                    throw zzyg.e();
                }
                if (length == 0) {
                    fields.c(tag, zzud.zzb);
                } else {
                    fields.c(tag, zzud.zzl(data, start, length));
                }
                return start + length;
            }
            if (wireType == 3) {
                // A group ends at the end-group tag with the same field number.
                int endTag = (tag & (-8)) | 4;
                // Nested fields collect in their own zzaal, which is then stored under the start
                // tag. For example, start tag 0x0B (field 1, type 3) gives end tag 0x0C.
                zzaal groupFields = zzaal.a();
                int nextTag = 0;
                while (true) {
                    if (position >= limit) {
                        break;
                    }
                    position = readVarint32(data, position, state);
                    nextTag = state.intValue;
                    if (nextTag == endTag) {
                        break;
                    }
                    position = readFieldInto(nextTag, data, position, limit, groupFields, state);
                }
                // Reaching limit without meeting the end tag fails with zzyg.d().
                if (position > limit || nextTag != endTag) {
                    throw zzyg.d();
                }
                fields.c(tag, groupFields);
                return position;
            }
            if (wireType == 5) {
                fields.c(tag, readFixed32(data, position));
                return position + 4;
            }
            // Wire type 4 (an end tag met outside a group), 6 and 7 fall through to this same
            // exception.
            throw new zzyg("Protocol message contained an invalid tag (zero).");
        }
        throw new zzyg("Protocol message contained an invalid tag (zero).");
    }

    public static int readVarint32(byte[] data, int position, ReaderState state) {
        // A first byte under 0x80 is the whole value.
        int next = position + 1;
        byte b = data[position];
        if (b >= 0) {
            state.intValue = b;
            return next;
        }
        return readVarint32Slow(b, data, next, state);
    }

    public static int readVarint32Slow(int firstByte, byte[] data, int position, ReaderState state) {
        // firstByte was already read with its continuation bit set, and each later byte adds 7
        // bits: 96 01 gives 0x16 | 1 << 7 = 150. The byte that ends the chain is nonnegative, so
        // it is OR-ed in without masking.
        int value = firstByte & 127;
        byte b = data[position++];
        if (b >= 0) {
            state.intValue = value | (b << 7);
            return position;
        }
        value |= (b & 127) << 7;
        b = data[position++];
        if (b >= 0) {
            state.intValue = value | (b << 14);
            return position;
        }
        value |= (b & 127) << 14;
        b = data[position++];
        if (b >= 0) {
            state.intValue = value | (b << 21);
            return position;
        }
        value |= (b & 127) << 21;
        b = data[position++];
        if (b >= 0) {
            state.intValue = value | (b << 28);
            return position;
        }
        // Only the low 4 bits of the fifth byte fit in 32 bits. A negative int is written as ten
        // bytes, so up to five more are skipped.
        value |= (b & 127) << 28;
        // Skip the remaining bytes of a varint longer than 32 bits.
        while (data[position++] < 0) {
        }
        state.intValue = value;
        return position;
    }

    public static int readVarint64(byte[] data, int position, ReaderState state) {
        // Same encoding as readVarint32, but accumulated in a long with no 32-bit cut. The first
        // two bytes are folded in before the loop, which then adds 7 bits per byte until one is
        // nonnegative.
        long first = data[position];
        int next = position + 1;
        if (first >= 0L) {
            state.longValue = first;
            return next;
        }
        byte b = data[next++];
        long value = (first & 127L) | ((long) (b & 127) << 7);
        int shift = 7;
        while (b < 0) {
            b = data[next];
            shift += 7;
            value |= (long) (b & 127) << shift;
            next++;
        }
        state.longValue = value;
        return next;
    }

    public static int readGroupValue(Object message, spb schema, byte[] data, int position, int limit, int endGroup, ReaderState state) {
        // The cast means any spb that is not a ProtobufEncodingOptimizer throws ClassCastException
        // here.
        int end = ((ProtobufEncodingOptimizer) schema).parseGroupFields(message, data, position, limit, endGroup, state);
        state.object = message;
        return end;
    }

    public static int readMessageValue(Object message, spb schema, byte[] data, int position, int limit, ReaderState state) throws zzyg {
        // Reads a one-byte length inline; a negative byte means the length continues and is
        // finished by readVarint32Slow.
        int start = position + 1;
        int length = data[position];
        if (length < 0) {
            start = readVarint32Slow(length, data, start, state);
            length = state.intValue;
        }
        // Bounds are checked against limit, the end of the enclosing message, rather than the
        // array end.
        if (length < 0 || length > limit - start) {
            throw zzyg.e();
        }
        int end = length + start;
        // schema.d fills message from the bytes between start and end.
        schema.d(message, data, start, end, state);
        state.object = message;
        return end;
    }

    public static int skipField(int tag, byte[] data, int position, int limit, ReaderState state) throws zzyg {
        // Mirrors readFieldInto but only advances the position and stores nothing, though state is
        // still overwritten along the way.
        if (tag >>> 3 != 0) {
            int wireType = tag & 7;
            if (wireType == 0) {
                return readVarint64(data, position, state);
            }
            if (wireType == 1) {
                return position + 8;
            }
            if (wireType == 2) {
                // Returns the position after the length prefix plus the length.
                return readVarint32(data, position, state) + state.intValue;
            }
            if (wireType == 3) {
                // A group ends at the end-group tag with the same field number.
                int endTag = (tag & (-8)) | 4;
                int nextTag = 0;
                while (true) {
                    if (position >= limit) {
                        break;
                    }
                    position = readVarint32(data, position, state);
                    nextTag = state.intValue;
                    if (nextTag == endTag) {
                        break;
                    }
                    position = skipField(nextTag, data, position, limit, state);
                }
                if (position <= limit && nextTag == endTag) {
                    return position;
                }
                throw zzyg.d();
            }
            if (wireType == 5) {
                return position + 4;
            }
            throw new zzyg("Protocol message contained an invalid tag (zero).");
        }
        throw new zzyg("Protocol message contained an invalid tag (zero).");
    }
}
