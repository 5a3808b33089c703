/*
 * Inflates app layouts under Robolectric and binds them through their generated view-binding
 * classes, so a binding whose view id is missing from its layout throws during the test rather
 * than when a screen opens. After binding, the checks compare views by identity to confirm that
 * included layouts, input fields and list rows sit under the parent each binding expects. Both
 * tests share one themed inflater. Layouts that hold fragment tags are inflated with a built
 * activity's inflater instead.
 */
package app.core

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import cz.obvano.core.databinding.FragmentCreatePinBinding
import cz.obvano.core.databinding.FragmentForgottenPasswordBinding
import cz.obvano.core.databinding.FragmentPinPasswordBinding
import cz.obvano.login.databinding.FragmentLoginBinding
import cz.obvano.profile.databinding.FragmentChangePasswordBinding
import cz.obvano.profile.databinding.FragmentMobileDataBinding
import cz.obvano.profile.databinding.FragmentVideoQualityBinding
import cz.obvano.search.databinding.FragmentSearchBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Inflates layouts through their binding classes; a view a binding needs but its layout lacks fails here. */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {
    /**
     * Material widgets check their theme when inflated, so the layouts are inflated inside a
     * Material Components theme rather than the bare application theme.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar
    )
    /**
     * Every view inflated through this inflater takes its attributes from the themed wrapper
     * above.
     */
    private val inflater = LayoutInflater.from(context)

    @Test
    fun listItemIsInflatedWithoutBeingAttached() {
        val parent = FrameLayout(context)
        // For a layout whose root is not a merge tag, the two-argument generated inflate uses the
        // parent only for layout params and does not attach.
        val strip = PortraitStripBinding.inflate(inflater, parent)
        // A count of 0 confirms the row was not added to the parent it was given.
        assertEquals(0, parent.childCount)
        // stripRv must be a direct child of the row's root, not nested deeper.
        assertSame(strip.root, strip.stripRv.parent)
    }

    @Test
    fun screensAndTheirIncludesBind() {
        // The search layout's root view is itself the container view, so the binding's root and
        // container are the same object.
        val search = FragmentSearchBinding.bind(inflater.inflate(cz.obvano.search.R.layout.fragment_search, null))
        assertSame(search.root, search.container)

        val mobileData = FragmentMobileDataBinding.bind(inflater.inflate(R.layout.fragment_mobile_data, null))
        // mobileDataItem is an included layout whose binding exposes the include's own root; the
        // switch must be its direct child.
        assertSame(mobileData.mobileDataItem.root, mobileData.mobileDataItem.connectionSwitch.parent)

        val quality = FragmentVideoQualityBinding.bind(inflater.inflate(R.layout.fragment_video_quality, null))
        // The two rows are separate includes, and each binding keeps its own title view; the same
        // instance would mean both fields were bound to one row.
        assertNotSame(quality.videoQualityDownloadHigh.title, quality.videoQualityStreamingMax.title)

        // The live tab holds its player in a fragment tag: an activity's inflater adds it.
        val activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val live = FragmentLiveBroadcastBinding.bind(activity.layoutInflater.inflate(R.layout.fragment_live_broadcast, null))
        // The included placeholder's binding is resolved by id as well; liveFirstDivider2 must sit
        // directly in that include's root.
        assertSame(live.contentPlaceholder.root, live.contentPlaceholder.liveFirstDivider2.parent)

        // These lines have no assertion: bind throws if the field's id is missing, and reading the
        // field is enough to exercise that.
        IncludeToolbarBinding.bind(inflater.inflate(R.layout.fragment_offline_media, null)).toolbar
        // The three-argument inflate with false builds the dialog layout without adding it to the
        // throwaway FrameLayout.
        DialogRatingBinding.inflate(inflater, FrameLayout(context), false).rating
        ItemTvProgramBinding.bind(inflater.inflate(R.layout.item_tv_program, null)).tvProgramTitle

        // The account screens: fields sit in their input layouts, LoadingButton and PinView inflate.
        val login = FragmentLoginBinding.bind(inflater.inflate(R.layout.fragment_login, null))
        // TextInputLayout.editText returns the EditText it wraps, so identity shows the field is
        // nested inside its input layout.
        assertSame(login.loginEmailEd, login.loginEmail.editText)
        val pinPassword = FragmentPinPasswordBinding.bind(inflater.inflate(R.layout.fragment_pin_password, null))
        assertSame(pinPassword.pinPasswordInputEd, pinPassword.pinPasswordInput.editText)
        val password = FragmentChangePasswordBinding.bind(inflater.inflate(R.layout.fragment_change_password, null))
        // The two password inputs must wrap different EditTexts; one shared instance would mean
        // both read the same text.
        assertNotSame(password.changePasswordCurrentPassword.editText, password.changePasswordNewPassword.editText)
        val createPin = FragmentCreatePinBinding.bind(inflater.inflate(R.layout.fragment_create_pin, null))
        // Calling fillCode checks that the inflated PinView can be driven, not merely that it
        // exists.
        createPin.pinview.fillCode("1234")
        FragmentForgottenPasswordBinding.bind(inflater.inflate(R.layout.fragment_forgotten_password, null)).forgottenPasswordEmail
        FragmentValidateEmailBinding.bind(inflater.inflate(R.layout.fragment_validate_email, null)).validateEmailCheck
        // Like the live tab, this layout is inflated with a freshly built activity's inflater
        // instead of the themed one.
        cz.obvano.contentDetail.databinding.FragmentContentDetailBinding.bind(
            org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
                .layoutInflater.inflate(cz.obvano.contentDetail.R.layout.fragment_content_detail, null)
        ).contentTabBar
    }
}
