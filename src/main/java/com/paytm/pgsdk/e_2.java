package com.paytm.pgsdk;

import com.google.gson.Gson;
import com.tornevo.core.model.ConfigurationModel;

import java.util.LinkedHashMap;
import java.util.Map;

import g3.LoginManager;

/**
 * The app's feature switches and the server configuration (not part of the Paytm SDK: the class
 * only stands in this package). The switches are fixed for this build of the app; the
 * configuration is the one the server last sent (DashboardViewModel.configuration stores it
 * in the app's preferences; LoginManager reads it). The descriptive names (getConfig, isConfigAvailable, ...) are the same
 * members under the names some callers use.
 */
public final class e_2 implements com.google.firebase.database.ValueEventListener {

    /** The listener of a user-details read (DoubtsViewModel.getUserDetails). */
    public e_2() {
    }

    // ---- server configuration ----

    /** The configuration the server last sent, or null before the first fetch. */
    public static ConfigurationModel X() {
        LoginManager loginManager = LoginManager.getInstance();
        return loginManager == null ? null : loginManager.getConfigurationModel();
    }

    public static ConfigurationModel getConfig() {
        return X();
    }

    /** A configuration is stored, so X() and its sections can be read. */
    public static boolean g2() {
        return X() != null;
    }

    public static boolean isConfigAvailable() {
        return g2();
    }

    /** This build's switches as JSON, sent to the server by DashboardViewModel.postConfiguration. */
    public static String g0() {
        Map<String, Object> switches = new LinkedHashMap<>();
        switches.put("live_comments", u1());
        switches.put("video_download", B1());
        switches.put("video_watermark", T1());
        switches.put("resume_playback", d1());
        switches.put("background_playback", e1());
        switches.put("purchase_check", Q1());
        switches.put("share_courses", b0());
        switches.put("share_test_series", L1());
        switches.put("share_content", P());
        switches.put("folder_courses_new_ui", N0());
        switches.put("folder_courses_search", t1());
        return new Gson().toJson(switches);
    }

    // ---- video ----

    /** Comments and the live-viewer list under videos (kept in the Firebase database). */
    public static boolean u1() {
        return true;
    }

    public static boolean isLiveCommentsEnabled() {
        return u1();
    }

    /** Videos can be downloaded for offline viewing. */
    public static boolean B1() {
        return true;
    }

    public static boolean isAutoDownloadEnabled() {
        return B1();
    }

    /** The viewer's phone number moves over the video as a watermark. */
    public static boolean T1() {
        return true;
    }

    /** Playback resumes where the viewer left a video. */
    public static boolean d1() {
        return true;
    }

    /** Playback may go on while the app is in the background. */
    public static boolean e1() {
        return false;
    }

    /** Content that needs a purchase is checked before it opens (otherwise it opens freely). */
    public static boolean Q1() {
        return true;
    }

    // ---- sharing ----

    /** Course pages are shared as dynamic links. */
    public static boolean b0() {
        return true;
    }

    /** Test series are shared as dynamic links. */
    public static boolean L1() {
        return true;
    }

    /** Other content (notes, posts) is shared as dynamic links. */
    public static boolean P() {
        return true;
    }

    // ---- screens ----

    /** The in-app update check runs on the home screen. */
    public static boolean A0() {
        return true;
    }

    /** Course rows show their action button. */
    public static boolean m0() {
        return true;
    }

    /** The sign-up form asks for the district. */
    public static boolean i0() {
        return false;
    }

    /** The district is required on the sign-up form (it is shown only with i0()). */
    public static boolean h0() {
        return i0();
    }

    /** The sign-up form requires picking a state. */
    public static boolean D1() {
        return true;
    }

    /** New passwords must match the strong password pattern (otherwise at least 6 characters). */
    public static boolean O() {
        return false;
    }

    /** After sign-up the home screen opens (otherwise the result goes back to the caller). */
    public static boolean O0() {
        return true;
    }

    /** Folder courses are shown in the new layout. */
    public static boolean N0() {
        return true;
    }

    /** The folder course lists have a search box. */
    public static boolean t1() {
        return true;
    }

    /** Categorised courses are shown by category tabs. */
    public static boolean o1() {
        return true;
    }

    // ---- tab titles ----

    public static String m1() {
        return "Recorded";
    }

    public static String G0() {
        return "Live & Upcoming";
    }

    public static String K1() {
        return "Test";
    }

    /** Title of the web tab of a folder course, and its page (d0). */
    public static String c0() {
        return "Web";
    }

    public static String d0() {
        return "";
    }

    public static String k0() {
        return "E-Books";
    }

    public static String F1() {
        return "Store";
    }

    public static String V1() {
        return "Web Store";
    }

    // ---- Firebase database pieces merged into this class ----

    /** The node of an update value whose key is .priority (priorities are not kept here: the plain value). */
    public static ud.n_2 q2(md.j_2 path, Object value) {
        return ud.o_2.a(value);
    }

    /** A user-details read: logs the stored details of the user. */
    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        for (com.google.firebase.database.DataSnapshot child : snapshot.getChildren()) {
            timber.log.Timber.d("User details - %s", child.getValue());
        }
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {
        timber.log.Timber.e(error.toException());
    }
}
