package app.core;

/**
 * The client info of a Google data transport (CCT) log request: the library's ClientInfo, under the
 * name its value class extends (the value class itself is app.core's ClientInfo). Its client types are
 * the library's ClientInfo.ClientType.
 */
public abstract class ClientInfoBase extends com.google.android.datatransport.cct.internal.ClientInfo {
}
