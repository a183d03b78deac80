package app.obrotec.com;

import app.AppContext;
import app.SupportApplication;
import app.SupportData;

/**
 * The app's entry: SupportData is made as MainData.
 */
public class MainApplication extends SupportApplication {

    @Override
    protected void initSupportData() {
        // Comes before getInstance below, which creates the data; the class named here is
        // MainData.
        SupportData.init(getApplicationContext(), MainData.class.getName());
        AppContext.init(this);
        // Creates the data here, on the main thread, so its handler runs there and the API proxy is registered.
        SupportData.getInstance();
    }
}
