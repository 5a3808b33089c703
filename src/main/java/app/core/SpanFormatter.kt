/*
 * Turns text with icon placeholders and paired {{b}}, {{u}} and {{white}} tags into styled spans
 * on a TextView. setFormattedText first covers each placeholder with an image span. Then, for each
 * tag kind in turn, it has applyMarkup style the range between an opening tag and its closing tag
 * and cuts both tags out.
 */
package app.core

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

object SpanFormatter {

  private val INLINE_ICONS = listOf(
    TextToDrawable(R.drawable.ic_logo_prima),
  )

  /**
   * Styles only the first pair of each tag kind, from the start of the opening tag to the start of
   * its closing tag, and leaves the tags for the caller to strip.
   */
  fun applyMarkup(context: Context, spannable: SpannableStringBuilder) {
    if (spannable.contains("{{b}}")) {
      val typeFace = Typeface.create(
        ResourcesCompat.getFont(context, R.font.hurme_600),
        Typeface.BOLD
      )
      spannable.setSpan(
        TypefaceSpan(typeFace),
        spannable.indexOf("{{b}}"),
        spannable.indexOf("{{/b}}"),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
      )
    }

    if (spannable.contains("{{u}}")) {
      spannable.setSpan(
        UnderlineSpan(),
        spannable.indexOf("{{u}}"),
        spannable.indexOf("{{/u}}"),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
      )
    }

    if (spannable.contains("{{white}}")) {
      spannable.setSpan(
        TextAppearanceSpan(
          context,
          R.style.TextAppearance_Prima_Regular_Body_Primary
        ),
        spannable.indexOf("{{white}}"),
        spannable.indexOf("{{/white}}"),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
      )
    }
  }

  fun setFormattedText(view: TextView, text: String) {
    var spannable = SpannableStringBuilder(text).apply {
      INLINE_ICONS.forEach { inlineIcon ->
        if (contains(inlineIcon.text)) {
          // If getDrawable returns null, setFormattedText returns here without setting any text.
          val icon = ContextCompat.getDrawable(view.context, inlineIcon.drawable) ?: return

          // One drawable instance at one size serves every placeholder; for a 40 px line height
          // each side is 40 / 100.0 * 85 = 34 px.
          icon.mutate()
          // scale the icon to 85 % of the line height
          icon.setBounds(
            0,
            0,
            (view.lineHeight / 100.0 * 85).toInt(),
            (view.lineHeight / 100.0 * 85).toInt()
          )

          var startAtIndex = 0
          var indexOfIcon: Int
          // Finds each occurrence, resuming just past the previous placeholder, and covers the
          // placeholder text itself.
          while (indexOf(inlineIcon.text, startIndex = startAtIndex).also { indexOfIcon = it } != -1) {
            setSpan(
              CenteredImageSpan(icon),
              indexOfIcon,
              indexOfIcon + inlineIcon.text.length,
              Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            startAtIndex = indexOfIcon + inlineIcon.text.length
          }
        }
      }
    }

    // apply markup
    while (spannable.contains("{{u}}")) {
      // For "a{{u}}bc{{/u}}" the span covers 1..8. Cutting the opening tag shrinks it to 1..3, so
      // it ends on "bc" once the closing tag goes.
      SpanFormatter.applyMarkup(view.context, spannable)
      // 5 and 6 are the lengths of "{{u}}" and "{{/u}}".
      spannable = spannable
        .replace(spannable.indexOf("{{u}}"), spannable.indexOf("{{u}}") + 5, "")
        .replace(spannable.indexOf("{{/u}}"), spannable.indexOf("{{/u}}") + 6, "")
    }

    while (spannable.contains("{{b}}")) {
      SpanFormatter.applyMarkup(view.context, spannable)
      spannable = spannable
        .replace(spannable.indexOf("{{b}}"), spannable.indexOf("{{b}}") + 5, "")
        .replace(
          spannable.indexOf("{{/b}}"),
          spannable.indexOf("{{/b}}") + 6,
          ""
        )
    }

    // 9 and 10 are the lengths of "{{white}}" and "{{/white}}".
    while (spannable.contains("{{white}}")) {
      SpanFormatter.applyMarkup(view.context, spannable)
      spannable = spannable
        .replace(spannable.indexOf("{{white}}"), spannable.indexOf("{{white}}") + 9, "")
        .replace(spannable.indexOf("{{/white}}"), spannable.indexOf("{{/white}}") + 10, "")
    }

    view.setText(spannable, TextView.BufferType.SPANNABLE)
  }
}
