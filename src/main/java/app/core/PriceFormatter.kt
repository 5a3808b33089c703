/*
 * Formats an amount as currency in Czech locale style and defaults to CZK; an unknown code makes
 * Currency.getInstance throw.
 */
package app.core

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object PriceFormatter {

    val CZECH_LOCALE = Locale("cs", "CZ")

    fun formatPrice(price: Double, currencyCode: String?): String {
        val formatter = NumberFormat.getCurrencyInstance(CZECH_LOCALE)
        val currency = Currency.getInstance(currencyCode ?: "CZK")
        formatter.currency = currency
        // CZK shows no decimals, so 99.5 rounds HALF_UP to 100, while other currencies keep up to
        // two decimals.
        formatter.maximumFractionDigits = if (currency.currencyCode == "CZK") 0 else 2
        formatter.roundingMode = RoundingMode.HALF_UP
        return formatter.format(price)
    }
}
