package app.core

interface RequestInterceptor {
    /**
     * The nullable result lets an implementation return no response.
     */
    fun intercept(request: Request, chain: Chain): Response?

    companion object
}
