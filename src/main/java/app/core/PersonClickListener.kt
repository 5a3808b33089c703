package app.core

/** A person in the detail's People tab opens the person's page: the first commit's StripCardClickListener. */
typealias PersonClickListener = StripCardClickListener
