/*
 * Posted by EventBus.dispatchDelayed; when the Handler runs it, the event goes through the normal
 * dispatch.
 */
package com.galneria.color.events;

final class DelayedDispatch implements Runnable {
	
	final EventBus bus;
	final KeyedEvent event;
	
	DelayedDispatch( EventBus bus, KeyedEvent event ) {
		this.bus = bus;
		this.event = event;
	}
	
	@Override
	public final void run () { 
		bus.dispatch( event );
	}
}
