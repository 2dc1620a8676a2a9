/*
 * Event that calls its own listener method; EventBus casts every dispatched event to this type.
 */
package com.galneria.color.events;

public abstract class DispatchableEvent implements KeyedEvent {

	public abstract void dispatchTo( EventListener listener );

}
