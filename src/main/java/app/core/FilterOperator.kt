package app.core

/** How a backend filter (search, age rating) compares its value: [value] is its wire form. */
enum class FilterOperator(val value: String) {
    EQUALS("eq"),
    LESS_EQUALS("lte"),
    MORE_EQUALS("gte")
}
