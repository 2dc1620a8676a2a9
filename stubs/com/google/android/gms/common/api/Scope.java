/* Stand-in for Google Play services' Scope (not served here): holds the scope URI. */
package com.google.android.gms.common.api;

public class Scope {
	private final String uri;

	public Scope(String uri) {
		this.uri = uri;
	}

	public String toString() {
		return uri;
	}
}
