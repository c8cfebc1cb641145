// Stand-in for Firebase Crashlytics' breadcrumb source (com.google.firebase.crashlytics.internal),
// which Maven Central does not serve: where crash reports would take their breadcrumbs from.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
}
