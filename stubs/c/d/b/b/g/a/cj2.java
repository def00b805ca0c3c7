// Stand-in for Google Mobile Ads' internal ads client (obfuscated name c.d.b.b.g.a.cj2),
// which hands out rewarded video ads.
package c.d.b.b.g.a;

import android.content.Context;

import c.d.b.b.a.y.b_2;

public class cj2 {
    private static final cj2 INSTANCE = new cj2();

    public static cj2 a() {
        return INSTANCE;
    }

    public b_2 a(Context context) {
        return new vg();
    }
}
