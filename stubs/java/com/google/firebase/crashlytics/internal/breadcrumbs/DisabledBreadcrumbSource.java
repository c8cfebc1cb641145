// Stand-in for Firebase Crashlytics' breadcrumb source (com.google.firebase.crashlytics.internal),
// which Maven Central does not serve: the source in force while breadcrumbs are off; it gives none.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public final class DisabledBreadcrumbSource implements BreadcrumbSource {
}
