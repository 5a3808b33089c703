/*
 * Subclass of zzpy that adds no members and inherits everything unchanged.
 */
package app.core;

import com.google.android.gms.internal.cast.zzpy;

public class CastPayloadSupport extends zzpy {
}
