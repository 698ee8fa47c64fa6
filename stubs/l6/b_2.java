// Stand-in for the payload encoding of Google's event transport (datatransport's Encoding as shrunk to l6.b_2; transport-runtime, not served): the encoding's name.
package l6;

public final class b_2 {

    public final String a;

    public b_2(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + a + "\"}";
    }
}
