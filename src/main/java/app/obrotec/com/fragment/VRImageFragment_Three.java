/*
 * Lists "vrimage" items with mIsVrModel false and setIntentAct applied to the adapter.
 */
package app.obrotec.com.fragment;

public class VRImageFragment_Three extends VRVideoBaseFragment {
    @Override
    public String setmType() {
        mAdapter.mIsVrModel = false;
        mAdapter.setIntentAct();
        return "vrimage";
    }
}
