package com.tornevo.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in (stubs/backend) once per test JVM on a copy of its store, and
 * points the app's base-URL setting at it. Also waits for Retrofit's main-thread callbacks.
 */
public final class TestBackend {
    private static String baseUrl;

    private TestBackend() {
    }

    /**
     * Also gives the test device's active network the internet capability and the device an
     * Android id, as a connected device has and Robolectric's default device lacks.
     */
    public static synchronized String start() throws Exception {
        // The view-model factory keeps the first Application it saw in a static; each test has
        // its own Application, as each run of the app has.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // FileProvider keeps the first test's data folder as its root; each test has its own.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        // A device has an Android id; the app binds the signed-in user to it.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "robolectric-device");
        if (baseUrl == null) {
            Path copy = Paths.get("target", "backend-store.json");
            Files.createDirectories(copy.getParent());
            Files.copy(Paths.get("stubs", "backend", "store.json"), copy, StandardCopyOption.REPLACE_EXISTING);
            System.setProperty("backend.store", copy.toString());
            baseUrl = backend.BackendServer.start(0);
            System.setProperty("api.base.url", baseUrl);
        }
        return baseUrl;
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** A listener of the given interface that records the arguments of each callback by name. */
    public static <T> T listener(Class<T> type, Map<String, Object[]> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "listener";
            }
            if (method.isDefault()) {
                return java.lang.reflect.InvocationHandler.invokeDefault(proxy, method, args);
            }
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return null;
        }));
    }

    /** A listener that records every callback, the ones its interface routes through too. */
    public static <T> T recording(Class<T> type, Map<String, Object[]> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "listener";
            }
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return method.isDefault() ? java.lang.reflect.InvocationHandler.invokeDefault(proxy, method, args) : null;
        }));
    }

    public static Map<String, Object[]> calls() {
        return new ConcurrentHashMap<>();
    }
}
