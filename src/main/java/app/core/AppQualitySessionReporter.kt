/*
 * Sends each session event payload as JSON over a transport named "FIREBASE_APPQUALITY_SESSION",
 * obtaining the transport factory lazily on every report.
 */
package app.core

class AppQualitySessionReporter(val transportFactory: LazyProvider<SessionTransportFactory>) : SessionEventSink {

    override fun report(reportingEvent: SessionEventPayload) {
        transportFactory.get().createTransport("FIREBASE_APPQUALITY_SESSION", EventEncoding("json"), EventTransformer(this, 11))
            .send(TransportEvent(null, reportingEvent, EventPriority.DEFAULT, null))
    }
}
