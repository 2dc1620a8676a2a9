/* Stand-in for Google Play services' GoogleSignInAccount (not served here): a plain marker class. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	public GoogleSignInAccount() {
	}
}
