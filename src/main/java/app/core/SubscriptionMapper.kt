/*
 * Two mapping extensions. One turns a cached UserInfoEntity into a UserInfo model field by field.
 * The other turns a Subscription into a SubscriptionEntity by flattening its current subscription
 * and every planned action into entity objects, with dates written as strings and prices as amount
 * and currency pairs.
 */
package app.core

import cz.obvano.cache.entity.ActualPriceEntity
import cz.obvano.cache.entity.CurrentSubscriptionEntity
import cz.obvano.cache.entity.PlannedSubscriptionEntity

/**
 * Fields copy one to one, with these exceptions: maxSlots becomes an Int or 5 when null,
 * maxProfile feeds maxProfiles, primaPlay feeds primaPlayActive, and education becomes its string
 * form or stays null.
 */
internal fun UserInfoEntity.mapUserInfo() = UserInfo(
    emailVerified = emailVerified,
    email = email,
    sub = sub,
    uuid = uuid,
    enabled = enabled,
    deleted = deleted,
    phoneNumber = phoneNumber,
    name = name,
    gender = gender,
    birthYear = birthYear,
    givenName = givenName,
    familyName = familyName,
    firstName = firstName,
    lastName = lastName,
    maxProfiles = maxProfile,
    maxSlotsOrDefault = maxSlots?.toInt() ?: 5,
    primaPlayActive = primaPlay,
    street = street,
    city = city,
    zip = zip,
    professionalStatus = professionalStatus,
    education = education?.toString(),
    cookieConsentData = cookieConsentData,
)

internal fun Subscription.mapSubscriptionEntity(): SubscriptionEntity {
    val currentSub = currentSubscription
    // Absent dates and payment method become null. List price and actual price each become a
    // separate ActualPriceEntity of amount in cents and currency.
    val currentSubscriptionEntity = CurrentSubscriptionEntity(
        currentSub.subscriptionId,
        currentSub.subscriptionItemType,
        currentSub.levelPlay,
        currentSub.purchaseDateTime?.toString(),
        currentSub.actualPaymentDateTime?.toString(),
        currentSub.startDateTime?.toString(),
        currentSub.endDateTime?.toString(),
        currentSub.endDateTimeWithGracePeriod,
        ActualPriceEntity(currentSub.listPrice.amountCents, currentSub.listPrice.currency),
        ActualPriceEntity(currentSub.actualPrice.amountCents, currentSub.actualPrice.currency),
        currentSub.paymentMethod?.code()
    )

    // The first argument is the constant 1 for every mapped subscription. Planned actions keep
    // their list order, and an empty list maps to an empty list; lastUpdate and the partner id
    // stay null when absent.
    return SubscriptionEntity(
        1,
        currentSubscriptionEntity,
        plannedSubscriptionActions.map { plannedAction ->
            PlannedSubscriptionEntity(
                plannedAction.relatedSubscriptionId,
                plannedAction.subscriptionItemType,
                plannedAction.levelPlay,
                plannedAction.isRecurrentItem,
                plannedAction.recurrencyLimit,
                plannedAction.purchaseDateTime?.toString(),
                plannedAction.actualPaymentDateTime?.toString(),
                plannedAction.startDateTime?.toString(),
                plannedAction.endDateTime?.toString(),
                plannedAction.recurrencyLimitEndDateTime?.toString(),
                ActualPriceEntity(
                    plannedAction.actualPrice.amountCents,
                    plannedAction.actualPrice.currency
                ),
                plannedAction.paymentMethod.code(),
                plannedAction.czechDescription
            )
        },
        lastUpdate?.toString(),
        partner?.id
    )
}
