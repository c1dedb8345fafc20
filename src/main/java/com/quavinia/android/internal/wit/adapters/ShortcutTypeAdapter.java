package com.quavinia.android.internal.wit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.helpers.NavigationHelper;
import com.quavinia.android.internal.wit.helpers.ShortcutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is used in the screen when we want to add a shortcut
 * It contains the different kind of shortcuts that the user can add
 * the adapter also contains 2 kind of headers (BIG | Small)
 * The layout is the same but is not clickable
 */
public class ShortcutTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    // Variables -----------------------------------------------------------------------------------
    private List<Integer> largeTypes = new ArrayList<>();
    private List<Integer> smallTypes = new ArrayList<>();
    // =============================================================================================

    // Constructor ---------------------------------------------------------------------------------
    public ShortcutTypeAdapter(List<Integer> largeTypes, List<Integer> smallTypes)
    {
        // A null list is treated as empty. The given lists are copied, so later changes to them do
        // not reach this adapter.
        if (largeTypes != null)
        {
            this.largeTypes.clear();
            this.largeTypes.addAll(largeTypes);
        }
        if (smallTypes != null)
        {
            this.smallTypes.clear();
            this.smallTypes.addAll(smallTypes);
        }
    }
    // =============================================================================================

    // Private methods -----------------------------------------------------------------------------

    /**
     * Returning the shortcut type at a given position in the list
     *
     * @param position position of the item in the list
     * @return shortcut type or -1
     */
    private Integer getTypeAt(int position)
    {

        // Rows are: 0 large header, 1..L large types, L+1 small header, then the small types.
        // Example with L=3 and S=2: row 2 gives largeTypes[1], and row 5 gives smallTypes[5 - 2 -
        // 3], which is smallTypes[0].
        int bigTypesSize = largeTypes.size() + 1;

        // Header rows return -1, which TypeViewHolder.bindType ignores.
        if (position == 0 || position == bigTypesSize)
        {
            return -1;
        }

        // For the first elements
        if (position < bigTypesSize)
        {
            return largeTypes.get(position - 1);
        } else
        {
            return smallTypes.get(position - 1 - 1 - largeTypes.size());
        }
    }
    // =============================================================================================

    // Class ---------------------------------------------------------------------------------------
    class HeaderViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.header_title)
        TextView mTitle;

        @BindView(R.id.header_subtitle)
        TextView mSubtitle;

        public HeaderViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Depending on the type of shortcut, we also change the title and the subtitle
         *
         * @param type Big (0) or Small (1) header
         */
        void bindType(int type)
        {
            // The subtitle is made visible on every bind, so a recycled header always shows it.
            mSubtitle.setVisibility(View.VISIBLE);

            // type is the view type, 0 for the large header and 1 for the small one. Any other
            // value leaves both texts as they were.
            switch (type)
            {
                case 0:
                    mTitle.setText(R.string.format_big);
                    mSubtitle.setText(R.string.format_big_subtitle);
                    break;
                case 1:
                    mTitle.setText(R.string.format_small);
                    mSubtitle.setText(R.string.format_small_subtitle);
                    break;
            }
        }
    }

    /**
     * Class in charge of the items display
     */
    class TypeViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.shortcut_type_icon)
        ImageView mIcon;
        @BindView(R.id.shortcut_type_label)
        TextView  mLabel;

        public TypeViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Set the label and icon to display for a given shortcut type
         *
         * @param type type of shortcut or -1
         */
        void bindType(final int type)
        {
            // Header rows never reach a TypeViewHolder, so -1 only leaves the row untouched.
            if (type < 0)
            {
                return;
            }

            mIcon.setImageResource(ShortcutHelper.getShortcutIcon(type, true));
            mLabel.setText(ShortcutHelper.getShortcutLabel(type));

            // type is final so the listener opens the new shortcut screen for this row's type.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    NavigationHelper.startNewShortcutActivity(itemView.getContext(), type);
                }
            });

        }
    }
    // =============================================================================================

    // Public methods ------------------------------------------------------------------------------
    /**
     * @return number of items to be displayed
     */
    @Override
    public int getItemCount()
    {
        // Two header rows plus one row per type. With both lists empty, only the headers show.
        return largeTypes.size() + smallTypes.size() + 2;
    }

    /**
     * Returns the view type of the element based on the position
     *
     * @param position position of the item in the list
     * @return 0 for the big header, 1 for the small header, 2 for an item
     */
    @Override
    public int getItemViewType(int position)
    {

        // The same layout as getTypeAt. With no large types, the small header sits at row 1.
        int bigTypesSize = largeTypes.size() + 1;

        if (position == 0)
        {
            return 0;
        }

        if (position == bigTypesSize)
        {
            return 1;
        }

        return 2;
    }

    /**
     * @param holder   view holder
     * @param position position of the item in the list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Dispatches by holder class: headers receive their view type, items receive the shortcut
        // type.
        if (holder instanceof TypeViewHolder)
        {
            ((TypeViewHolder) holder).bindType(getTypeAt(position));
        } else if (holder instanceof HeaderViewHolder)
        {
            ((HeaderViewHolder) holder).bindType(getItemViewType(position));
        }
    }

    /**
     * Creating the correct view holder depending on the type and position
     *
     * @param parent   the parent layout
     * @param viewType the type selected
     * @return the correct view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder;
        View mainView;
        switch (viewType)
        {

            // Headers
            case 0:
            // Both headers share one layout, and bindType sets their texts.
            case 1:
                mainView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_list_header, parent, false);
                holder = new HeaderViewHolder(mainView);
                break;
            default:
                mainView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_add_shorcut_type, parent, false);
                holder = new TypeViewHolder(mainView);
                break;
        }

        return holder;
    }
    // =============================================================================================

}
