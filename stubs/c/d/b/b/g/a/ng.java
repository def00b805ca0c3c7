// Stand-in for Google Mobile Ads' reward item (obfuscated name c.d.b.b.g.a.ng).
package c.d.b.b.g.a;

public class ng {
}
