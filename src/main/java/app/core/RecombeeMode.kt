/*
 * Recommendation modes, each paired with its string form in beValue.
 */
package app.core

enum class RecombeeMode(val beValue: String) {
    ITEMS_TO_ITEM("recombee.items-to-item"),
    ITEMS_TO_USER("recombee.items-to-user");

    companion object {}
}
