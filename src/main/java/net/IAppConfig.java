/*
 * Read-only app settings: keys, version, host addresses and HTTP timeout.
 */
package net;

public interface IAppConfig {

	String getAppKey();

	String getSecureKey();

	String getAppVersion();

    String getApiHostUrl();

    String getMHostUrl();

    int getHttpTimeout();
	
}
