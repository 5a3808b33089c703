/*
 * Builder config for a ServiceUseCase target that normalises its options during construction. It
 * rejects a stored target class other than ServiceUseCase, then writes ServiceUseCase as the
 * class. A missing target name is filled with the class's canonical name, a dash and a random
 * UUID. A retrieveOption call that throws IllegalArgumentException counts as an unset option.
 * getMutableConfig returns the same settings object, and getUseCaseConfig builds a
 * ServiceUseCaseConfig from it via ConfigHolder2.from.
 */
package app.core;

import java.util.UUID;

public final class ServiceTargetConfig implements ServiceTarget.Builder {
    public final CameraInfoSource settings;

    public ServiceTargetConfig(CameraInfoSource source) {
        this.settings = source;
        ConfigOption targetClassOption = TargetConfig.OPTION_TARGET_CLASS;
        Object targetName = null;
        Object storedClass = null;
        try {
            storedClass = source.retrieveOption(targetClassOption);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        Class targetClass = (Class) storedClass;
        if (targetClass != null && !targetClass.equals(ServiceUseCase.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        this.settings.insertOption(TargetConfig.OPTION_TARGET_CLASS, ServiceUseCase.class);
        ConfigHolder2 config = this.settings;
        ConfigOption targetNameOption = TargetConfig.OPTION_TARGET_NAME;
        config.getClass();
        try {
            targetName = config.retrieveOption(targetNameOption);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        if (targetName == null) {
            this.settings.insertOption(TargetConfig.OPTION_TARGET_NAME, ServiceUseCase.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }

    @Override
    public final ConfigSource getMutableConfig() {
        return this.settings;
    }

    @Override
    public final ServiceTarget getUseCaseConfig() {
        return new ServiceUseCaseConfig(ConfigHolder2.from(this.settings));
    }
}
