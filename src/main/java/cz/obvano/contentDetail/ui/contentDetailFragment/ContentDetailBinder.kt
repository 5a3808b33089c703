/*
 * Turns the root view of the content detail layout into a FragmentContentDetailBinding and exposes
 * that as a plain (View) -> binding function. invoke looks up each child by ID through
 * ViewLookup.findChild and stops with a NullPointerException at the first one that is missing. It
 * then wraps the nested content view with ContentBinding.bind, casts the root to MaterialCardView,
 * and passes the root and the kept views to the binding constructor. Several views are looked up
 * only to check that they exist, and are then dropped.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import cz.obvano.contentDetail.databinding.FragmentContentDetailBinding
import cz.obvano.core.ui.CustomTabBar
import cz.obvano.core.ui.DownloadStateIcon
import cz.obvano.core.ui.PrimaProgressBar

import app.core.ContentBinding
import app.core.FunctionReferenceBase2
import app.core.ViewIds
import app.core.ViewLookup

/**
 * The constructor arguments describe the target as FragmentContentDetailBinding.bind, which takes
 * one View and returns the binding, as the descriptor string shows. The object holds no state, so
 * one instance can serve every call.
 */
internal object ContentDetailBinder : Function1<View, FragmentContentDetailBinding>, FunctionReferenceBase2(1, FragmentContentDetailBinding::class.java, "bind", "bind(Landroid/view/View;)Lcz/obvano/contentDetail/databinding/FragmentContentDetailBinding;", 0) {
    /**
     * Views are checked in the order written, so when several are missing, the error names the
     * earliest one. Nothing is built until every lookup succeeds.
     */
    override fun invoke(view: View): FragmentContentDetailBinding {
        // Looks up a required child view; a missing one fails with the resource name of its ID
        fun <T : View> required(id: Int): T =
            ViewLookup.findChild<T>(id, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        val appBarLayout = required<AppBarLayout>(ViewIds.appBarLayout)
        val bottomContent = required<FrameLayout>(ViewIds.bottom_content)
        val bottomPartProgress = required<PrimaProgressBar>(ViewIds.bottom_part_progress)
        // The view under content is not stored directly: ContentBinding.bind wraps it, and the
        // constructor receives that nested binding instead.
        val content = ContentBinding.bind(required<View>(ViewIds.content))
        val contentActions = required<LinearLayout>(ViewIds.content_actions)
        val contentCollection = required<TextView>(ViewIds.content_collection)
        val contentDescription = required<TextView>(ViewIds.content_description)
        val contentDisabilityAd = required<ImageView>(ViewIds.content_disability_ad)
        val contentDisabilityParent = required<LinearLayout>(ViewIds.content_disability_parent)
        val contentDisabilityPp = required<ImageView>(ViewIds.content_disability_pp)
        val contentDisabilitySt = required<ImageView>(ViewIds.content_disability_st)
        val contentDownload = required<TextView>(ViewIds.content_download)
        val contentDownloadIcon = required<DownloadStateIcon>(ViewIds.content_download_icon)
        val contentDownloadParent = required<LinearLayout>(ViewIds.content_download_parent)
        val contentInfo = required<TextView>(ViewIds.content_info)
        val contentNotification = required<TextView>(ViewIds.content_notification)
        val contentPlayEpisode = required<MaterialButton>(ViewIds.content_play_episode)
        val contentPrepremiere = required<TextView>(ViewIds.content_prepremiere)
        val contentPresentationImage = required<ImageView>(ViewIds.content_presentation_image)
        val contentPresentationPlaceholder = required<ImageView>(ViewIds.content_presentation_placeholder)
        val contentProgramCard = required<MaterialCardView>(ViewIds.content_program_card)
        val contentRate = required<TextView>(ViewIds.content_rate)
        val contentShare = required<TextView>(ViewIds.content_share)
        val contentShowMore = required<TextView>(ViewIds.content_show_more)
        val contentTabBar = required<CustomTabBar>(ViewIds.content_tab_bar)
        val contentTitle = required<TextView>(ViewIds.content_title)
        // The result is discarded because the binding has no field for this view, so the call only
        // throws if the view is missing. The same holds for geo_id_text, nested,
        // player_placeholder_gradient, test and top_screen_group.
        required<CoordinatorLayout>(ViewIds.coordinator)
        val ctl = required<CollapsingToolbarLayout>(ViewIds.ctl)
        required<TextView>(ViewIds.geo_id_text)
        val guideMiddle = required<Guideline>(ViewIds.guide_middle)
        val headerLayout = required<ConstraintLayout>(ViewIds.header_layout)
        // The root is cast rather than looked up, so it must itself be a MaterialCardView. If it
        // is not, a ClassCastException is thrown here, even after all the lookups above have
        // passed.
        val card = view as MaterialCardView
        required<NestedScrollView>(ViewIds.nested)
        val playContent = required<TextView>(ViewIds.play_content)
        required<ImageView>(ViewIds.player_placeholder_gradient)
        val playerSpacer = required<Space>(ViewIds.player_spacer)
        val promoContent = required<TextView>(ViewIds.promo_content)
        val showImage = required<ImageView>(ViewIds.show_image)
        val showName = required<TextView>(ViewIds.show_name)
        val tabBarDivider = required<View>(ViewIds.tab_bar_divider)
        required<LinearLayout>(ViewIds.test)
        val toolbar = required<MaterialToolbar>(ViewIds.toolbar)
        val toolbarLocked = required<ImageView>(ViewIds.toolbar_locked)
        val toolbarPrimaOriginals = required<ImageView>(ViewIds.toolbar_prima_originals)
        required<Group>(ViewIds.top_screen_group)
        val upsellBtn = required<MaterialButton>(ViewIds.upsell_btn)
        val upsellContent = required<TextView>(ViewIds.upsell_content)
        val upsellLater = required<MaterialButton>(ViewIds.upsell_later)
        val upsellParent = required<ConstraintLayout>(ViewIds.upsell_parent)

        // Arguments are positional and many share a type, with over a dozen TextViews among them.
        // A swapped pair would still compile but would bind the wrong views. The order must follow
        // the constructor's parameters: the root card comes first, then the kept views in lookup
        // order.
        return FragmentContentDetailBinding(
            card,
            appBarLayout,
            bottomContent,
            bottomPartProgress,
            content,
            contentActions,
            contentCollection,
            contentDescription,
            contentDisabilityAd,
            contentDisabilityParent,
            contentDisabilityPp,
            contentDisabilitySt,
            contentDownload,
            contentDownloadIcon,
            contentDownloadParent,
            contentInfo,
            contentNotification,
            contentPlayEpisode,
            contentPrepremiere,
            contentPresentationImage,
            contentPresentationPlaceholder,
            contentProgramCard,
            contentRate,
            contentShare,
            contentShowMore,
            contentTabBar,
            contentTitle,
            ctl,
            guideMiddle,
            headerLayout,
            playContent,
            playerSpacer,
            promoContent,
            showImage,
            showName,
            tabBarDivider,
            toolbar,
            toolbarLocked,
            toolbarPrimaOriginals,
            upsellBtn,
            upsellContent,
            upsellLater,
            upsellParent,
        )
    }
}
