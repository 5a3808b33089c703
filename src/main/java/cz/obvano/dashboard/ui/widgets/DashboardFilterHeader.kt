/*
 * Shows a horizontally scrolling row of section labels for a dashboard and narrows it to one label
 * when a section or category is chosen. Construction inflates a LinearLayout. applyState binds
 * that layout's first five children as labels, and its Init state appends one inflated label per
 * non-ALL section in filterData before re-entering applyState with the state to show. Default
 * shows all five labels, while each selected state reuses serialsLabel to show the choice and
 * hides the other four. setNewSection, selectGenre and setNewCategory turn choices into states,
 * the save and restore overrides carry state, section, category and filterData through a Parcel,
 * and getFilterValues reports the selection as text.
 */
package cz.obvano.dashboard.ui.widgets

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import app.core.ItemHomepageLabelBinding
import app.core.KidsModeController as NetworkMonitor
import app.core.R
import app.core.ViewBindingUtils
import app.core.WidgetDashboardFilterBinding
import app.core.dpToPx
import app.core.layoutInflater
import cz.obvano.domain.model.DashboardFilterData
import cz.obvano.domain.model.HomepageFilterItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DashboardFilterHeader(
    context: Context, attributeSet: AttributeSet?
) : HorizontalScrollView(context, attributeSet, 0),  KoinComponent {

    /**
     * Each state is a singleton. Its Parcelable form writes one int, and createFromParcel reads
     * that int back only to consume it, then returns the same object, so the == checks in
     * applyState still match after a restore.
     */
    sealed class FilterState : Parcelable {
        object Init : FilterState() {
            @JvmField
            val CREATOR: Parcelable.Creator<Init> = object : Parcelable.Creator<Init> {
                override fun createFromParcel(source: Parcel): Init = source.readInt().let { Init }
                override fun newArray(size: Int): Array<Init?> = arrayOfNulls(size)
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object Default : FilterState() {
            @JvmField
            val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
                override fun createFromParcel(source: Parcel): Default = source.readInt().let { Default }
                override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object MovieSelected : FilterState() {
            @JvmField
            val CREATOR: Parcelable.Creator<MovieSelected> = object : Parcelable.Creator<MovieSelected> {
                override fun createFromParcel(source: Parcel): MovieSelected = source.readInt().let { MovieSelected }
                override fun newArray(size: Int): Array<MovieSelected?> = arrayOfNulls(size)
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object SerialsSelected : FilterState() {
            @JvmField
            val CREATOR: Parcelable.Creator<SerialsSelected> = object : Parcelable.Creator<SerialsSelected> {
                override fun createFromParcel(source: Parcel): SerialsSelected = source.readInt().let { SerialsSelected }
                override fun newArray(size: Int): Array<SerialsSelected?> = arrayOfNulls(size)
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object KidsSelected : FilterState() {
            @JvmField
            val CREATOR: Parcelable.Creator<KidsSelected> = object : Parcelable.Creator<KidsSelected> {
                override fun createFromParcel(source: Parcel): KidsSelected = source.readInt().let { KidsSelected }
                override fun newArray(size: Int): Array<KidsSelected?> = arrayOfNulls(size)
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object NewsSelected : FilterState() {
            @JvmField
            val CREATOR: Parcelable.Creator<NewsSelected> = object : Parcelable.Creator<NewsSelected> {
                override fun createFromParcel(source: Parcel): NewsSelected = source.readInt().let { NewsSelected }
                override fun newArray(size: Int): Array<NewsSelected?> = arrayOfNulls(size)
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object CategoriesSelected : FilterState() {
            @JvmField
            val CREATOR: Parcelable.Creator<CategoriesSelected> = object : Parcelable.Creator<CategoriesSelected> {
                override fun createFromParcel(source: Parcel): CategoriesSelected = source.readInt().let { CategoriesSelected }
                override fun newArray(size: Int): Array<CategoriesSelected?> = arrayOfNulls(size)
            }
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

    }

    /**
     * Carries the header's selection through view state saving. The Parcel constructor must read
     * the four values in the order writeToParcel writes them, after the BaseSavedState part.
     */
    class SavedState: BaseSavedState {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object :
                Parcelable.Creator<SavedState> {
                override fun createFromParcel(data: Parcel): SavedState {
                    return SavedState(data)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        var filterState: FilterState = FilterState.Init
        var section: HomepageFilterItem.Section? = null
        var category: HomepageFilterItem.Category? = null
        var filterData: DashboardFilterData? = null
        constructor(parcel: Parcel) : super(parcel) {
            // filterState is non-null, so a missing entry falls back to Init.
            filterState = parcel.readParcelable(FilterState::class.java.classLoader) ?: FilterState.Init
            section = parcel.readParcelable(HomepageFilterItem.Section::class.java.classLoader)
            category = parcel.readParcelable(HomepageFilterItem.Category::class.java.classLoader)
            filterData = parcel.readParcelable(DashboardFilterData::class.java.classLoader)
        }
        /**
         * Used when saving: it wraps the superclass state, and the four fields keep their defaults
         * until onSaveInstanceState assigns them.
         */
        constructor(source: Parcelable?) : super(source)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(filterState, flags)
            out.writeParcelable(section, flags)
            out.writeParcelable(category, flags)
            out.writeParcelable(filterData, flags)
        }
    }

    private val binding: WidgetDashboardFilterBinding

    init {
        // Inflates widget_dashboard_filter into this scroll view and looks up the LinearLayout
        // with id parent; if that view is absent, construction fails with a NullPointerException
        // naming the id.
        layoutInflater.inflate(R.layout.widget_dashboard_filter, this)
        val parentId = R.id.parent
        val layout = ViewBindingUtils.findChildViewById(parentId, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(parentId))
        binding = WidgetDashboardFilterBinding(1, this, layout)
    }

    /**
     * Read at the time of every applyState and label click, not copied into the labels, so
     * assigning a new value shows only on the next state change or click.
     */
    var filterData: DashboardFilterData? = null
    /**
     * showSectionOfType and the CategoriesSelected branch overwrite this with the first section of
     * the shown type; setNewCategory clears it just before that branch sets it again.
     */
    var selectedSection: HomepageFilterItem.Section? = null

    var selectedCategory: HomepageFilterItem.Category? = null

    /**
     * After an Init pass this holds the state Init forwarded to, because the nested applyState
     * call overwrites it.
     */
    var currentState: FilterState? = null

    /**
     * Invoked with the section currently selected from the single label shown in a
     * selected-section state.
     */
    var onSectionChange: ((HomepageFilterItem.Section?) -> Unit)? = null
    /**
     * Invoked from the labels shown in the Default state, with the section at that label's list
     * position.
     */
    var onSectionClick: ((HomepageFilterItem.Section?) -> Unit)? = null
    /**
     * Invoked from the label shown in the category state, and with null when setNewSection gets a
     * CATEGORY section.
     */
    var onCategoryChange: ((HomepageFilterItem.Category?) -> Unit)? = null

    /** applyState under the name the header's Java click handler (ViewClickListener kind 6) calls. */
    fun setFilterState(newState: FilterState, previousState: FilterState?) = applyState(newState, previousState)

    /**
     * bindLabels first fills these fields by child position, and Init then replaces them by
     * section type with the labels it inflates. serialsLabel also serves as the one visible label
     * in every selected state.
     */
    var serialsLabel: ItemHomepageLabelBinding? = null
    var movieLabel: ItemHomepageLabelBinding? = null
    var kidsLabel: ItemHomepageLabelBinding? = null
    var newsLabel: ItemHomepageLabelBinding? = null
    var categoriesLabel: ItemHomepageLabelBinding? = null

    /**
     * Set on the first Default pass, so only later Default passes call beginDelayedTransition.
     */
    private var isInitialized = false

    /**
     * Resolved lazily by Koin on first read; the header reads it only as a bare expression, which
     * triggers that resolution.
     */
    private val forKidsHelper: NetworkMonitor by inject()

    init {
        // Saving must stay enabled for the save and restore overrides to run. The padding is 6dp
        // left and 10dp right, and clipToPadding off lets labels draw inside that padding while
        // scrolling.
        this.isSaveEnabled = true
        this.clipToPadding = false
        this.setPadding(6.dpToPx, 0, 10.dpToPx, 0)
        post {

        }
    }

    private fun bindLabels() {
        // Runs only while serialsLabel is unset, so later calls keep the labels Init assigned.
        // Children 0 to 4 map to serials, movie, kids, news and categories, and a missing child
        // leaves its field null.
        if(serialsLabel != null) return
        val childItems = binding.parent.children.toList()
        serialsLabel = childItems.getOrNull(0)?.let { ItemHomepageLabelBinding.bind(it) }
        movieLabel = childItems.getOrNull(1)?.let { ItemHomepageLabelBinding.bind(it) }
        kidsLabel = childItems.getOrNull(2)?.let { ItemHomepageLabelBinding.bind(it) }
        newsLabel = childItems.getOrNull(3)?.let { ItemHomepageLabelBinding.bind(it) }
        categoriesLabel = childItems.getOrNull(4)?.let { ItemHomepageLabelBinding.bind(it) }
    }

    /**
     * States are singletons, so == compares identity. Init appends labels and then recurses once
     * with previousState, or with Default when previousState is null.
     */
    fun applyState(newState: FilterState, previousState: FilterState?) {
        bindLabels()

        currentState = newState

        if(newState == FilterState.Init) {
            // ALL sections get no label. Every other section gets a label inflated without a
            // parent, tagged with the section id and appended to the row, and the field for its
            // type then points at it. A type outside the five listed still adds a label, but no
            // field holds it.
            filterData?.sections
                ?.filter { it.type != HomepageFilterItem.Section.SectionType.ALL }
                ?.forEach { section: HomepageFilterItem.Section ->
                    val id = section.id
                    val name = section.name
                    val hasDot = section.hasDot
                    val view = ItemHomepageLabelBinding.bind(layoutInflater.inflate(R.layout.item_homepage_label, null, false))
                    view.itemHomepageLabelTextView.text = name
                    view.root.tag = id
                    // The dot is never shown; the helper is only resolved for sections that have one.
                    if (hasDot) {
                        forKidsHelper
                    }
                    view.dot.isVisible = false
                    binding.parent.addView(view.root)
                    when(section.type) {
                        HomepageFilterItem.Section.SectionType.SERIAL -> serialsLabel = view
                        HomepageFilterItem.Section.SectionType.MOVIE -> movieLabel = view
                        HomepageFilterItem.Section.SectionType.KIDS -> kidsLabel = view
                        HomepageFilterItem.Section.SectionType.NEWS -> newsLabel = view
                        HomepageFilterItem.Section.SectionType.CATEGORY -> categoriesLabel = view
                        else -> {}
                    }
                }
            // Passing null as the previous state makes the nested call show the target state
            // without another Init step.
            applyState(previousState ?: FilterState.Default, null)
        }
        else if(newState == FilterState.Default) {
            // Labels take their text and click target by list position, not by type: serials uses
            // sections[1], movie 2, kids 3, news 4 and categories 5, and no label here reads index
            // 0. With a five-element list, the categories label gets null text and a null click
            // argument.
            serialsLabel?.apply {
                root.isVisible = true
                val sectionData = filterData?.sections?.getOrNull(1)
                itemHomepageLabelTextView.text = sectionData?.name
                arrow.isVisible = false
                if (sectionData?.hasDot == true) {
                    forKidsHelper
                }
                dot.isVisible = false
                root.setOnClickListener {
                    // The list is read again at click time, so replacing filterData changes which
                    // section is passed.
                    onSectionClick?.invoke(filterData?.sections?.getOrNull(1))
                }
            }
            movieLabel?.apply {
                root.isVisible = true
                val sectionData = filterData?.sections?.getOrNull(2)
                itemHomepageLabelTextView.text = sectionData?.name
                arrow.isVisible = false
                if (sectionData?.hasDot == true) {
                    forKidsHelper
                }
                dot.isVisible = false
                root.setOnClickListener {
                    onSectionClick?.invoke(filterData?.sections?.getOrNull(2))
                }
            }
            kidsLabel?.apply {
                root.isVisible = true
                val sectionData = filterData?.sections?.getOrNull(3)
                itemHomepageLabelTextView.text = sectionData?.name
                arrow.isVisible = false
                if (sectionData?.hasDot == true) {
                    forKidsHelper
                }
                dot.isVisible = false
                root.setOnClickListener {
                    onSectionClick?.invoke(filterData?.sections?.getOrNull(3))
                }
            }
            newsLabel?.apply {
                root.isVisible = true
                val sectionData = filterData?.sections?.getOrNull(4)
                itemHomepageLabelTextView.text = sectionData?.name
                arrow.isVisible = false
                if (sectionData?.hasDot == true) {
                    forKidsHelper
                }
                dot.isVisible = false
                root.setOnClickListener {
                    onSectionClick?.invoke(filterData?.sections?.getOrNull(4))
                }
            }
            categoriesLabel?.apply {
                root.isVisible = true
                val sectionData = filterData?.sections?.getOrNull(5)
                itemHomepageLabelTextView.text = sectionData?.name
                // Only the categories label shows its arrow in the Default state.
                arrow.isVisible = true
                if (sectionData?.hasDot == true) {
                    forKidsHelper
                }
                dot.isVisible = false
                root.setOnClickListener {
                    onSectionClick?.invoke(filterData?.sections?.getOrNull(5))
                }
            }
            // The first Default pass updates the labels without a transition; later passes call
            // beginDelayedTransition on the row.
            if (!isInitialized) {
                isInitialized = true
            } else {
                TransitionManager.beginDelayedTransition(binding.parent, null)
            }
        }
        else if(newState == FilterState.MovieSelected) {
            showSectionOfType(HomepageFilterItem.Section.SectionType.MOVIE)
        }
        else if(newState == FilterState.SerialsSelected) {
            showSectionOfType(HomepageFilterItem.Section.SectionType.SERIAL)
        }
        else if(newState == FilterState.KidsSelected) {
            showSectionOfType(HomepageFilterItem.Section.SectionType.KIDS)
        }
        else if(newState == FilterState.NewsSelected) {
            showSectionOfType(HomepageFilterItem.Section.SectionType.NEWS)
        }
        else if(newState == FilterState.CategoriesSelected) {
            // A null filterData or list skips this branch. first throws NoSuchElementException
            // when the list holds no CATEGORY entry. selectedSection ends up as the CATEGORY
            // section even though setNewCategory cleared it.
            filterData?.sections?.let { sections ->
                selectedSection = sections.first { it.type == HomepageFilterItem.Section.SectionType.CATEGORY }
                serialsLabel?.apply {
                    // serialsLabel shows the chosen category's name, and clicking it hands that
                    // category back through onCategoryChange.
                    itemHomepageLabelTextView.text = selectedCategory?.name
                    arrow.isVisible = true
                    root.setOnClickListener {
                        onCategoryChange?.invoke(selectedCategory)
                    }
                }
                // Hides the four other labels, so serialsLabel is the only visible one.
                kidsLabel?.root?.isVisible = false
                newsLabel?.root?.isVisible = false
                categoriesLabel?.root?.isVisible = false
                movieLabel?.root?.isVisible = false
                TransitionManager.beginDelayedTransition(binding.parent, null)
            }
        }
    }

    private fun showSectionOfType(type: HomepageFilterItem.Section.SectionType) {
        // first never returns null, so the safe calls guard only a null filterData or list, and a
        // list without this type throws. The matched section replaces selectedSection, including
        // one setNewSection has just set.
        filterData?.sections?.first { it.type == type }?.let { nonNullSection ->
            selectedSection = nonNullSection
            serialsLabel?.apply {
                arrow.isVisible = true
                nonNullSection.apply {
                    if (hasDot) {
                        forKidsHelper
                    }
                    dot.isVisible = false
                    itemHomepageLabelTextView.text = name
                    root.setOnClickListener {
                        // selectedSection is read when the label is clicked, not when it is bound.
                        onSectionChange?.invoke(selectedSection)
                    }
                }
            }
            // Leaves serialsLabel as the only visible label, now showing the selected section's
            // name and arrow.
            kidsLabel?.root?.isVisible = false
            newsLabel?.root?.isVisible = false
            categoriesLabel?.root?.isVisible = false
            movieLabel?.root?.isVisible = false
            TransitionManager.beginDelayedTransition(binding.parent, null)
        }
    }

    fun setNewSection(section: HomepageFilterItem.Section) {
        // Clears the category, then maps the section type to a selected state. A CATEGORY section
        // changes no state and only calls onCategoryChange with null. ALL or any other type
        // changes nothing beyond the two fields.
        selectedSection = section
        selectedCategory = null
        when(section.type) {
            HomepageFilterItem.Section.SectionType.SERIAL -> applyState(FilterState.SerialsSelected, null)
            HomepageFilterItem.Section.SectionType.MOVIE -> applyState(FilterState.MovieSelected, null)
            HomepageFilterItem.Section.SectionType.KIDS -> applyState(FilterState.KidsSelected, null)
            HomepageFilterItem.Section.SectionType.NEWS -> applyState(FilterState.NewsSelected, null)
            HomepageFilterItem.Section.SectionType.CATEGORY -> onCategoryChange?.invoke(null)
            else -> {}
        }
    }

    fun selectGenre(genreId: String) {
        // Only a GENRE category with a matching id is used. It is rebuilt from its id, name and
        // slug with type GENRE before setNewCategory. An unknown id or a null list leaves
        // everything unchanged.
        filterData?.categories
            ?.firstOrNull { it.type == HomepageFilterItem.Category.CategoryType.GENRE && it.id == genreId }?.let { data ->
                setNewCategory(HomepageFilterItem.Category(data.id, data.name, HomepageFilterItem.Category.CategoryType.GENRE, data.slug))
            }
    }

    fun setNewCategory(filterItem: HomepageFilterItem.Category) {
        // The section is cleared here, but the CategoriesSelected branch sets it to the CATEGORY
        // section, so getFilterValues afterwards reports both names.
        selectedCategory = filterItem
        selectedSection = null
        applyState(FilterState.CategoriesSelected, null)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)

        with(savedState) {
            // A null currentState is saved as Default. filterData is saved with the selection so
            // that the labels rebuilt after a restore have names.
            filterState = currentState ?: FilterState.Default
            section = selectedSection
            category = selectedCategory
            filterData = this@DashboardFilterHeader.filterData
        }

        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast throws ClassCastException for any other Parcelable.
        val savedState = state as SavedState
        val superState = savedState.superState
        super.onRestoreInstanceState(superState)

        with(savedState) {
            this@DashboardFilterHeader.filterData = filterData
            currentState = filterState
            selectedSection = section
            selectedCategory = category
        }

        // Init rebuilds the labels from the restored filterData and then applies the saved state.
        applyState(FilterState.Init, savedState.filterState)
    }

    fun getFilterValues(): String {
        val filterValues: MutableList<String?> = mutableListOf()
        // The section is left out when its name equals the ALL type's defaultName; the test
        // compares names, not types. For a section named A and a category named B, the result is
        // "A,B", and with neither set it is an empty string.
        if(selectedSection != null && selectedSection?.name != HomepageFilterItem.Section.SectionType.ALL.defaultName) {
            filterValues.add(selectedSection?.name)
        }
        if(selectedCategory != null) {
            filterValues.add(selectedCategory?.name)
        }
        return filterValues.joinToString(",")
    }
}
