/*
 * Holds a message with a type code, a label and a description on top of the zzed base class. The
 * static block creates the single default instance, which getDefaultInstance, getDefault and k
 * with n = 6 all return. The method k dispatches on an operation number to hand out schema info,
 * new instances, a builder or the cached initialization byte, while getTypeValue turns the raw
 * type into a 1-based code.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzed;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfp;

public final class AnnotationPayload extends zzed implements zzfp
{
    private int bitFields;
    private static final AnnotationPayload DEFAULT_INSTANCE;
    private int type;
    private boolean flag;
    private byte memoizedIsInitialized;
    private String label;
    private String description;
    
    static {
        zzed.f(AnnotationPayload.class, (zzed)(DEFAULT_INSTANCE = new AnnotationPayload()));
    }
    
    public AnnotationPayload() {
        // 2 is the starting value that k reports for n = 1 until the default branch of k
        // overwrites it with 0 or 1.
        this.memoizedIsInitialized = 2;
        this.label = "";
        this.description = "";
    }
    
    @Override
    public final Object k(final int n, final zzed message) {
        // Cases are offset by one, so n = 3 builds the schema info, n = 4 a new empty instance, n
        // = 5 a builder and n = 6 returns the default; n = 2 and any other number fall to the
        // default branch.
        switch (n - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                final Object[] objects = new Object[6];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = AnnotationTypeVerifier.INSTANCE;
                objects[4] = "";
                objects[5] = "";
                final AnnotationPayload defaultInstance = AnnotationPayload.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new AnnotationPayload();
            }
            case 4: {
                return new AnnotationPayloadBuilder(0);
            }
            case 5: {
                return AnnotationPayload.DEFAULT_INSTANCE;
            }
            default: {
                this.memoizedIsInitialized = (byte)(message == null ? 0 : 1);
                return null;
            }
        }
    }
    
    public static AnnotationPayload getDefaultInstance() {
        return AnnotationPayload.DEFAULT_INSTANCE;
    }
    
    public static AnnotationPayload getDefault() {
        return AnnotationPayload.DEFAULT_INSTANCE;
    }
    
    // Maps the stored type (0..3) to 1..4; anything else becomes 1.
    public final int getTypeValue() {
        final int type = this.type;
        int n;
        if (type == 0) {
            n = 1;
        }
        else if (type == 1) {
            n = 2;
        }
        else if (type == 2) {
            n = 3;
        }
        else if (type == 3) {
            n = 4;
        }
        else {
            // 0 marks an unknown type; e.g. type 9 leaves n = 0, which the return turns into 1.
            n = 0;
        }
        return (n != 0) ? n : 1;
    }
    
    public final String getDescription() {
        return this.description;
    }
    
    public final String getLabel() {
        return this.label;
    }
}
