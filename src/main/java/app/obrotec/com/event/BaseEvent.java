/*
 * Root type for event objects; it holds no data.
 */
package app.obrotec.com.event;

/**
 * 
 * 基类事件
 * 
 *
 */
public class BaseEvent {

	public BaseEvent() {
		super();
	}
}
