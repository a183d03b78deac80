/*
 * Uploads or unbinds a push device token and reports the outcome to the set listener.
 */
package net;

public interface IPushDeviceTokenBinder {
	
	void uploadDeviceToken(String deviceToken);
	void unbindDeviceToken(String deviceToken);
	void cancelProcess();

	void setListener(PushDeviceTokenBinderListener listener);
	PushDeviceTokenBinderListener getListener();
}
