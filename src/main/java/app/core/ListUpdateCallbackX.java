package app.core;

/**
 * A callback that receives updates about changes to the items of a list.
 */
public interface ListUpdateCallbackX {

    /**
     * position is the first affected index; count is how many items starting there.
     */
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}
