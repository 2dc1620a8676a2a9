package com.galneria.color.events;

/**
 * Events give a key used to look up their subscribers.
 */
public interface KeyedEvent {

	/** key under which listeners for this event are registered **/
	public abstract String key();

}
