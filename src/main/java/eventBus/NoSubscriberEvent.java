package eventBus;

import de.greenrobot.event.EventBus;

/**
 * 该类记录了没有合适处理方法的事件
 * 
 * @see EventBus#register(Object)
 *
 */
public final class NoSubscriberEvent {

	/** EventBus instance to with the original event was posted to. */
	public final EventBus eventBus;

	/** The original event that could not be delivered to any subscriber. */
	public final Object originalEvent;

	/** Creates a NoSubscriberEvent */
	public NoSubscriberEvent(EventBus eventBus, Object originalEvent) {
		// Both fields are final and assigned once here, so they never change after construction.
		this.eventBus = eventBus;
		this.originalEvent = originalEvent;
	}

}
