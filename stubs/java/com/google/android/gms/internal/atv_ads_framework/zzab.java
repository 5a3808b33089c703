// Stand-in for the TV ads framework (com.google.android.gms.internal.atv_ads_framework, minified zzab), which
// no registry serves. A list read by index.
package com.google.android.gms.internal.atv_ads_framework;

import java.util.AbstractList;

public abstract class zzab<E> extends AbstractList<E> {
}
