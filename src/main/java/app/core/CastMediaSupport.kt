package app.core

import org.json.JSONObject

/** Writes value under key; null writes JSON null, so the key is present. */
operator fun JSONObject.set(key: String, value: Any?) {
    put(key, value ?: JSONObject.NULL)
}

/** The ISO 639-2 code of a language tag ("cs" and "ces" both give "ces"), or null without one. */
fun localeLanguage(language: String?): String? =
    language?.let { LanguageCodes.toLocale(it)?.isO3Language ?: it }
