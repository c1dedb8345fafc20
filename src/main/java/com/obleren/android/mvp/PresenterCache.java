package com.obleren.android.mvp;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps presenters alive while their activity is recreated, e.g. on a configuration change.
 */
public class PresenterCache {

    // Presenters by the key their activity saves in its state.
    private final Map<String, Object> presenters = new HashMap<>();

    /**
     * Returns the presenter kept under the key, or null.
     *
     * @param key key saved by the activity.
     * @param <P> presenter type.
     * @return presenter or null.
     */
    @SuppressWarnings("unchecked")
    public <P> P get(final String key) {
        return (P) presenters.get(key);
    }

    /**
     * Keeps a presenter under the key.
     *
     * @param key key saved by the activity.
     * @param presenter presenter to keep.
     */
    public void put(final String key, final Object presenter) {
        presenters.put(key, presenter);
    }

    /**
     * Forgets the presenter kept under the key.
     *
     * @param key key saved by the activity.
     */
    public void remove(final String key) {
        presenters.remove(key);
    }
}
