/*
 * PlayLevel is a second name for SubscriptionItemType; values pass between both names unchanged.
 */
package app.core

typealias PlayLevel = SubscriptionItemType
