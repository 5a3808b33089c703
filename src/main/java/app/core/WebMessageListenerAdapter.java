/*
 * Receives raw postMessage callbacks from WebView and rebuilds the message, its ports and the
 * reply proxy as compat objects. It then hands them to the wrapped WebMessageListener, which
 * receives the view, origin and main-frame flag unchanged.
 */
package app.core;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;

public final class WebMessageListenerAdapter
        implements WebMessageListenerBoundaryInterface {

    public WebMessaging.WebMessageListener mListener;

    public WebMessageListenerAdapter(WebMessaging.WebMessageListener listener) {
        mListener = listener;
    }

    @Override
    public void onPostMessage(WebView view, InvocationHandler message,
                              Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageBoundaryInterface messageBoundaryInterface =
                ProxyFactory.createInterface(WebMessageBoundaryInterface.class, message);

        InvocationHandler[] boundaryInterfacePorts =
                messageBoundaryInterface.getPorts();
        // Each raw port handler is wrapped one to one, keeping the order returned by getPorts.
        WebMessagePortCompat[] compatPorts =
                new WebMessagePortCompat[boundaryInterfacePorts.length];
        for (int i = 0; i < boundaryInterfacePorts.length; i++) {
            compatPorts[i] = new WebMessagePortCompat(
                    boundaryInterfacePorts[i]);
        }

        WebMessageCompat webMessage = null;
        // Without the payload feature the message is taken from getData; with it, the payload type
        // decides how the content is read.
        if (WebMessageFeatures.PAYLOAD_FEATURE.isSupported()) {
            WebMessagePayloadBoundaryInterface messagePayloadBoundary =
                    ProxyFactory.createInterface(WebMessagePayloadBoundaryInterface.class,
                            messageBoundaryInterface.getMessagePayload());
            // Type 0 becomes a string message and type 1 an array buffer message. Any other type
            // leaves webMessage null, so the listener is never told about that message.
            switch (messagePayloadBoundary.getType()) {
                case 0:
                    webMessage = new WebMessageCompat(messagePayloadBoundary.getAsString(),
                            compatPorts);
                    break;
                case 1:
                    webMessage =
                            new WebMessageCompat(messagePayloadBoundary.getAsArrayBuffer(),
                                    compatPorts);
                    break;
                default:
                    break;
            }
        } else {
            webMessage = new WebMessageCompat(messageBoundaryInterface.getData(), compatPorts);
        }

        if (webMessage != null) {
            JsReplyProxyBoundaryInterface replyBoundaryInterface =
                    ProxyFactory.createInterface(JsReplyProxyBoundaryInterface.class, replyProxy);
            // The boundary object returns the peer to use for this reply proxy, built from the new
            // adapter when needed; the result is cast to JsReplyProxy.
            JsReplyProxy jsReplyProxy = (JsReplyProxy) replyBoundaryInterface
                    .getOrCreatePeer(new JsReplyProxyAdapter(replyBoundaryInterface));
            mListener.onPostMessage(view, webMessage, sourceOrigin, isMainFrame, jsReplyProxy);
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        // Advertises the listener feature name to the WebView side.
        return new String[]{"WEB_MESSAGE_LISTENER"};
    }
}
