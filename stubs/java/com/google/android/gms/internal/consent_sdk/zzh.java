// Stand-in for the User Messaging Platform consent SDK (com.google.android.gms.internal.consent_sdk, minified
// zzh), which no registry serves. One of the parts the SDK's consent manager is built from; the app only
// passes it along.
package com.google.android.gms.internal.consent_sdk;

public class zzh {
}
