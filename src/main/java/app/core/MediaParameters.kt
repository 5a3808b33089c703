/*
 * Holds a media's parameters, one optionally marked primary, with both empty by default.
 */
package app.core

class MediaParameters(
    val primaryParameter: ParameterInfo? = null,
    val parametersInfo: List<ParameterInfo> = emptyList()
)
