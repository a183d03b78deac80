package eventBus;

import de.greenrobot.event.EventBus;

/**
 * 该类被封装通知订阅者订阅错误了
 * 
 * @see EventBus#register(Object)
 * 
 */
public final class SubscriberExceptionEvent {

	/** The EventBus instance to with the original event was posted to. */
	public final EventBus eventBus;

	/** The Throwable thrown by a subscriber. */
	public final Throwable throwable;

	/** The original event that caused the subscriber to throw. */
	public final Object causingEvent;

	/** The subscriber that threw the Throwable */
	public final Object causingSubscriber;

	/** Creates a new SubscriberExceptionEvent */
	public SubscriberExceptionEvent(EventBus eventBus, Throwable throwable, Object causingEvent, Object causingSubscriber) {
		// All four references are stored as given. None is checked for null or reassigned
		// afterwards.
		this.eventBus = eventBus;
		this.throwable = throwable;
		this.causingEvent = causingEvent;
		this.causingSubscriber = causingSubscriber;
	}

}
