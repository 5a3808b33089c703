package app.core

import com.facebook.internal.instrument.InstrumentData

/**
 * A Facebook SDK instrument report (crash, crash shield, ...) of one throwable; save and store write it to the
 * SDK's instrument folder, from where the SDK uploads it.
 */
class CrashReportWriter(private val throwable: Throwable, private val type: InstrumentData.Type) {

    fun save() {
        InstrumentData.Builder.build(throwable, type).save()
    }

    fun store() = save()

    /** The kinds of report, as the SDK names them. */
    object Type {
        @JvmField val CrashReport: InstrumentData.Type = InstrumentData.Type.CrashReport
        @JvmField val CrashShield: InstrumentData.Type = InstrumentData.Type.CrashShield
        @JvmField val AnrReport: InstrumentData.Type = InstrumentData.Type.AnrReport
    }
}
