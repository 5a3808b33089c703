/*
 * Binds a list of subscription tiers into RecyclerView cards, one card per SubscriptionInfo.
 * ListAdapter diffs submitted lists, matching items by tier level and comparing contents with
 * equals. Each bind first applies shared defaults, then a per-tier branch sets the label, colours,
 * gradient background, ad text, price, feature visibility and quality text. Finally it applies the
 * hidePrices override and the fixed card width. selectedLevel, cardWidth and hidePrices are read
 * only at bind time, so a change to them shows on cards bound afterwards.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.obvano.domain.model.SubscriptionInfo
import common.setFormattedText
import app.core.SubscriptionTier as SubscriptionLevel
import org.koin.core.component.KoinComponent

/**
 * onSubscribeClick is invoked by each card's moreAboutTarifs button, whatever tier the card shows.
 */
class SubscriptionAdapter(
    private val onSubscribeClick: () -> Unit
) : ListAdapter<SubscriptionInfo, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<SubscriptionInfo>() {
        /**
         * Two entries are the same item when their level matches, so entries that share a level
         * would be treated as one card.
         */
        override fun areItemsTheSame(oldItem: SubscriptionInfo, newItem: SubscriptionInfo): Boolean {
            return oldItem.level == newItem.level
        }

        /**
         * Uses SubscriptionInfo's equals; when it reports a difference, the card is rebound.
         */
        override fun areContentsTheSame(oldItem: SubscriptionInfo, newItem: SubscriptionInfo): Boolean {
            return oldItem == newItem
        }
    }),
    KoinComponent {
    // Level value of the card to outline; null outlines no card. It is compared against
    // card.level.value on each bind.
    var selectedLevel: Int? = null
    // Width written into each card's layout params at the end of every bind.
    var cardWidth: Int = 0
    // When true, hides the current and previous price views after the tier branch has run,
    // overriding the visibility that branch chose.
    var hidePrices: Boolean = false

    inner class SubscriptionViewHolder(val binding: SubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SubscriptionBinding.inflate(parent.getLayoutInflater(), parent, false)
        return SubscriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = getItem(position)
        val binding = (holder as SubscriptionViewHolder).binding
        val context = binding.root.context

        // Builds a fresh mutable copy of the shared gradient drawable, so recolouring one card
        // leaves the others unchanged; returns null if the resource is not a GradientDrawable.
        fun createGradientBackground(context: Context, baseColor: Int): GradientDrawable? {
            val gradientDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.subscription_gradient
            ) as? GradientDrawable
            val colorBg = ContextCompat.getColor(context, baseColor)
            // Keeps the base colour's RGB with alpha 20 of 255, so an opaque red 0xFFFF0000
            // becomes 0x14FF0000, a faint tint for the gradient's start.
            val lightBaseColor =
                Color.argb(20, Color.red(colorBg), Color.green(colorBg), Color.blue(colorBg))
            return gradientDrawable?.constantState?.newDrawable()?.mutate()
                ?.let { drawable ->
                    (drawable as? GradientDrawable)?.apply {
                        // The gradient runs from the faint tier tint to the common subscription
                        // background colour.
                        setColors(
                            intArrayOf(
                                lightBaseColor, ContextCompat.getColor(
                                    context,
                                    R.color.subscription_background
                                )
                            )
                        )
                    }
                }
        }
        // Default titles text; every tier branch below sets it again, and FREE uses its own
        // string.
        binding.titles.setFormattedText(
            context.getString(R.string.subscription_titules)
        )
        // The outline shows only on the card whose level value equals selectedLevel; with
        // selectedLevel 2, only the card with level value 2 is outlined.
        binding.cardStroke.visibility =
            if (selectedLevel == null || selectedLevel != card.level.value) View.GONE else View.VISIBLE
        // Adds strike-through to the old price; OR-ing keeps the view's other paint flags intact.
        binding.previousPrice.paintFlags =
            binding.previousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.moreAboutTarifs.setOnClickListener { onSubscribeClick() }

        // Each branch sets the same views, so a recycled card does not carry over its previous
        // tier's look; previousPrice visibility and text are set only in the PREMIUM branch.
        when (card.level) {
            SubscriptionLevel.FREE -> {
                binding.levelText.text = context.getString(R.string.level_one)
                val color = R.color.subscription_level_1
                binding.levelText.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(color))
                binding.levelText.setTextColor(
                    ColorStateList.valueOf(
                        context.getColor(
                            color
                        )
                    )
                )
                binding.levelOne.background = createGradientBackground(context, color)
                binding.withAd.text = context.getString(R.string.subscription_with_ad)
                binding.withAd.setTextColor(ContextCompat.getColor(context, color))
                binding.subPrice.text = context.getString(R.string.subscription_price_free)
                binding.subPrice.setTextColor(context.getColor(color))
                // The feature rows are hidden but keep their layout space, and their spacer views
                // are shown instead; the paid tiers do the opposite.
                binding.primaOriginals.visibility = View.INVISIBLE
                binding.prepremieres.visibility = View.INVISIBLE
                binding.primaOriginalsSpace.visibility = View.VISIBLE
                binding.prepremieresSpace.visibility = View.VISIBLE
                binding.titles.setFormattedText(
                    context.getString(R.string.subscription_titules_free)
                )
                binding.cardStroke.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(color))
                binding.quality.text = context.getString(R.string.subscription_quality_sd)
            }

            SubscriptionLevel.LIGHT -> {
                binding.levelText.text = context.getString(R.string.level_two)
                val color = R.color.subscription_level_2
                val currentPrice = card.currentPrice
                binding.levelText.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(color))
                binding.levelText.setTextColor(
                    ColorStateList.valueOf(
                        context.getColor(
                            color
                        )
                    )
                )
                binding.levelOne.background = createGradientBackground(context, color)
                binding.withAd.text = context.getString(R.string.subscription_50_percent_ad)
                binding.withAd.setTextColor(ContextCompat.getColor(context, color))
                binding.subPrice.text = context.getString(
                    R.string.subscription_price_value,
                    currentPrice
                )
                binding.subPrice.setTextColor(context.getColor(color))
                binding.primaOriginals.visibility = View.VISIBLE
                binding.prepremieres.visibility = View.VISIBLE
                binding.primaOriginalsSpace.visibility = View.GONE
                binding.prepremieresSpace.visibility = View.GONE
                binding.titles.setFormattedText(
                    context.getString(R.string.subscription_titules)
                )
                binding.cardStroke.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(color))
                binding.quality.text = context.getString(R.string.subscription_quality_hd)
            }

            SubscriptionLevel.PREMIUM -> {
                binding.levelText.text = context.getString(R.string.level_three)
                val color = R.color.subscription_level_3
                val price = card.originalPrice
                val currentPrice = card.currentPrice
                binding.levelText.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(color))
                binding.levelText.setTextColor(
                    ColorStateList.valueOf(
                        context.getColor(
                            color
                        )
                    )
                )
                binding.levelOne.background = createGradientBackground(context, color)
                binding.withAd.text = context.getString(R.string.subscription_no_ad)
                binding.withAd.setTextColor(ContextCompat.getColor(context, color))
                binding.subPrice.text =
                    context.getString(R.string.subscription_price_value, currentPrice)
                binding.subPrice.setTextColor(context.getColor(color))
                // Hidden when there is no original price or when it equals the current price; an
                // original of 199 with a current of 149 shows a struck-through 199, while 199 and
                // 199 hides it.
                binding.previousPrice.visibility =
                    if (price != null && price == currentPrice || card.originalPrice == null) View.GONE else View.VISIBLE
                // The text is set even when the view is hidden, so it always holds the latest
                // original price.
                binding.previousPrice.text = binding.root.context
                    .getString(R.string.migration_price, card.originalPrice)
                binding.previousPrice.paintFlags =
                    binding.previousPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.primaOriginals.visibility = View.VISIBLE
                binding.prepremieres.visibility = View.VISIBLE
                binding.primaOriginalsSpace.visibility = View.GONE
                binding.prepremieresSpace.visibility = View.GONE
                binding.titles.setFormattedText(
                    context.getString(R.string.subscription_titules)
                )
                binding.cardStroke.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(color))
                binding.quality.text = context.getString(R.string.subscription_quality_fullhd)
            }
        }
        // Runs after the tier branch, so it overrides the previousPrice visibility set by PREMIUM.
        if (hidePrices) {
            binding.subPrice.visibility = View.GONE
            binding.previousPrice.visibility = View.GONE
        }
        // Writes cardWidth into the root's RecyclerView layout params and reassigns them, so the
        // view requests a new layout with that width.
        val cardViewLL = binding.root
        val layoutParams = cardViewLL.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = cardWidth
        cardViewLL.layoutParams = layoutParams
    }
}
