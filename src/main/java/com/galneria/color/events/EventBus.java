/*
 * Singleton that routes events to the listeners registered under the same key string. dispatch
 * delivers at once on the calling thread. dispatchDelayed posts a DelayedDispatch to a Handler
 * bound to the thread that first called getInstance.
 */
package com.galneria.color.events;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventBus {
private static EventBus instance;

private final Map listenersByKey;

private Object lock = new Object();
private Handler handler;

public static EventBus getInstance() {
	if ( instance == null )
		instance = new EventBus();
	return instance;
}

private EventBus() {
	this.listenersByKey = Collections.synchronizedMap( new HashMap() );
	handler = new Handler();
}

/**
 * Calls dispatchTo on each listener in registration order; every event passed must extend
 * DispatchableEvent, and a key with no list is ignored.
 */
public final void dispatch( KeyedEvent event ) {
	synchronized ( lock ) {
		String key = event.key();
		List eventListeners = ( List ) listenersByKey.get( key );
		if ( eventListeners != null ) {
			Iterator iterator = eventListeners.iterator();
			while ( iterator.hasNext() ) {
				EventListener eventListener = ( EventListener ) iterator
				        .next();
				( ( DispatchableEvent) event ).dispatchTo( eventListener );
			}
		}
	}
}

public final void dispatchDelayed( final KeyedEvent event, long delay ) {
	handler.postDelayed( new DelayedDispatch( this, event ), delay );
}

/**
 * A new key gets a synchronized list, and duplicates are kept: a listener registered twice gets
 * each event twice, and unregister removes one copy.
 */
public final synchronized void register( String key, EventListener listener ) {
	List listeners = ( List ) listenersByKey.get( key );
	if ( listeners == null ) {
		listeners = Collections.synchronizedList( new ArrayList() );
	}
	listeners.add( listener );
	listenersByKey.put( key, listeners );
}

public final synchronized void unregister( String key, EventListener listener ) {
	List eventListeners = ( List ) listenersByKey.get( key );
	if ( eventListeners != null ) {
		eventListeners.remove( listener );
	}
}
}
