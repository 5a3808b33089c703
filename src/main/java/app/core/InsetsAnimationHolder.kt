package app.core

/**
 * Remembers the last bottom inset handed on before API 30, where no insets animation callback runs.
 */
class InsetsAnimationHolder {
    var lastBottom: Int = -1
}
