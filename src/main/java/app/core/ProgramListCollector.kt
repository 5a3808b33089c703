/*
 * Casts each flow emission to a program list and submits it to the bottom sheet's channel adapter.
 */
package app.core

import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet
import kotlinx.coroutines.flow.FlowCollector

class ProgramListCollector<T>(private val sheet: TvProgramBottomSheet): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A non-list value throws ClassCastException; element types go unchecked here.
            val programs = value as List<BasicWithoutLinks>
            val adapter = sheet.channelAdapter.value as ProgramListAdapter
            adapter.submitList(programs)
        }
    }
