/*
 * Specializes PreferencesWrapper for ProfileSettings, adding nothing of its own.
 */
package app.core

class ProfileSettingsSnapshot : PreferencesWrapper<ProfileSettings>()
