package eventBus;

/**
 * Each subscriber method has a thread mode, which determines in which thread the method is to be called by EventBus.
 * EventBus takes care of threading independently from the posting thread.
 * 
 */
public enum ThreadMode {

	/**
	 * Subscriber will be called directly in the same thread, which is posting the event. This is is the default. Event
	 * delivery implies the least overhead because it avoids thread switching completely. Thus this is the recommended
	 * mode for simple tasks that are known to complete is a very short time without requiring the main thread. *Event
	 * handlers using this mode must return quickly to avoid blocking the posting thread.*
	 */
	PostThread,

	/**
	 * Subscriber will be called in Android's main thread (sometimes referred to as UI thread). If the posting thread is
	 * the main thread, subscriber methods will be called directly (blocking the posting thread as all event handlers
	 * methods). Otherwise, the event is queued for delivery (non blocking). Event handlers using this mode must return
	 * quickly to avoid blocking the main thread.
	 */
	MainThread,

	/**
	 * Subscriber will be called in a background thread. If posting thread is not the main thread, subscriber methods
	 * will be called directly in the posting thread. If the posting thread is the main thread, EventBus uses a single
	 * background thread, that will deliver all its events sequentially. Event handlers using this mode should try to
	 * return quickly to avoid blocking the background thread.
	 */
	BackgroundThread,

	/**
	 * Subscriber will be called in a separate thread. This is always independent from the posting thread and the main
	 * thread. Event delivery implies the overhead of a thread switch, so especially if many events are posted at once,
	 * new threads will be created. Thus this mode should be chosen for long lasting tasks.
	 */
	Async
}
