/*
 * Success and failure callbacks for uploading and unbinding a push device token.
 */
package net;

public interface PushDeviceTokenBinderListener {
	
	void onUploadDeviceTokenSuccess();
	void onUploadDeviceTokenFailed(Exception e);
	void onUnbindDeviceTokenSuccess();
	void onUnbindDeviceTokenFailed(Exception e);
}
