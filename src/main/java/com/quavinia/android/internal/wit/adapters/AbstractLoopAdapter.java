package com.quavinia.android.internal.wit.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Allows an Adapter to support infinite scrolling.
 * <p>
 * 1/ This adapter handles an extra page before first and after end positions
 * => increases real count pager accordingly
 * 2/ corresponding listener must convert hidden position to displayed position and vice versa
 */

public abstract class AbstractLoopAdapter<T> extends FragmentPagerAdapter {

    List<T> items;

    public AbstractLoopAdapter(FragmentManager fragmentManager, List<T> items) {
        super(fragmentManager);
        setLoopItems(items);
    }

    /**
     * Copies, then pads both ends. Example: [A,B,C] becomes [A,B,C,A], then [C,A,B,C,A]. Zero or
     * one item stays unpadded. A null list leaves items null and the count 0.
     */
    private void setLoopItems(List<T> items) {
        if (items != null) {
            this.items = new ArrayList<>(items);
            if (this.items.size() > 1) {
                this.items.add(this.items.get(0));
                // After the append, index size-2 is the last original item.
                this.items.add(0, this.items.get(this.items.size() - 2));
            }
        }
    }

    @Override
    public int getCount() {
        if (this.items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * @return the position as if this adapter was not looping (convenient for pagination indicator)
     */
    public int getDisplayedPosition(int position) {
        // Example with count 5: positions 1..3 map to 0..2, while fake pages 0 and 4 pass through.
        if (isLooping() && position > 0 && position < getCount() - 1) { // Don't modify fake pages.
            return position - 1;
        }
        return position;
    }

    /**
     * @return the position considering this adapter is looping
     */
    public int getHiddenPosition(int position) {
        // Fake page 0 jumps to index 3 (real C) and fake page 4 to index 1 (real A).
        if (isLooping() && position == 0) {
            return items.size() - 2;
        }
        if (isLooping() && position == getCount() - 1) {
            return 1;
        }
        return position;
    }

    /**
     * True once padding applies, since two originals already give a count of 4.
     */
    public boolean isLooping() {
        return getCount() > 1;
    }
}
