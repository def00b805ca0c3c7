// Stand-in for Google Mobile Ads' ad request (obfuscated name c.d.b.b.a.e_2) and its builder a_2.
package c.d.b.b.a;

public class e_2 {
    /** The request's data, handed to the interstitial's internal loader. */
    public final Object a = new Object();

    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
