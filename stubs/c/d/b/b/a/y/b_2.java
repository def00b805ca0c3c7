// Stand-in for Google Mobile Ads' rewarded video ad interface (obfuscated name c.d.b.b.a.y.b_2).
package c.d.b.b.a.y;

public interface b_2 {
}
