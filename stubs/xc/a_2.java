// Stand-in for Firebase Crashlytics' BreadcrumbHandler (shrunk to xc.a_2; firebase-crashlytics, not served): a = take one breadcrumb.
package xc;

public interface a_2 {
    void a(String breadcrumb);
}
