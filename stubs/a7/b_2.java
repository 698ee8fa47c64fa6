// Stand-in for a listener type of the app's shrunk player library (a7.b_2; the served ExoPlayer 2.19.1 has no listener with this no-argument call).
package a7;

public interface b_2 {
    void U0();
}
