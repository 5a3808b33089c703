/*
 * Base worker thread that takes request messages from its own blocking queue and hands them to
 * subclass hooks until it is stopped. Each instance is named from its name prefix plus a
 * process-wide sequence number taken from AppManager, and it registers itself in its handlers map
 * under that name; the entry is removed once the loop ends. Type 0 opens and type 1 closes without
 * stopping, while type 2 (error) and type 3 (put) each end the loop after their hook runs.
 * Exceptions are reported through onError with a null response, and Errors are logged through the
 * manager.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class RequestThread extends Thread {
    public LinkedHashMap handlers = new LinkedHashMap();
    public boolean        stopped = false;
    public String         requestId = "";
    public Logger2        manager = null;

    public LinkedBlockingQueue requestQueue = null;

    public RequestThread(Logger2 manager, String name) {
        StringBuilder sb = new StringBuilder();
        // requestId is still empty at this point, so a name of "ping" with sequence number 7 gives
        // "ping_7".
        sb.append(requestId).append(name).append("_");
        long id;
        // Shared sequence number, wrapping back to 0 at Long.MAX_VALUE
        synchronized (AppManager.class) {
            long last = AppManager.requestCounter;
            if (last < Long.MAX_VALUE) {
                id = last + 1L;
                AppManager.requestCounter = id;
            } else {
                id = 0L;
                AppManager.requestCounter = 0L;
            }
        }
        this.requestId = sb.append(id).toString();
        this.manager = manager;
        this.setName(requestId);
        if (requestQueue == null) {
            requestQueue = new LinkedBlockingQueue();
        }
        handlers.put(requestId, this);
    }

    @Override
    public final void run() {
        try {
            try {
                while (!stopped) {
                    // take blocks until a message arrives; an interrupt leaves the loop through
                    // the InterruptedException handler.
                    RequestMessage message = (RequestMessage) requestQueue.take();
                    if (message != null) {
                        // Unknown types are ignored and the loop goes back to waiting.
                        switch(message.type) {
                            case 0:
                                onOpen();
                                break;
                            case 1:
                                onClose();
                                break;
                            case 2:
                                onError(message.response, message.exception);
                                stopped = true;
                                break;
                            case 3:
                                onPut(message.key, message.value,
                                        message.response);
                                stopped = true;
                                break;
                        }
                    }
                }
            } catch (InterruptedException e) {
                onError(null, e);
            } catch (Exception e) {
                onError(null, e);
            } finally {
                if (handlers != null &&
                        requestId != null) {
                    handlers.remove(requestId);
                }
            }
        } catch (UnsupportedOperationException e) {
            onError(null, e);
        } catch (Exception e) {
            onError(null, e);
        } catch (Error e) {
            // An Error passes through the inner try after its finally has removed the handler
            // entry, and it is logged here instead of being passed to onError.
            manager.log(e, 'E',
                    "An unrecoverable error encountered inside AppRequestManager#AppRequestHandler thread : %s ",
                    e.getMessage());
        }
    }
    public abstract void onOpen();
    public abstract void onPut(String key, long value,
                               PingResponse response);
    public abstract void onError(PingResponse response, Exception error);
    public abstract void onClose();
}
