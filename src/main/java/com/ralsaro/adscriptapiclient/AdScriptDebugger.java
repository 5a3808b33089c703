/*
 * Buffers debug records in memory. Once a HEAD check against the debug endpoint returns 202, it
 * sends the buffered records as a JSON POST every 5 seconds from its own Timer. Two MetadataArray
 * buffers take turns: pushMessage appends to the one at idx, while collect flips idx under the
 * object lock and then sends and empties the other buffer. Before the check finishes, messages are
 * kept; after it, they are kept only if debug mode was enabled. setCollector must be called before
 * check, because check calls back into the collector.
 */
package com.ralsaro.adscriptapiclient;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import app.core.MetadataArray;
import app.core.MetadataException;
import app.core.MetadataRecord;

public final class AdScriptDebugger extends TimerTask {
    private AdScriptCollector collector;
    /**
     * Creation time in milliseconds, sent as id in every record so that debugger instances can be
     * told apart.
     */
    private final long id;
    private String sessionId;
    private boolean isEnabled;
    /**
     * Stays true until check completes or fails, which lets messages pushed before the answer be
     * buffered.
     */
    private boolean isCheckingEnabled;
    /**
     * Index of the buffer that pushMessage currently appends to; it is read and written only under
     * synchronized(this).
     */
    private int idx;
    private MetadataArray[] buffer = new MetadataArray[] {new MetadataArray(), new MetadataArray()};
    private final AdScriptLogPrinter logger = new AdScriptLogger();

    public AdScriptDebugger() {
        idx = 0;
        isEnabled = false;
        isCheckingEnabled = true;
        this.id = System.currentTimeMillis();
    }

    private void emptyBuffer(int idx) {
        buffer[idx] = new MetadataArray();
    }

    /**
     * Builds a record of ts, pft 0 and a nested data record of id, op and sid, leaving out sid
     * until setSessionId has been called. On MetadataException it logs the error and returns
     * whatever was filled so far.
     */
    private MetadataRecord generateBaseMessage(String operation) {
        MetadataRecord result = new MetadataRecord();
        try {
            result.put(System.currentTimeMillis(), "ts");
            result.put(0, "pft");

            MetadataRecord data = new MetadataRecord();
            data.put(this.id, "id");
            data.put(operation, "op");
            if (this.sessionId != null) {
                data.put(this.sessionId, "sid");
            }

            result.put(data, "data");
        }
        catch (MetadataException e) {
            this.logger.printLogMessage(e.toString());
        }

        return result;
    }

    private void setupTimer() {
        if (this.isEnabled) {
            // The first flush runs after 5 s and then every 5 s after that.
            new Timer().schedule(this, 5000L, 5000L);
        }
    }

