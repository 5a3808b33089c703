/*
 * Holds an immutable pairing of a client type with Android client info, and gives it value
 * semantics. Equality, hashing and the string form all use exactly these two fields, and either
 * field may be null.
 */
package app.core;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;

public final class ClientInfo extends ClientInfoBase {

  public final ClientInfoBase.ClientType clientType;
  public final AndroidClientInfo androidClientInfo;

  public ClientInfo(ClientInfoBase.ClientType clientType, AndroidClientInfo androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public final AndroidClientInfo getAndroidClientInfo() {
    return androidClientInfo;
  }

  @Override
  public final ClientInfoBase.ClientType getClientType() {
    return clientType;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the other object's getters, so any ClientInfoBase implementation
    // holding equal values counts as equal; nulls match only nulls.
    if (o instanceof ClientInfoBase) {
      ClientInfoBase that = (ClientInfoBase) o;
      return (clientType == null
              ? that.getClientType() == null
              : clientType.equals(that.getClientType()))
          && (androidClientInfo == null
              ? that.getAndroidClientInfo() == null
              : androidClientInfo.equals(that.getAndroidClientInfo()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // With both fields null, 1 times 1000003 is 1000003, and times 1000003 again it wraps in int
    // to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (clientType == null) ? 0 : clientType.hashCode();
    h *= 1000003;
    h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "ClientInfo{"
        + "clientType="
        + clientType
        + ", "
        + "androidClientInfo="
        + androidClientInfo
        + "}";
  }
}
