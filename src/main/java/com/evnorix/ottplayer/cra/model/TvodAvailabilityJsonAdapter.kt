package com.evnorix.ottplayer.cra.model

import java.util.Date
import app.core.br3
import app.core.ds3
import app.core.us3
import app.core.uu4
import java.time.Duration

class TvodAvailabilityJsonAdapter(moshi: uu4) : br3<TvodAvailability>() {
    /**
     * Option indices follow this order: 0 is startWatchingUntil and 1 is remainingTimeToConsume.
     * Reordering requires changing the when branches.
     */
    private val options: ds3.b = ds3.b.a("startWatchingUntil", "remainingTimeToConsume")
    private val startWatchingUntilAdapter: br3<Date?> = moshi.c(Date::class.java, emptySet(), "startWatchingUntil")
    private val remainingTimeToConsumeAdapter: br3<Duration?> = moshi.c(Duration::class.java, emptySet(), "remainingTimeToConsume")
    override fun b(reader: ds3): TvodAvailability {
        var startWatchingUntil: Date? = null
        var remainingTimeToConsume: Duration? = null
        reader.b()
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> startWatchingUntil = startWatchingUntilAdapter.b(reader)
                1 -> remainingTimeToConsume = remainingTimeToConsumeAdapter.b(reader)
            }
        }
        reader.e()
        // Both fields are nullable, so a missing or null key just leaves null. Nothing here throws
        // for absent data.
        return TvodAvailability(
            startWatchingUntil,
            remainingTimeToConsume
        )
    }

    override fun f(writer: us3, value_: TvodAvailability?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.i("startWatchingUntil")
        startWatchingUntilAdapter.f(writer, value_.startWatchingUntil)
        writer.i("remainingTimeToConsume")
        remainingTimeToConsumeAdapter.f(writer, value_.remainingTimeToConsume)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TvodAvailability)"
}
