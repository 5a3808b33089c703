/*
 * Describes the app-start TTID experiment to ExperimentBase through its class name, experiment
 * name and remote config key; nothing here sets the static instance.
 */
package app.core;

public final class FirebaseTtidExperiment extends ExperimentBase {
    public static FirebaseTtidExperiment instance;

    @Override
    public final String getExperimentClassName() {
        return "com.google.firebase.perf.ExperimentTTID";
    }

    @Override
    public final String getExperimentName() {
        return "experiment_app_start_ttid";
    }

    @Override
    public final String getRemoteConfigKey() {
        return "fpr_experiment_app_start_ttid";
    }
}
