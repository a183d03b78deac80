/*
 * Lists "vrvideo" items with the shared adapter's mIsVrModel set false.
 */
package app.obrotec.com.fragment;

public class VRVideoFragment_two extends VRVideoBaseFragment {
    @Override
    public String setmType() {
        mAdapter.mIsVrModel = false;
        return "vrvideo";
    }
}
