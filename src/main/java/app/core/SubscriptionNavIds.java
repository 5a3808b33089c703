package app.core;

/** Navigation action ids of the subscription flow, read through R (every R package of the app holds the same numbers). */
public final class SubscriptionNavIds {
    public static final int proceed_to_subscription_detail = R.id.proceed_to_subscription_detail;

    private SubscriptionNavIds() {
    }
}
