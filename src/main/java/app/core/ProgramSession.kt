/*
 * Declares a session that exposes nullable state, location and classId, with setters for a handler
 * and for connection callbacks. The nested interfaces form a visitor chain:
 * ConnectionCallbacks.visitClass yields a SessionVisitor, its visitField yields a MemberVisitor,
 * and MemberVisitor.visitAnnotation yields another SessionVisitor.
 */
package app.core

interface ProgramSession {
    val state: SessionState?

    fun setHandler(handler: SessionHandler?)

    fun setCallbacks(callbacks: ConnectionCallbacks?)

    val location: String?

    val classId: ClassId?
    interface ConnectionCallbacks {
        fun onInit()
        fun visitClass(
            classId: ClassId?,
            eventContext: EventContext?
        ): SessionVisitor?
    }

    interface SessionVisitor {
        fun visitInnerClass(
            title: ItemTitle?,
            classId: ClassId?,
            entryTitle: ItemTitle?
        )

        /**
         * Unlike visitClass, visitField and visitAnnotation, this returns a non-null visitor, so
         * every implementation must supply one.
         */
        fun visitNestedClass(
            classId: ClassId?,
            title: ItemTitle?
        ): SessionVisitor

        fun visitConstant(
            value: Any?,
            title: ItemTitle?
        )

        fun visitField(title: ItemTitle?): MemberVisitor?

        fun visitMethod(
            title: ItemTitle?,
            signature: MemberSignature
        )

        fun visitEnd()
    }

    interface MemberVisitor {
        fun visitFieldSignature(signature: MemberSignature?)
        fun visitAnnotation(classId: ClassId?): SessionVisitor?
        fun visitValue(value: Any?)
        fun visitEnumEntry(classId: ClassId?, name: ItemTitle?)
        fun visitEndMember()
    }
}
