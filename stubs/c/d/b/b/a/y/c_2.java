// Stand-in for Google Mobile Ads' rewarded video listener (obfuscated name c.d.b.b.a.y.c_2).
// C() means loaded, b(int) failed, v() closed, a(ng) rewarded.
package c.d.b.b.a.y;

import c.d.b.b.g.a.ng;

public interface c_2 {
    void C();

    void x();

    void y();

    void a(ng reward);

    void b(int errorCode);

    void onRewardedVideoCompleted();

    void v();

    void h();
}
