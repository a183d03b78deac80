/*
 * Marks a user logout; it adds nothing to the base event.
 */
package app.obrotec.com.event;

/**
 * 用户登出事件
 * 
 * 
 */
public class LogOutEvent extends BaseEvent {

	public LogOutEvent() {
		super();
	}
}
