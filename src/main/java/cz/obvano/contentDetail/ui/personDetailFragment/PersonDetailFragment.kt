package cz.obvano.contentDetail.ui.personDetailFragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.PersonDetailViewModel
import app.core.PersonTabListener
import app.core.viewBinding
import cz.obvano.contentDetail.R
import cz.obvano.contentDetail.databinding.FragmentPersonDetailBinding
import cz.obvano.core.adapters.PageLayoutAdapter
import cz.obvano.core.ui.CustomTabBar
import cz.obvano.domain.model.Image
import cz.obvano.domain.model.PersonDetail
import cz.obvano.domain.model.StripType
import java.time.LocalDateTime
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * An actor's or director's page (argument personId): the person's name over two tabs of the person's titles, by
 * kind and by year ([PersonTabListener] builds each tab's adapter and starts the load).
 */
class PersonDetailFragment : Fragment(R.layout.fragment_person_detail) {

    val binding: FragmentPersonDetailBinding by viewBinding(FragmentPersonDetailBinding::bind)

    val viewModel: PersonDetailViewModel by viewModel {
        parametersOf(
            PersonDetail(
                requireArguments().getString("personId").orEmpty(), 0, false, Image(null, null, null), false, "",
                null, StripType.PERSON, null, null, LocalDateTime.MIN, "", "", "", null
            )
        )
    }

    /** The first tab's adapter (titles by kind); null while the second tab shows. */
    var personAdapter: PageLayoutAdapter? = null

    /** The second tab's adapter (titles by year); null while the first tab shows. */
    var listAdapter: PageLayoutAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.personTabBar.changeListener = PersonTabListener(this)
        binding.personTabBar.setupItems(
            listOf(
                CustomTabBar.TabBarItem(getString(R.string.person_detail_tab_titles)),
                CustomTabBar.TabBarItem(getString(R.string.person_detail_tab_years)),
            ),
            0
        )
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.person.collect { binding.personName.text = it.title } }
                launch { viewModel.strips.collect { personAdapter?.submitList(it) } }
                launch { viewModel.yearlyStrips.collect { listAdapter?.submitList(it) } }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tabs' adapters hold the old view's lifecycle.
        personAdapter = null
        listAdapter = null
    }

    companion object {
        /** The fragment's delegated properties, read by its click handlers. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(PersonDetailFragment::binding)
    }
}
