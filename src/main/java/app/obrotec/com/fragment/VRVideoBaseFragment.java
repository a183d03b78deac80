/*
 * Base for the recycler-view lists of VR items. The view is inflated and wired once, then a list
 * request is sent for the type string the subclass returns from setmType. The request shows a
 * waiting indicator, fills the adapter on success and only hides the indicator on error.
 * Subclasses write to mAdapter inside setmType, so mAdapter must exist before getVrVideoListDate
 * runs.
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
import app.obrotec.com.adapter.VrVideoListAdapter;
import app.obrotec.com.api.RequestFactory;
import app.obrotec.com.bean.VrVideoBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import exception.ResponseError;

import java.util.ArrayList;

import net.ApiArrayRequest;
import net.ApiRequest;
import net.AppProxyFactory;

import util.LogUtil;

public abstract class VRVideoBaseFragment extends SupportFragment {

    @Bind(R.id.main_recycler_view)
     RecyclerView mRecyclerView;
     /**
      * Shared with subclasses, which set mIsVrModel on it from setmType.
      */
     VrVideoListAdapter mAdapter;
    private View view;
    private MainData mMainData = MainData.getInstance();
    private RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

    private boolean mIsFirst;

    @Override
    public View onSupportCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        // The view is kept in a field, so later calls return it as is and the request is sent only
        // once per fragment instance.
        if (view == null) {
            view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_vrvideo_one, null);
            ButterKnife.bind(this, view);
            mIsFirst = false;
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mAdapter = new VrVideoListAdapter(mMainData.getContext(),true);
            mRecyclerView.setAdapter(mAdapter);
            getVrVideoListDate();
        }

        return view;
    }

     public void getVrVideoListDate() {
         showWaiting();
        // setmType() is called here, after mAdapter is created, because subclasses write to the
        // adapter inside it.
        ApiArrayRequest<VrVideoBean> request = RequestFactory.getInstance().getVrVideo(setmType(),"0");
        request.setListener(new ApiRequest.ApiRequestListener<ArrayList<VrVideoBean>>() {
            @Override
            public void onRequestSuccess(ArrayList<VrVideoBean> response) {
                LogUtil.e("-------" + response.size());
                mAdapter.setData(response);
                hideWaiting();
            }

            @Override
            public void onRequestError(ResponseError error) {
                hideWaiting();
            }
        });
        AppProxyFactory.getProxy().getNetworkManager().enqueueRequest(request);
    }


    /**
     * Returns the type string sent to the list request; implementations may also configure
     * mAdapter, which is already set when this is called.
     */
    public abstract String setmType();
}
