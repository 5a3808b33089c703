/*
 * Gives AnalyticsLog a second name for callers using BundleWriter.
 */
package app.core

typealias BundleWriter = AnalyticsLog
