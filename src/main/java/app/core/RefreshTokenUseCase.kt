package app.core

/** Refreshing the token is renewing the access token with the stored refresh token. */
typealias RefreshTokenUseCase = GenerateNewAccessTokenUseCase
