// Stand-in for Play services' ClientSettings (com.google.android.gms.common.internal), which Maven
// Central does not serve: the settings type that the app's client-builder signature names.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
