/*
 * Lists "vrvideo" items with the shared adapter's mIsVrModel set true.
 */
package app.obrotec.com.fragment;

public class VRVideoFragment_one extends VRVideoBaseFragment {

    @Override
    public String setmType() {
        mAdapter.mIsVrModel = true;
        return "vrvideo";
    }

}
