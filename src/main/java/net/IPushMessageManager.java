/*
 * Gives access to the push token binder, message handler and current device token.
 */
package net;

public interface IPushMessageManager {
	
	IPushDeviceTokenBinder getDeviceTokenBinder();
	
	IPushMessageHandler getPushMessageHandler();
	
	String getDeviceToken();
}
