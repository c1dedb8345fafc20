/*
 * Lists the entries of one PracticalInformation in a vertical RecyclerView. newInstance puts the
 * object in the arguments, and onCreateView reads it back and gives the adapter the whole object.
 * With no object, the list has no adapter and shows nothing.
 */
package com.quavinia.android.internal.wit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsafen.core.ws.models.PracticalInformation;
import com.quavinia.android.internal.wit.R;
import com.quavinia.android.internal.wit.adapters.PracticalInformationAdapter;

public class PracticalInformationFragment extends Fragment {

    /**
     * Android recreates fragments through a public no-argument constructor, which is why data
     * travels in the arguments bundle.
     */
    public PracticalInformationFragment() {
    }

    public static PracticalInformationFragment newInstance(PracticalInformation practicalInformation) {
        PracticalInformationFragment fragment = new PracticalInformationFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("practical_information_key", practicalInformation);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View listView = inflater.inflate(R.layout.fragment_pratical_information, container, false);
        // Assumes the arguments were set by newInstance; a missing key yields null and skips the
        // list setup.
        PracticalInformation practicalInformation = getArguments().getParcelable("practical_information_key");

        if (practicalInformation != null) {
            RecyclerView recyclerView = listView.findViewById(R.id.practical_information_recycler);
            // The RecyclerView needs a layout manager before it can lay out any rows.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(new PracticalInformationAdapter(getContext(), practicalInformation));
        }

        return listView;
    }
}
