// Stand-in for Firebase Crashlytics' BreadcrumbSource (Crashlytics is not served).
package breadcrumbs

import crashlytics.BreadcrumbHandler

interface BreadcrumbSource {
    fun registerBreadcrumbHandler(handler: BreadcrumbHandler?)
}
