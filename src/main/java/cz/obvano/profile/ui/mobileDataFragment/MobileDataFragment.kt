/*
 * Settings screen with a single switch for the mobile data connection preference. setupView fills
 * the switch from the view model's connection settings and then attaches a change listener. It
 * also adds tablet padding and records a page view. The two private binders build the view
 * bindings from the fragment's root view.
 */
package cz.obvano.profile.ui.mobileDataFragment

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.navArgs
import app.core.AppScreen
import app.core.BaseProfileFragment
import app.core.FlowUtils
import app.core.ItemSettingsMobileDataBinding
import app.core.LayoutRes
import app.core.MobileDataCheckedChangeListener
import app.core.MobileDataFragmentArgs
import app.core.MobileDataViewModel
import app.core.ResponsiveSizes
import app.core.StringRes
import app.core.Tracker
import app.core.ViewIds7
import app.core.navigationSource
import app.core.setEnterSlideFromEnd
import app.core.viewBinding
import app.core.IncludeToolbarBinding
import cz.obvano.profile.databinding.FragmentMobileDataBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MobileDataFragment : BaseProfileFragment(LayoutRes.fragment_mobile_data) {
  val binding: FragmentMobileDataBinding by viewBinding(MobileDataBinder)

  private val toolbarBinding: IncludeToolbarBinding by viewBinding(ToolbarBinder)

  private val viewModel: MobileDataViewModel by viewModel()

  private val args: MobileDataFragmentArgs by navArgs()

  public override fun hasBackButton(): Boolean {
    return true
  }

  public override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    // The slide-in enter animation is skipped when the screen is reached from registration.
    if (!args.isFromRegistration) {
      setEnterSlideFromEnd()
    }
  }

  public override fun setupView() {
    val toolbar = toolbarBinding.toolbar
    setupToolbar(toolbar, StringRes.profile_detail_mobile_data, true)
    binding.mobileDataItem.connectionSwitch.setText(StringRes.settings_mobile_data_connection_title)
    binding.mobileDataItem.connectionSubtitle.setText(StringRes.settings_mobile_data_connection_subtitle)
    // The checked state is set before the listener is attached, so showing the stored value does
    // not trigger the listener.
    binding.mobileDataItem.connectionSwitch.setChecked(viewModel.connectionSettings.isEnabled())
    binding.mobileDataItem.connectionSwitch.setOnCheckedChangeListener(MobileDataCheckedChangeListener(this))
    ResponsiveSizes.applyTabletPadding(binding.container, 2)
    with(Tracker) {
      viewModel.navigator.trackPageView(
        navigationSource(this@MobileDataFragment),
        AppScreen.MOBILE_CONNECTION,
        "/Nastavení/Připojení",
        "Mobilní datové připojení",
        "settings_connection"
      )
    }
  }

  /**
   * Left empty; all view setup happens in setupView.
   */
  override fun onDataReady() {
  }

  private object MobileDataBinder : (View) -> FragmentMobileDataBinding {
    override fun invoke(p1: View): FragmentMobileDataBinding {
      // The root must be a CoordinatorLayout; any other root type fails this cast.
      val layout: CoordinatorLayout = p1 as CoordinatorLayout
      val id: Int = ViewIds7.item_settings_mobile_data
      // The settings item is required: a missing child stops binding with an exception that names
      // the resource ID.
      val itemView: View? = FlowUtils.findChildViewById(id, p1)
      if (itemView == null) {
        val resourceName: String = p1.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
      val item: ItemSettingsMobileDataBinding = ItemSettingsMobileDataBinding.bind(itemView)
      // The same CoordinatorLayout is passed as both of the first two binding arguments.
      return FragmentMobileDataBinding(layout, layout, item)
    }
  }

  private object ToolbarBinder : (View) -> IncludeToolbarBinding {
    override fun invoke(p1: View): IncludeToolbarBinding {
      return IncludeToolbarBinding.bind(p1)
    }
  }
}
