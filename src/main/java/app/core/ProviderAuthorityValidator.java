package app.core;

import android.content.Context;

import com.google.android.gms.internal.mlkit_common.zzr;
import com.google.android.gms.internal.mlkit_common.zzs;

public final class ProviderAuthorityValidator extends zzs {
  public final int a(Context context, zzr mlKitProvider) {
    // An authority containing '@' is accepted only when cross-user access is granted.
    String authority = mlKitProvider.zza.getAuthority();
    // lastIndexOf(64) looks for '@'; without one, 3 is returned and the permission is never
    // checked.
    return authority.lastIndexOf(64) >= 0 && ByteEscaper.checkSelfPermission(context, "android.permission.INTERACT_ACROSS_USERS") == 0
        ? 2
        : 3;
  }

  /** ML Kit's validator asks here; the answer does not depend on the flag. */
  @Override
  protected final int zza(Context context, zzr mlKitProvider, boolean flag) {
    return a(context, mlKitProvider);
  }
}
