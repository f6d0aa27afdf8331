/*
 * Abstract base whose subclasses each pass one string-array resource id. The view is a vertical
 * RecyclerView built in code, with a StoryAdapter given the array's strings.
 */
package biofragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StoryAdapter;

/**
 * One Smart Bio tab: the bios of one string array, each with copy, open and share.
 */
public abstract class BioListFragment extends Fragment {

    private final int biosArray;

    BioListFragment(int biosArray) {
        this.biosArray = biosArray;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The array is read from resources each time the view is created, after the fragment is
        // attached.
        list.setAdapter(new StoryAdapter(requireContext(), getResources().getStringArray(biosArray)));
        return list;
    }
}
