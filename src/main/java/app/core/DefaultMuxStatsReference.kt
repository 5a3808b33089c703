/*
 * Adapts the builder's defaultMuxStats as a four-argument Kotlin function value, so code expecting
 * (PlayerView, String, PlayerConfig, PlaybackOptions) -> MuxStats can take it. The base class
 * receives arity 4, the bound builder and the JVM signature, and invoke builds MuxStats straight
 * from its arguments.
 */
package app.core

/**
 * Function reference to `defaultMuxStats` of the builder; it creates a [MuxStats] from the given arguments.
 */
class DefaultMuxStatsReference(owner: FragmentLifecycleCallbacks.Builder) :
    FunctionReferenceBase2(
        4,
        owner,
        FragmentLifecycleCallbacks.Builder::class.java,
        "defaultMuxStats",
        "defaultMuxStats(Lcom/mux/stats/sdk/muxstats/IPlayerListener;Ljava/lang/String;Lcom/mux/stats/sdk/core/model/CustomerData;Lcom/mux/stats/sdk/core/CustomOptions;)Lcom/mux/stats/sdk/muxstats/MuxStats;",
        0
    ),
    (PlayerView, String, PlayerConfig, PlaybackOptions) -> MuxStats {
    override fun invoke(
        p1: PlayerView,
        p2: String,
        p3: PlayerConfig,
        p4: PlaybackOptions,
    ): MuxStats {
        // Throws ClassCastException if the bound receiver is not the builder; no builder member is
        // read.
        this.receiver as FragmentLifecycleCallbacks.Builder
        // The arguments pass through in declaration order.
        return MuxStats(
            p1,
            p2,
            p3,
            p4
        )
    }
}
