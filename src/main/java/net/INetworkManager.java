/*
 * Queues ApiRequests for sending and cancels all requests it queued.
 */
package net;

public interface INetworkManager {
	void enqueueRequest(ApiRequest request);
	void cancelAllRequest();
}
