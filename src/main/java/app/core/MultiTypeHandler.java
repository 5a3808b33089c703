/*
 * Implements several unrelated callback interfaces in one class. The constructor chosen decides
 * the role, and data and extra hold whatever that role needs. type is checked only in toString and
 * in the Throwable callback. The other methods cast data and extra directly, so each one assumes
 * its matching constructor was used.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzaal;
import com.google.android.gms.internal.ads.zzaja;
import com.google.android.gms.internal.ads.zzajb;
import com.google.android.gms.internal.ads.zzajj;
import com.google.android.gms.internal.ads.zzajn;
import com.google.android.gms.internal.ads.zzcnj;
import com.google.android.gms.internal.ads.zzex;
import com.google.android.gms.internal.ads.zzey;
import com.google.android.gms.internal.ads.zzeyx;
import com.google.android.gms.internal.ads.zzezj;
import com.google.android.gms.internal.ads.zzfab;
import com.google.android.gms.internal.ads.zzff;
import com.google.android.gms.internal.ads.zzffw;
import com.google.android.gms.internal.ads.zzfve;
import com.google.android.gms.internal.gtm.zzdb;
import com.google.android.gms.internal.gtm.zzfp;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.pal.zzzg;
import com.google.android.gms.internal.pal.zzzh;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

public final class MultiTypeHandler implements zzaja, zzfve, zzdb, MeasurementOperation, zzzh {
    /**
     * 1 is set by the constructor that takes zzajj, 7 by the no-argument constructor, and 9 by the
     * PackageProvider constructor. The other two constructors take the value from the caller.
     */
    public final int type;
    public final Object data;
    public final Object extra;

    /**
     * The first object goes to extra and the second to data, the reverse of the Serializable
     * constructor below.
     */
    public MultiTypeHandler(int i, Object obj, Object obj2) {
        this.type = i;
        this.extra = obj;
        this.data = obj2;
    }

    public MultiTypeHandler(Serializable serializable, Object obj, int i) {
        this.type = i;
        this.data = serializable;
        this.extra = obj;
    }

    /**
     * Type 9: data is the provider that resolveClass searches, and extra holds the empty resolver
     * cache.
     */
    public MultiTypeHandler(PackageProvider container) {
        ResolverCache.Empty trace = ResolverCache.EMPTY;
        this.type = 9;
        this.data = container;
        this.extra = trace;
    }

    /**
     * Type 7: both slots start as separate AtomicIntegers at 0.
     */
    public MultiTypeHandler() {
        this.type = 7;
        this.data = new AtomicInteger();
        this.extra = new AtomicInteger();
    }

    @Override
    public final zzh apply(zzaq zzaq) {
        ((zzh) this.extra).zza((String) this.data, zzaq);
        return (zzh) this.extra;
    }

    @Override
    public final void zzb(zzff zzff, zzaal zzaal, zzajn zzajn) {
    }

    /**
     * Finds the class entry for a Java class. A nested class is looked up by name in the inner
     * scope of its resolved outer class. A top-level class is looked up in the first package the
     * provider lists for its parent name.
     */
    public final ClassEntry resolveClass(JavaClassInfo jClass) {
        QualifiedName fqName = jClass.getFqName();
        if (fqName != null) {
            jClass.getLightClassOrigin();
        }
        JavaOuterClass outerClass = jClass.getOuterClass();
        ClassifierEntry classifier = null;
        if (outerClass != null) {
            // Recursion follows the nesting chain outward; for A.B.C it resolves A, then B inside
            // A, then C inside B.
            ClassEntry outerEntry = resolveClass(outerClass);
            ClassScope scope = outerEntry != null ? outerEntry.getInnerScope() : null;
            if (scope != null) {
                classifier = scope.findClassifier(jClass.getName(), LookupSource.FROM_JAVA_LOADER);
            }
            // Returns null if the outer class does not resolve, has no inner scope, or the name
            // maps to something that is not a ClassEntry.
            return classifier instanceof ClassEntry ? (ClassEntry) classifier : null;
        } else if (fqName == null) {
            return null;
        } else {
            PackageProvider provider = (PackageProvider) this.data;
            QualifiedName parentName = fqName.parent();
            Intrinsics.checkNotNullExpressionValue(parentName, "fqName.parent()");
            // Only the first package found is searched; for a.b.C that is the first package named
            // a.b. If there is no such package, null is returned.
            JavaPackage javaPackage = ListUtils.firstOrNull(provider.getPackages(parentName));
            if (javaPackage != null) {
                classifier = javaPackage.packageScope.javaScope.findClassByJavaClass(jClass.getName(), jClass);
            }
            return (ClassEntry) classifier;
        }
    }

    @Override
    public final String toString() {
        // Only type 6 gets a custom form, Factory[type=...,adapter=...], built from the class in
        // data and the adapter in extra. Every other type uses Object.toString.
        switch (this.type) {
            case 6:
                StringBuilder builder = StringBuilderFactory.create("Factory[type=");
                ClassNames.appendName((Class) this.data, builder, ",adapter=");
                builder.append((zzzg) this.extra);
                builder.append("]");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void zza(zzey zzey) {
        // Proceeds only when the first zzk value is 0 and the second has bit 128 set. After the
        // loop, key 0 is removed from map e.
        if (zzey.zzk() == 0 && (zzey.zzk() & 128) != 0) {
            zzey.zzG(6);
            // The loop count is zza divided by 4 with integer division; for example, 12 gives 3
            // passes, each filling the 4-byte buffer in data.
            int zza = zzey.zza() / 4;
            int i = 0;
            while (i < zza) {
                zzey.zzA((zzex) this.data, 4);
                int zzd = ((zzex) this.data).zzd(16);
                ((zzex) this.data).zzl(3);
                // A zero zzd(16) value makes the pass call zzl(13) instead of reading a key.
                if (zzd == 0) {
                    ((zzex) this.data).zzl(13);
                } else {
                    int zzd2 = ((zzex) this.data).zzd(13);
                    // A ProgramMapReader is added only for a key not yet in e, so a repeated key
                    // keeps its first entry.
                    if (((zzajj) this.extra).e.get(zzd2) == null) {
                        zzajj zzajj = (zzajj) this.extra;
                        zzajj.e.put(zzd2, new zzajb(new ProgramMapReader(zzajj, zzd2)));
                    }
                }
                i++;
            }
            ((zzajj) this.extra).e.remove(0);
        }
    }

    /**
     * Type 1: extra is the owner of map e used by zza(zzey), and data is one 4-byte buffer reused
     * on every pass.
     */
    public MultiTypeHandler(zzajj zzajj) {
        this.type = 1;
        this.extra = zzajj;
        this.data = new zzex(new byte[4], 4);
    }

    @Override
    public final void zza(Throwable th) {
        // Type 2 reports the failure through zzcnj's fields with a null string. Every other type
        // posts the Runnable in data through the a field of extra.
        switch (this.type) {
            case 2:
                zzcnj zzcnj = (zzcnj) this.extra;
                zzfab zzfab = zzcnj.j;
                zzffw zzffw = zzcnj.i;
                zzezj zzezj = zzcnj.g;
                zzeyx zzeyx = zzcnj.h;
                zzfab.zza(zzffw.zzd(zzezj, zzeyx, false, (String) this.data, null, zzeyx.zzd));
                return;
            default:
                ((zzfp) this.extra).a.post((Runnable) this.data);
                return;
        }
    }

    @Override
    public final void zzb(Object obj) {
        // Sends the same report as the type-2 failure path, but with the received string in place
        // of null; it assumes the type-2 layout of data and extra.
        String str = (String) obj;
        zzcnj zzcnj = (zzcnj) this.extra;
        zzfab zzfab = zzcnj.j;
        zzffw zzffw = zzcnj.i;
        zzezj zzezj = zzcnj.g;
        zzeyx zzeyx = zzcnj.h;
        zzfab.zza(zzffw.zzd(zzezj, zzeyx, false, (String) this.data, str, zzeyx.zzd));
    }

    /**
     * Copies a string to another bundle under a new key. Null or empty values are skipped, so the
     * target never gets an empty entry; for example, name=abc is stored as extraName=abc.
     */
    public static void copyStringExtra(String name, String extraName, Bundle from, Bundle to) {
        String string = from.getString(name);
        if (!TextUtils.isEmpty(string)) {
            to.putString(extraName, string);
        }
    }
}
