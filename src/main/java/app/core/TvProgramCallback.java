/*
 * Observer that passes each changed value, unchanged, to the function it was built with. The
 * constructor takes the bottom sheet's callback type and stores it as a plain Function1.
 */
package app.core;

import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet;
import cz.obvano.liveBroadcast.ui.tvProgramBottomSheet.TvProgramBottomSheet$c;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TvProgramCallback implements DataObserver {
    public final Function1 callback;

    public TvProgramCallback(TvProgramBottomSheet$c handler) {
        this.callback = handler;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        StateHolder<Object>[] stateHolderArr = TvProgramBottomSheet.delegatedProperties;
        // The null check throws before the function runs.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
