/*
 * Shows a fixed-size list of VR games using the same layout as the video lists. The view is
 * inflated and set up once, then reused. The VrGameListAdapter is given null data, and no network
 * request is made here.
 */
package app.obrotec.com.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.SupportFragment;
import app.vrku.com.vrku.R;
import app.obrotec.com.MainData;
import app.obrotec.com.adapter.VrGameListAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

public class VrGameFragment extends SupportFragment {

    @Bind(R.id.main_recycler_view)
    RecyclerView mRecyclerView;
    private View view;
    private MainData mMainData = MainData.getInstance();
    private RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

    @Override
    public View onSupportCreateView( LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {

        // Later calls return the kept view without building a new adapter.
        if (view == null) {
            view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_vrvideo_one, null);
            ButterKnife.bind(this, view);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            VrGameListAdapter mAdapter = new VrGameListAdapter(mMainData.getContext());
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setData(null);

        }

        return view;
    }
}
