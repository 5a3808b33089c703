package app.core

import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Base of the app's screens: the fragment inflates its layout, then each new view is set up
 * (setupViews) and the view model's streams are bound to it (bindObservers), in that order.
 * The screens name these hooks in several ways; each name is called at its step: setup,
 * binding, setup done, and view destroyed.
 */
abstract class BaseProfileFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /** Sets up the views of the new view: listeners, adapters, insets. */
    open fun setupViews() {
    }

    /** Starts collecting the view model's streams for the new view's lifetime. */
    open fun bindObservers() {
    }

    open fun setupView() {}
    open fun setUpViews() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setupUi() {}
    open fun onSetupViews() {}
    open fun onCreateContent() {}
    open fun setupObservers() {}
    open fun observeState() {}

    /** Sets up the screen's list (its adapter and decorations) on the new view. */
    open fun setupList() {}

    /** Whether the screen resolves its parts through Koin's component scope. */
    open fun isKoinAware(): Boolean = false

    /** Called when the screen's state is reset. */
    open fun onReset() {}

    /** Called once the new view is set up and bound. */
    open fun onSetupDone() {}
    open fun onViewReady() {}
    open fun onDataReady() {}
    open fun loadData() {}
    open fun onLoadComplete() {}
    open fun startLottieAnimation() {}

    /** Called when the view is destroyed. */
    open fun onViewDestroyed() {}
    open fun onTearDownViews() {}
    open fun onDestroyContent() {}

    /** What a screen declares about its chrome (toolbar, back, bottom bar); the base reads none of them. */
    open val hasToolbar: Boolean = false
    open val isToolbarEnabled: Boolean = false
    open val isToolbarVisible: Boolean = false
    open val showToolbar: Boolean = false
    open val showsToolbar: Boolean = false
    open val showUpButton: Boolean = false
    open val isBackEnabled: Boolean = false
    open val isBackPressEnabled: Boolean = false
    open val isBottomNavVisible: Boolean = false
    open val isFullScreen: Boolean = false
    open val isKoinEnabled: Boolean = false
    open val isRetainInstance: Boolean = false
    open val topLevel: Boolean = false
    open val shouldAttachToolbar: Boolean = false
    open val toolbarVisible: Boolean = false
    open val toolbarEnabled: Boolean = false
    open fun getToolbarState(): Boolean = false
    /** Whether the screen keeps its adapters and state across its views. */
    open val keepsState: Boolean = false

    /** Applies the window insets to the new view (status bar, navigation bar, keyboard). */
    open fun setupWindowInsets() {}
    /** The same step under the Mine tab's name for it. */
    open fun bindInsets() {}
    open fun hasBackButton(): Boolean = false

    /**
     * The screen's toolbar: its title and, with showBackButton, the up arrow; with
     * updateStatusBarIcons the system bar icons are set for the screen's light background.
     */
    fun setupToolbar(toolbar: Toolbar, @StringRes title: Int? = null, showBackButton: Boolean = false, updateStatusBarIcons: Boolean = false) {
        val fragment: Fragment = this
        fragment.setupToolbar(toolbar, title, showBackButton)
        if (updateStatusBarIcons) requireActivity().setSystemBarsAppearance()
    }

    /** The toolbar without a title, with or without the up arrow. */
    fun setupToolbar(toolbar: Toolbar, hasBackButton: Boolean) = setupToolbar(toolbar, null, showBackButton = hasBackButton)

    /** The toolbar without a title, with or without the up arrow (home as up). */
    fun setupToolbar(toolbar: com.google.android.material.appbar.MaterialToolbar, useHomeAsUp: Boolean) = setupToolbar(toolbar, null, showBackButton = useHomeAsUp)

    /** The toolbar with its title, with the up arrow when showTimer is set (the downloads list's name for it). */
    fun setToolbar(toolbar: Toolbar, @StringRes title: Int?, showTimer: Boolean) = setupToolbar(toolbar, title, showBackButton = showTimer)

    /** The toolbar with its title, with or without the up arrow. */
    fun setupToolbar(toolbar: Toolbar, @StringRes title: Int, allowBackButton: Boolean) = setupToolbar(toolbar, title, showBackButton = allowBackButton)

    /**
     * The toolbar carries the screen's options menu: the fragment's onCreateOptionsMenu fills it
     * and its items go to onOptionsItemSelected.
     */
    @Suppress("DEPRECATION")
    fun setup(toolbar: Toolbar) {
        toolbar.menu.clear()
        onCreateOptionsMenu(toolbar.menu, MenuInflater(requireContext()))
        toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupWindowInsets()
        bindInsets()
        setupView()
        setUpViews()
        initView()
        initViews()
        setupUi()
        onSetupViews()
        onCreateContent()
        setupList()
        bindObservers()
        setupObservers()
        observeState()
        onSetupDone()
        onViewReady()
        onDataReady()
        loadData()
        onLoadComplete()
        startLottieAnimation()
    }

    override fun onDestroyView() {
        onViewDestroyed()
        onTearDownViews()
        onDestroyContent()
        super.onDestroyView()
    }
}
