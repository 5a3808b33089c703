/*
 * Heartbeat task whose reported type depends on the variant given at construction: 0 gives
 * internalheartbeat and any other value gives sampling.
 */
package app.core;

public final class HeartbeatSampler extends HeartbeatTask
{
    public final int variant;

    public HeartbeatSampler(TaskParams taskParams, int variant)
    {
        super(taskParams);
        this.variant = variant;
    }

    @Override
    public final String getType()
    {
        switch (variant)
        {
        case 0:
            return "internalheartbeat";
        default:
            return "sampling";
        }
    }
}
