/*
 * Lets an ItemTouchHelper drag grid items up, down, left and right, and passes each swap and the
 * drop to OnItemPositionListener by adapter position. onMove reports every crossing over a
 * neighbour as a swap and returns true, so the helper takes the move as done; the listener must
 * move the data and notify the adapter itself. The swipe flags are zero, so swiping is off.
 */
package com.gartelio.sz;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder in a grid (long press, any direction); no swipe.
 */
public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final OnItemPositionListener listener;

    public MyItemTouchHelperCallback(OnItemPositionListener listener, Context context) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Adapter positions can be RecyclerView.NO_POSITION while the adapter is updating; the
        // listener gets them as they are.
        listener.onItemSwap(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs once the drop and its settle animation have ended; the position is where the item
        // now lies.
        listener.clearView(viewHolder.getAdapterPosition());
    }
}
