package cz.obvano.core.adapters

/** A strip's selection; its [extraData] goes with the tracking of the strip's items. */
class StripSelection {
    class Selection(val extraData: String?)
}
