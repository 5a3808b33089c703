package app.core

/**
 * The auth server (`https://auth.streaming.example/`), built by AuthApiProvider. The app opens its
 * pages in the browser; no call goes through this interface yet.
 */
interface AuthApi
