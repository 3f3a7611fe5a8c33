package com.oblatro.photopia;

/**
 * Something that can be cancelled.
 */
public interface Cancelable {
	/**
	 * May throw, so callers must handle failures during cancellation.
	 */
	void cancel() throws Exception;
}
