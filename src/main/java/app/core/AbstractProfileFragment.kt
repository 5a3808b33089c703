package app.core

import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cz.obvano.domain.model.Avatar
import cz.obvano.domain.model.UserProfile
import cz.obvano.profile.databinding.FragmentCreateProfileBinding
import cz.obvano.profile.ui.myProfileFragment.MyProfileFragment
import io.didomi.sdk.events.EventListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import coil.load
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar

/**
 * The profile form shared by profile creation and editing: name, avatar, birth year, gender, PIN
 * and age restriction, held by [AbstractProfileViewModel]. The screens say which profile they start
 * from and how the PIN row reads.
 */
abstract class AbstractProfileFragment : BaseProfileFragment(LayoutRes.fragment_create_profile) {

    /** Whether the form is reached from registration. */
    open val isEditing: Boolean
        get() = false

    /** The same, as the edit screen names it. */
    open val editMode: Boolean
        get() = isEditing

    /** The stored profile the form compares its input with (null for a new profile). */
    abstract val currentProfile: UserProfile?

    abstract val isChildProfile: Boolean

    /** The profile passed to the screen. */
    abstract val profile: UserProfile?

    /** Shows whether the profile has a PIN. */
    abstract fun updatePinState()

    val binding: FragmentCreateProfileBinding by viewBinding(FragmentCreateProfileBinding::bind)

    val toolbarBinding: IncludeToolbarBinding by viewBinding(IncludeToolbarBinding::bind)

    val viewModel: AbstractProfileViewModel by viewModel { parametersOf(isChildProfile, currentProfile) }

    /** Whether the new profile becomes the current one once created. */
    var setAsCurrent: Boolean = false

    /** Consent changes made in the consent notice while the form shows. */
    val didomiListener: EventListener = object : EventListener() {}

    val didomiEventListener: EventListener
        get() = didomiListener

    override fun setupViews() {
        setupToolbar(toolbarBinding.toolbar, R.string.create_profile_title, true)
        binding.nameInput.addTextChangedListener(NicknameTextWatcher(this))
        binding.createProfileBirthYear.editText?.doAfterTextChanged { viewModel.setBirthYear(it.toString()) }
        binding.createProfileGender.editText?.doAfterTextChanged { viewModel.setGender(it.toString()) }
        // The rows show what the view model holds (the edit screen hands it the profile's): the year
        // ("null" when the profile has none) and the gender code as its option's label.
        viewLifecycleOwner.lifecycleScope.launch { collectLatest(viewModel.birthYear) { year -> show(binding.createProfileBirthYear, year.takeUnless { it == "null" } ?: "") } }
        viewLifecycleOwner.lifecycleScope.launch { collectLatest(viewModel.gender) { show(binding.createProfileGender, when (it) { "M" -> genderOptions[0]; "F" -> genderOptions[1]; else -> it }) } }
        setupBirthYears()
        setupGenderOptions(null)
        // The avatar picker hands its pick back as the profile screens read it.
        parentFragmentManager.setFragmentResultListener(MyProfileFragment.PICK_AVATAR_FRAGMENT_RESULT_KEY, viewLifecycleOwner) { _, bundle ->
            BundleCompat.getParcelable(bundle, MyProfileFragment.EXTRA_SELECTED_AVATAR, Avatar::class.java)?.let { viewModel.updateAvatar(it) }
        }
        // PIN creation hands its digits back.
        parentFragmentManager.setFragmentResultListener("create_pin_result", viewLifecycleOwner) { _, bundle ->
            viewModel.updatePin(bundle.getString("create_pin_result"))
            updatePinState()
        }
        updatePinState()
        viewLifecycleOwner.lifecycleScope.launch { collectLatest(viewModel.isValidState) { binding.saveButton.isEnabled = it } }
        viewLifecycleOwner.lifecycleScope.launch { collectLatest(viewModel.profileCreated) { findNavController().popBackStack() } }
        binding.saveButton.addOnClickListener { viewModel.createProfile(setAsCurrent) }
    }

    /** The birth years offered: this year back a hundred years. */
    fun setupBirthYears() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val years = (year downTo year - 100).map { it.toString() }
        (binding.createProfileBirthYear.editText as? android.widget.AutoCompleteTextView)
            ?.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, years))
    }

    /** The genders offered, worded for a child's profile when the form is one; [selected] is shown when given. */
    fun setupGenderOptions(selected: String?) {
        val field = binding.createProfileGender.editText as? android.widget.AutoCompleteTextView ?: return
        field.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, genderOptions))
        if (selected != null) field.setText(selected, false)
    }

    /** The gender labels (male, female) that [setupGenderOptions] offers. */
    private val genderOptions: List<String>
        get() = if (isChildProfile) {
            listOf(getString(R.string.create_profile_gender_male_child), getString(R.string.create_profile_gender_female_child))
        } else {
            listOf(getString(R.string.create_profile_gender_male), getString(R.string.create_profile_gender_female))
        }

    /** Puts [text] in [row]'s field unless it shows it already (its watcher hands the text back to the view model). */
    private fun show(row: com.google.android.material.textfield.TextInputLayout, text: String) {
        (row.editText as? android.widget.AutoCompleteTextView)?.takeIf { it.text.toString() != text }?.setText(text, false)
    }

    /** Collects [flow] while the view lives, dropping the work for a value when a newer one arrives. */
    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collectLatest(action)
    }

    /** The same, handling only the values that come while [handle] holds. */
    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit, handle: () -> Boolean) {
        flow.collectLatest { if (handle()) action(it) }
    }

    /** A value is handled while the form is on screen. */
    fun mustHandle(): Boolean = viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /** Shows the picked avatar. */
    fun processPictureSelected(avatar: Avatar?) {
        binding.createProfileImage.load(avatar?.imageUrl)
    }

    /** Tints the avatar's background with the picked colour (none: no tint). */
    fun processColorPicked(color: Int?) {
        binding.createProfileImage.setBackgroundColor(color ?: android.graphics.Color.TRANSPARENT)
    }

    fun getCustomSnackBarView(): View = binding.root

    /** Shows the server's error message under the form. */
    fun processErrorMessage(message: String?, view: View) {
        viewModel.loadingState.setLoading(false)
        makeTintedSnackbar(view, message)?.show()
    }

    /** Opens the privacy (consent) settings. */
    fun openPrivacy() {
        io.didomi.sdk.Didomi.getInstance().forceShowNotice(requireActivity())
    }

    /** Opens the age restriction picker at the form's restriction. */
    fun openAgeRating() {
        findNavController().navigate(R.id.proceed_to_pick_age, androidx.core.os.bundleOf("age_restriction" to viewModel.ageRating.value))
    }

    /** Opens the avatar picker with the avatars the account offers. */
    fun openAvatarPicker() {
        viewLifecycleOwner.lifecycleScope.launch {
            val avatars = viewModel.loadAvatars() ?: return@launch
            val action = ProceedToPickAvatarAction(avatars, viewModel.avatar.value)
            findNavController().navigate(action.actionId, action.arguments)
        }
    }
}
