package app.core

/** What the profile detail asks its view model to do (ProfileDetailViewModel.dispatch). */
sealed class ProfileAction {
    sealed class Navigation : ProfileAction() {
        /**
         * A link opened from the profile [id]'s page; [external] when it left for the browser,
         * [tracked] once reported. The last argument is the defaults mask of the callers' form.
         */
        class OpenLink(val id: String, val external: Boolean = false, val tracked: Boolean = false) : Navigation() {
            constructor(id: String, external: Boolean, tracked: Boolean, defaults: Int) :
                this(id, if (defaults and 2 != 0) false else external, if (defaults and 4 != 0) false else tracked)
        }
    }
}
