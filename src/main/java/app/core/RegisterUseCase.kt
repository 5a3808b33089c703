/*
 * Registers a new account by passing the registration parameters to the auth remote source and
 * returning its result unchanged.
 */
package app.core

class RegisterUseCase(private val service: AuthRemoteSource) : SuspendingFetcher<RegisterUseCase.RegisterParams, Any?>() {

    override suspend fun doWork(params: RegisterParams): Any? {
        // Destructuring takes the first three properties in declaration order, so reordering
        // RegisterParams fields would swap these values.
        val (email, password, name) = params
        return service.registerAccount(
            email,
            password,
            name.trimEnd(),
            params.gender,
            params.birthday,
            params.agreeWithNews,
            params.tcString,
            params.consents,
        )
    }


    data class RegisterParams(
        val email: String,
        val password: String,
        val name: String,
        val agreeWithNews: Boolean,
        val gender: String,
        val birthday: String,
        val tcString: String,
        val consents: String
    )
}
