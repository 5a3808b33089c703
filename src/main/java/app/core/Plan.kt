/*
 * Plan is a second name for SubscriptionItemType; values pass between both names unchanged.
 */
package app.core

typealias Plan = SubscriptionItemType
