// Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy (shrunk to uc.a_2; firebase-crashlytics, not served): a = the event logger, b = the breadcrumb source, c = breadcrumb handlers kept until the source is there.
package uc;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {

    public wc.c_2 a;
    public d4.b_2 b;
    public final List<xc.a_2> c = new ArrayList<>();

}
