/*
 * Event keyed by "ThemeChange" that carries a GameLevel, whose id and mode name identify a mode;
 * dispatch passes the whole event to the listener's onModeSelected.
 */
package com.galneria.color.events.ui;

import com.galneria.color.events.DispatchableEvent;
import com.galneria.color.events.EventListener;
import com.galneria.color.level.GameLevel;

public final class ThemeChange extends DispatchableEvent {

	public static final String TYPE = "ThemeChange";

	public final GameLevel settings;

	public ThemeChange(GameLevel settings) {
		this.settings = settings;
	}

	@Override
	public String key() {
		return TYPE;
	}

	@Override
	public void dispatchTo(EventListener listener) {
		listener.onModeSelected(this);
	}
}