    public void check() {
        URL url = null;
        try {
            url = new URL("https://debug.collector.example/isdbg");
        }
        catch (MalformedURLException e) {
            this.logger.printLogMessage(e.toString());
        }
        if (url != null) {
            try {
                // The connection waits up to 5 s to connect and up to 10 s for a response.
                HttpsURLConnection conn = (HttpsURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                conn.setRequestMethod("HEAD");
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(10000);
                conn.connect();
                int resp = conn.getResponseCode();
                // Only status 202 turns debug mode on; any other status, including 200, leaves it
                // off.
                this.isEnabled = false;
                if (resp == 202) {
                    this.isEnabled = true;
                }

                // Checking is cleared before the next push, so when the answer is not 202 the
                // "check debug mode" record is itself dropped.
                this.isCheckingEnabled = false;

                this.logger.printLogMessage("Check debug: completed (" + this.isEnabled + ")");
                this.pushMessage("check debug mode", this.isEnabled);

                this.setupTimer();
                this.collector.setupDebuggerChecksTimer();
            }
            catch (SocketTimeoutException e) {
                this.isEnabled = false;
                this.isCheckingEnabled = false;
                this.logger.printLogMessage(e.toString());
            }
            catch (IOException e) {
                this.isEnabled = false;
                this.isCheckingEnabled = false;
                this.logger.printLogMessage(e.toString());
            }
        }
    }

    public void collect() {
        if (this.isEnabled) {
            // For example, if idx is 0 here, this call sends buffer 0 and points later pushes at
            // buffer 1; the next call sends buffer 1. The flip happens even when the buffer taken
            // is empty.
            int idx;
            synchronized (this) {
                idx = this.idx;
                this.idx = (idx == 0) ? 1 : 0;
            }

            if (buffer[idx].size() > 0) {
                URL url = null;
                try {
                    url = new URL("https://debug.collector.example:8444/collect/");
                } catch (MalformedURLException e) {
                    this.logger.printLogMessage(e.toString());
                }
                if (url != null) {
                    HttpsURLConnection conn = null;
                    try {
                        conn = (HttpsURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(10000);
                        conn.setDoOutput(true);

                        String body;
                        // The buffer is emptied before the upload, so records from a failed POST
                        // are not sent again.
                        synchronized (this) {
                            body = buffer[idx].toString();
                            emptyBuffer(idx);
                        }

                        this.logger.printLogMessage("Debugger collect: " + body);
                        OutputStream os = conn.getOutputStream();
                        try {
                            byte[] input = body.getBytes("utf-8");
                            os.write(input, 0, input.length);
                            os.flush();
                        } finally {
                            os.close();
                        }

                        // Reading the response code waits for the server's reply, and the code is
                        // only logged.
                        this.logger.printLogMessage("Debugger collect: " + conn.getResponseCode());
                    } catch (SocketTimeoutException e) {
                        this.logger.printLogMessage(e.toString());
                    } catch (IOException e) {
                        this.logger.printLogMessage(e.toString());
                    } finally {
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            }
        }
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    /**
     * Every pushMessage overload builds the same base record and places the payload under data
     * inside its nested data record. This boolean overload uses putBoolean to do so.
     */
    public void pushMessage(String operation, boolean data) {
        if (this.isEnabled || this.isCheckingEnabled) {
            MetadataRecord record = this.generateBaseMessage(operation);
            try {
                MetadataRecord data1 = record.getObject("data");
                data1.putBoolean("data", data);
                synchronized (this) {
                    buffer[idx].put(record);
                }
            } catch (MetadataException e) {
                this.logger.printLogMessage(e.toString());
            }
        }
    }

    public void pushMessage(String operation, long data) {
        if (this.isEnabled || this.isCheckingEnabled) {
            MetadataRecord record = this.generateBaseMessage(operation);
            try {
                MetadataRecord data1 = record.getObject("data");
                data1.put(data, "data");
                synchronized (this) {
                    buffer[idx].put(record);
                }
            } catch (MetadataException e) {
                this.logger.printLogMessage(e.toString());
            }
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        this.collect();
    }

    public void setCollector(AdScriptCollector collector) {
        this.collector = collector;
    }

    /**
     * The id is stored first, so the sessionStarted record and all later records carry it as sid.
     */
    public void setSessionId(String id) {
        this.sessionId = id;

        this.pushMessage("sessionStarted", id);
    }

    public void pushMessage(String operation, String data) {
        if (this.isEnabled || this.isCheckingEnabled) {
            MetadataRecord record = this.generateBaseMessage(operation);
            try {
                MetadataRecord data1 = record.getObject("data");
                data1.put(data, "data");
                synchronized (this) {
                    buffer[idx].put(record);
                }
            } catch (MetadataException e) {
                this.logger.printLogMessage(e.toString());
            }
        }
    }

    public void pushMessage(String operation, MetadataRecord data) {
        if (this.isEnabled || this.isCheckingEnabled) {
            MetadataRecord record = this.generateBaseMessage(operation);
            try {
                MetadataRecord data1 = record.getObject("data");
                data1.put(data, "data");
                synchronized (this) {
                    buffer[idx].put(record);
                }
            } catch (MetadataException e) {
                this.logger.printLogMessage(e.toString());
            }
        }
    }

    public void pushMessage(String operation, MetadataArray data) {
        if (this.isEnabled || this.isCheckingEnabled) {
            MetadataRecord record = this.generateBaseMessage(operation);
            try {
                MetadataRecord data1 = record.getObject("data");
                data1.put(data, "data");
                synchronized (this) {
                    buffer[idx].put(record);
                }
            } catch (MetadataException e) {
                this.logger.printLogMessage(e.toString());
            }
        }
    }
}
