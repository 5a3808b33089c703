package app.core

/** The partner (operator) pairing of the account, a Koin singleton the analytics tracker takes. */
class PartnerRepository
