/*
 * Lets an object store and return an arbitrary execution-scope value.
 */
package eventBus.util;

public interface HasExecutionScope {
	void setExecutionScope(Object executionScope);

	Object getExecutionScope();
}
