package app.core

/**
 * The signed-in account as a Koin singleton, taken by the profile screens and the analytics tracker;
 * no member of it is called yet.
 */
class AccountRepository
