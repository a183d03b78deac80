/*
 * Handles one push message delivered as an Android Bundle.
 */
package net;

import android.os.Bundle;

public interface IPushMessageHandler {

	void handleMessage(Bundle bundle);
}
