package app.core

/** The backend REST API (`https://api.backend.example/api/v1/`), whose calls PaymentApi declares. */
typealias BackendApi = PaymentApi
