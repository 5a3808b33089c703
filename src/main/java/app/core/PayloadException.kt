/*
 * A ReportedException that adds only a no-argument constructor and a message constructor.
 */
package app.core

class PayloadException : ReportedException {
    constructor() {}
    constructor(message: String?) : super(message) {}

    companion object {
        const val serialVersionUID = 1L
    }
}
