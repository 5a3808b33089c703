/*
 * Maps a clicked list position to a JobType by ordinal. It swaps that job into the view model's
 * immutable UI state with a compare-and-set retry loop. It then asks the view model to update its
 * has-changes status.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.MutableStateFlow;

import cz.obvano.profile.ui.accountSettingsFragment.AccountSettingsFragment;

/**
 * Stores the job picked from the list in the account settings state.
 */
public final class JobSelectionListener implements AdapterView.OnItemClickListener {
    public final AccountSettingsFragment fragment;

    public JobSelectionListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AccountSettingsFragment this$0 = this.fragment;
        KProperty<Object>[] $$delegatedProperties = AccountSettingsFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AccountSettingsViewModel viewModel = this$0.getViewModel();
        // The position indexes JobType.values() directly, so list rows must follow enum
        // declaration order. A position past the last constant throws
        // ArrayIndexOutOfBoundsException.
        JobType job = JobType.values()[position];
        Intrinsics.checkNotNullParameter(job, "job");
        AppLog.INSTANCE.debug("setJob, job: " + job);
        MutableStateFlow uiState = viewModel.uiState;
        Object value;
        AccountSettingsUiState copy$default;
        // Reads the current state, builds a copy, and retries if another writer replaced the state
        // in between, so concurrent edits to other fields are not lost.
        do {
            value = uiState.getValue();

            // Only the eleventh field, the job, is replaced.
            AccountSettingsUiState s = (AccountSettingsUiState) value;
            copy$default = s.copy(s.getResource(), s.getGender(), s.getYear(), s.getSurname(), s.getLastName(), s.getStreet(), s.getCity(), s.getPhone(), s.getPostalCode(), s.getEducation(), job, s.isAnyDataChanged());
        } while (!uiState.compareAndSet(value, copy$default));
        // Called only after the compare-and-set has succeeded.
        viewModel.updateHasChanges();
    }
}
