package app.core

/** DAO of the subscription table as the database hands it out; callers use no member of it yet. */
interface SubscriptionDao
