/*
 * NullPointerException subclass that can be created with or without a message.
 */
package app.core

class ForceFactory : NullPointerException {
    constructor() : super()
    constructor(s: String?) : super(s)
}
