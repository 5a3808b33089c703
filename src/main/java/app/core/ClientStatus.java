/*
 * Holds an object of type a and an int code together in two final fields.
 */
package app.core;

public final class ClientStatus {

    public final com.android.billingclient.api.a client;
    public final int code;

    public ClientStatus(com.android.billingclient.api.a client, int code) {
        this.client = client;
        this.code = code;
    }

}
