/*
 * Callback contract for attaching a value and binding items between two nodes.
 */
package app.core;

import java.util.ArrayList;

public interface ListenerCallback {
    void onAttach(ValueCallback valueCallback, Object value);

    void onBind(CallbackNode from, int index, ArrayList items, CallbackNode to);
}
