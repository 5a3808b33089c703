/*
 * Gives BundleUtils a second name; both names refer to one type.
 */
package app.core

typealias AnalyticsBundles = BundleUtils
