/*
 * Lists the two genders, each with a display string resource and a one-letter id.
 */
package app.core

enum class Gender(
    val textRes: Int,
    val id: String,
) {
    MALE(
        textRes = R.string.create_profile_gender_male,
        id = "M",
    ),
    FEMALE(
        textRes = R.string.create_profile_gender_female,
        id = "F",
    );

    companion object
}
